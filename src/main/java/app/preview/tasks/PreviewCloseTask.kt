package app.preview.tasks

import com.ellanex.dev.plantidentify.ui.preview.PreviewViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// ---------------------------------------------------------
// TASK 1: CLOSE PHOTO PREVIEW (Otak Penutup)
// ---------------------------------------------------------
suspend fun runPreviewCloseTask(viewModel: PreviewViewModel) {
    // Pancarkan event navigasi kembali (BackEvent)
    viewModel.eventChannel.send(PreviewViewModel.PreviewEvent.BackEvent.instance)
}

/**
 * The coroutine block PreviewBinding launches (`new PreviewCloseTask(viewModel, null)`): runs [runPreviewCloseTask].
 */
class PreviewCloseTask(private val viewModel: PreviewViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runPreviewCloseTask(viewModel)
}
