/*
 * Turns a finished crop into a GetBitmapBlur request that carries the cropped image's Uri. The
 * class wraps that send as a suspend block over a CoroutineScope so a coroutine launcher can run
 * it.
 */
package app.crop

import android.net.Uri
import com.ellanex.dev.plantidentify.ui.crop.CropViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The Uri is passed on unchanged, and no image work happens here.
 */
suspend fun CropViewModel.cropPhotoCompleteAction(uri: Uri) {
    navigationEvents.send(CropViewModel.CropAction.GetBitmapBlur(uri))
}

/**
 * The coroutine block CropImageCallback launches (`new CropPhotoCompleteAction(viewModel, uri, null)`): runs [cropPhotoCompleteAction].
 */
class CropPhotoCompleteAction(
    private val viewModel: CropViewModel,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.cropPhotoCompleteAction(uri)
}
