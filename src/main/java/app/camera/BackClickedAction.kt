package app.camera

import com.ellanex.dev.plantidentify.ui.camera.CameraViewModel

class BackClickedAction(private val viewModel: CameraViewModel) {
    /**
     * Suspends until events accepts the event, so call it from a coroutine.
     */
    suspend operator fun invoke() {
        viewModel.events.send(CameraViewModel.CameraEvent.TakePhoto.INSTANCE)
    }
}
