package app.crop

import com.ellanex.dev.plantidentify.ui.crop.CropViewModel

/**
 * Sends ClickCrop and nothing else; no flip state is kept here.
 */
suspend fun CropViewModel.flipClickedAction() {
    navigationEvents.send(CropViewModel.CropAction.ClickCrop)
}
