package app.ui.gallery

import com.ellanex.dev.plantidentify.ui.gallery.GalleryViewModel

class OnBackClickedCoroutine(private val viewModel: GalleryViewModel) {
    suspend operator fun invoke() {
        // Back press only emits Dismiss; no view model state changes.
        viewModel.eventChannel.send(GalleryViewModel.UiEvent.Dismiss)
    }
}
