package app.preview.tasks

import android.graphics.Bitmap
import com.ellanex.dev.plantidentify.ui.preview.PreviewViewModel

// ---------------------------------------------------------
// TASK 2: SCAN PLANT
// ---------------------------------------------------------
suspend fun runPreviewBlurTask(viewModel: PreviewViewModel, bitmap: Bitmap, path: String) {
    // Teruskan bitmap yang sudah diblur beserta path-nya ke Screen
    viewModel.eventChannel.send(PreviewViewModel.PreviewEvent.NavigateToScanPlantEvent(bitmap, path))
}
