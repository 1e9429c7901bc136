package app.preview.tasks

import com.ellanex.dev.plantidentify.ui.preview.PreviewViewModel

// ---------------------------------------------------------
// TASK 3: EDIT PHOTO PREVIEW (Otak Navigasi Edit)
// ---------------------------------------------------------
suspend fun runPreviewEditTask(viewModel: PreviewViewModel) {
    // Pancarkan event menuju Editor dengan path foto
    viewModel.eventChannel.send(PreviewViewModel.PreviewEvent.NavigateToEditPhotoEvent(viewModel.photoPath))
}
