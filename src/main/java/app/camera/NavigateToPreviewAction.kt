/*
 * Sends the camera view model a NavigateToPreview event that carries the photo URI fixed at
 * construction, either as a coroutine block or when called directly.
 */
package app.camera

import com.ellanex.dev.plantidentify.ui.camera.CameraViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class NavigateToPreviewAction(
    private val viewModel: CameraViewModel,
    private val photoUri: String
) : suspend (CoroutineScope) -> Unit {
    /** The form CameraPhotoCallback launches (`new NavigateToPreviewAction(viewModel, path, null)`); the completion slot is unused. */
    constructor(viewModel: CameraViewModel, photoUri: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel, photoUri)

    /**
     * The scope is ignored, and every run sends an event with the same photoUri.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.events.send(CameraViewModel.CameraEvent.NavigateToPreview(photoUri))
    }
}
