package app.ui.gallery

import com.ellanex.dev.plantidentify.ui.gallery.GalleryViewModel

class OnShowListBucketCoroutine(private val viewModel: GalleryViewModel) {
    suspend operator fun invoke() {
        // While the bucket list is shown, no Refresh is sent.
        if (!viewModel.isBucketListShown)
            viewModel.eventChannel.send(GalleryViewModel.UiEvent.Refresh)
    }
}
