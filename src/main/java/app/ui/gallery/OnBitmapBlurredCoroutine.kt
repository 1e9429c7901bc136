/*
 * Holds a bitmap and its name and, when invoked, sends them as a NavigateToScanPlant event on the
 * gallery view model's event channel.
 */
package app.ui.gallery

import android.graphics.Bitmap
import com.ellanex.dev.plantidentify.ui.gallery.GalleryViewModel

class OnBitmapBlurredCoroutine(
    private val viewModel: GalleryViewModel,
    private val bitmap: Bitmap,
    private val name: String
) {
    suspend operator fun invoke() {
        viewModel.eventChannel.send(
            GalleryViewModel.UiEvent.NavigateToScanPlant(
                bitmap,
                name
            )
        )
    }
}
