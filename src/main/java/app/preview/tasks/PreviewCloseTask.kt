package app.preview.tasks

import com.ellanex.dev.plantidentify.ui.preview.PreviewViewModel

// ---------------------------------------------------------
// TASK 1: CLOSE PHOTO PREVIEW (Otak Penutup)
// ---------------------------------------------------------
suspend fun runPreviewCloseTask(viewModel: PreviewViewModel) {
    // Pancarkan event navigasi kembali (BackEvent)
    viewModel.eventChannel.send(PreviewViewModel.PreviewEvent.BackEvent.instance)
}
