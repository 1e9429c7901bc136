/*
 * Asks for a gallery refresh when the bucket list is to be shown. It can be called directly or as
 * a launched coroutine block.
 */
package app.ui.gallery

import com.ellanex.dev.plantidentify.ui.gallery.GalleryViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class OnShowListBucketCoroutine(private val viewModel: GalleryViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form GalleryBinding launches (`new OnShowListBucketCoroutine(viewModel, null)`); the completion slot is unused. */
    constructor(viewModel: GalleryViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Sends Refresh only while isBucketListShown is false; if the list already shows, nothing
        // is sent and the call returns at once.
        if (!viewModel.isBucketListShown)
            viewModel.eventChannel.send(GalleryViewModel.UiEvent.Refresh)
    }
}
