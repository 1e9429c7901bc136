/*
 * Sends UiEvent.Retry on the gallery view model's event channel when invoked.
 */
package app.ui.gallery

import com.ellanex.dev.plantidentify.ui.gallery.GalleryViewModel

class UpdateNameBucketCoroutine(private val viewModel: GalleryViewModel) {
    suspend operator fun invoke() {
        viewModel.eventChannel.send(GalleryViewModel.UiEvent.Retry)
    }
}
