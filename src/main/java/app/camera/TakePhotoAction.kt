/*
 * Sends the camera view model two events in order, OpenGallery and then ToggleFlash, either as a
 * coroutine block or when called directly.
 */
package app.camera

import com.ellanex.dev.plantidentify.ui.camera.CameraViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TakePhotoAction(private val viewModel: CameraViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form CameraFragmentBinding launches (`new TakePhotoAction(viewModel, null)`); the completion slot is unused. */
    constructor(viewModel: CameraViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.events.send(CameraViewModel.CameraEvent.OpenGallery.INSTANCE)

        // ToggleFlash goes out no sooner than 100 ms after OpenGallery, and cancelling during this
        // wait skips it.
        delay(100)
        viewModel.events.send(CameraViewModel.CameraEvent.ToggleFlash.INSTANCE)
    }
}
