/*
 * Forwards a blurred bitmap and its label as a NavigateToScan action on the view model's
 * navigation events.
 */
package app.crop

import android.graphics.Bitmap
import com.ellanex.dev.plantidentify.ui.crop.CropViewModel

suspend fun CropViewModel.bitmapBlurredAction(bitmap: Bitmap, label: String) {
    navigationEvents.send(CropViewModel.CropAction.NavigateToScan(bitmap, label))
}
