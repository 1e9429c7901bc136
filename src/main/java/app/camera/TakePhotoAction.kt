package app.camera

import com.ellanex.dev.plantidentify.ui.camera.CameraViewModel
import kotlinx.coroutines.delay

class TakePhotoAction(private val viewModel: CameraViewModel) {
    suspend operator fun invoke() {
        viewModel.events.send(CameraViewModel.CameraEvent.OpenGallery.INSTANCE)

        // Keeps ToggleFlash at least 100 ms behind OpenGallery.
        delay(100)
        viewModel.events.send(CameraViewModel.CameraEvent.ToggleFlash.INSTANCE)
    }
}
