package app.preview.tasks

import com.ellanex.dev.plantidentify.ui.preview.PreviewViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// ---------------------------------------------------------
// TASK 3: EDIT PHOTO PREVIEW (Otak Navigasi Edit)
// ---------------------------------------------------------
suspend fun runPreviewEditTask(viewModel: PreviewViewModel) {
    // Pancarkan event menuju Editor dengan path foto
    viewModel.eventChannel.send(PreviewViewModel.PreviewEvent.NavigateToEditPhotoEvent(viewModel.photoPath))
}

/**
 * The coroutine block PreviewBinding launches (`new PreviewEditTask(viewModel, null)`): runs [runPreviewEditTask].
 */
class PreviewEditTask(private val viewModel: PreviewViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runPreviewEditTask(viewModel)
}
