package app.ui.gallery

import com.ellanex.dev.plantidentify.ui.gallery.GalleryViewModel

class OnHideListBucketCoroutine(private val viewModel: GalleryViewModel) {
    suspend operator fun invoke() {
        // Hiding the list changes no state; it only emits PermissionNeeded.
        viewModel.eventChannel.send(GalleryViewModel.UiEvent.PermissionNeeded)
    }
}
