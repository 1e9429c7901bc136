package app.camera

import com.ellanex.dev.plantidentify.ui.camera.CameraViewModel

class GalleryClickedAction(private val viewModel: CameraViewModel) {
    /**
     * Suspends until events accepts Back, so call it from a coroutine.
     */
    suspend operator fun invoke() {
        viewModel.events.send(CameraViewModel.CameraEvent.Back.INSTANCE)
    }
}
