/*
 * Sends UiEvent.PermissionNeeded on the gallery view model's event channel when the bucket list is
 * hidden. It can run as a direct call or as a launched coroutine block.
 */
package app.ui.gallery

import com.ellanex.dev.plantidentify.ui.gallery.GalleryViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class OnHideListBucketCoroutine(private val viewModel: GalleryViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form GalleryBinding launches (`new OnHideListBucketCoroutine(viewModel, null)`); the completion slot is unused. */
    constructor(viewModel: GalleryViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    /**
     * The scope is unused; this does the same send as the no-argument form.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.eventChannel.send(GalleryViewModel.UiEvent.PermissionNeeded)
    }
}
