package app.camera

import com.ellanex.dev.plantidentify.ui.camera.CameraViewModel

class FlashClickedAction(private val viewModel: CameraViewModel) {
    /**
     * Suspends until events accepts Idle, so call it from a coroutine.
     */
    suspend operator fun invoke() {
        viewModel.events.send(CameraViewModel.CameraEvent.Idle.INSTANCE)
    }
}
