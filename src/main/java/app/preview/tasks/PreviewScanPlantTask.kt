package app.preview.tasks

import android.net.Uri
import com.ellanex.dev.plantidentify.ui.preview.PreviewViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import java.io.File

// ---------------------------------------------------------
// TASK 5: SCAN PLANTS
// ---------------------------------------------------------
suspend fun runPreviewScanPlantTask(viewModel: PreviewViewModel) {
    // 1. Konversi path foto menjadi URI untuk diolah ke Bitmap
    val photoUri = Uri.fromFile(File(viewModel.photoPath))

    // 2. Pancarkan event pemrosesan
    viewModel.eventChannel.send(PreviewViewModel.PreviewEvent.GetBitmapBlurEvent(photoUri))
}

/**
 * The coroutine block PreviewBinding launches (`new PreviewScanPlantTask(viewModel, null)`): runs [runPreviewScanPlantTask].
 */
class PreviewScanPlantTask(private val viewModel: PreviewViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runPreviewScanPlantTask(viewModel)
}
