/*
 * Sends the camera view model a Back event when run, either as a coroutine block that is given a
 * scope or when called directly with no arguments.
 */
package app.camera

import com.ellanex.dev.plantidentify.ui.camera.CameraViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class GalleryClickedAction(private val viewModel: CameraViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form CameraFragmentBinding launches (`new GalleryClickedAction(viewModel, null)`); the completion slot is unused. */
    constructor(viewModel: CameraViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    /**
     * The scope is ignored, so both entry points do the same single send.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.events.send(CameraViewModel.CameraEvent.Back.INSTANCE)
    }
}
