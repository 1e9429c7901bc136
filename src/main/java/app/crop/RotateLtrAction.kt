package app.crop

import com.ellanex.dev.plantidentify.ui.crop.CropViewModel

suspend fun CropViewModel.rotateLtrAction() {
    // Orientation is toggled before sending, so it is already changed while send suspends.
    toggleOrientation()
    navigationEvents.send(CropViewModel.CropAction.ClickRotate)
}
