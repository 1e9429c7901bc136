package app.crop

import com.ellanex.dev.plantidentify.ui.crop.CropViewModel

/**
 * Emits only ClickBack; selection and orientation state are left untouched.
 */
suspend fun CropViewModel.doneClickedAction() {
    navigationEvents.send(CropViewModel.CropAction.ClickBack)
}
