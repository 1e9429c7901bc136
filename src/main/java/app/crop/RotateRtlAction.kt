package app.crop

import com.ellanex.dev.plantidentify.ui.crop.CropViewModel

suspend fun CropViewModel.rotateRtlAction() {
    // Toggles orientation like rotateLtrAction; only the sent event, ClickConfirm, differs.
    toggleOrientation()
    navigationEvents.send(CropViewModel.CropAction.ClickConfirm)
}
