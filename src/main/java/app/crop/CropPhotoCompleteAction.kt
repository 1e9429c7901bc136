package app.crop

import android.net.Uri
import com.ellanex.dev.plantidentify.ui.crop.CropViewModel

/**
 * Forwards the uri in a GetBitmapBlur event; no view model state changes here.
 */
suspend fun CropViewModel.cropPhotoCompleteAction(uri: Uri) {
    navigationEvents.send(CropViewModel.CropAction.GetBitmapBlur(uri))
}
