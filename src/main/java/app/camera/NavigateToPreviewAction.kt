package app.camera

import com.ellanex.dev.plantidentify.ui.camera.CameraViewModel

class NavigateToPreviewAction(
    private val viewModel: CameraViewModel,
    private val photoUri: String
) {
    /**
     * photoUri is passed unchanged into the NavigateToPreview event.
     */
    suspend operator fun invoke() {
        viewModel.events.send(CameraViewModel.CameraEvent.NavigateToPreview(photoUri))
    }
}
