/*
 * Sends UiEvent.Dismiss on the gallery view model's event channel when back is clicked. It can be
 * called directly or launched as a coroutine block.
 */
package app.ui.gallery

import com.ellanex.dev.plantidentify.ui.gallery.GalleryViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class OnBackClickedCoroutine(private val viewModel: GalleryViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form GalleryBinding launches (`new OnBackClickedCoroutine(viewModel, null)`); the completion slot is unused. */
    constructor(viewModel: GalleryViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    /**
     * The scope is ignored; this delegates to the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.eventChannel.send(GalleryViewModel.UiEvent.Dismiss)
    }
}
