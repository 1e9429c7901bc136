/*
 * Applies a bucket choice to the gallery view model, then sends PermissionNeeded.
 */
package app.ui.gallery

import app.data.Bucket
import com.ellanex.dev.plantidentify.ui.gallery.GalleryViewModel

class OnBucketSelectedCoroutine(
    private val viewModel: GalleryViewModel,
    private val bucket: Bucket
) {
    suspend operator fun invoke() {
        viewModel.selectBucketName(bucket.name)
        // Marks only buckets whose name matches as selected, so choosing B from A, B, C leaves
        // just B set; a null list skips this step.
        viewModel.buckets.value?.forEach { item->
            item.selected = bucket.name == item.name
        }
        viewModel.images.value = bucket.images

        viewModel.eventChannel.send(GalleryViewModel.UiEvent.PermissionNeeded)
    }
}
