/*
 * Rebuilds the gallery bucket data on a background dispatcher, then copies the resulting buckets
 * into the view model's bucketList.
 */
package app.ui.gallery

import com.ellanex.dev.plantidentify.ui.gallery.GalleryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateBucketDataCoroutine(private val viewModel: GalleryViewModel) {

    suspend operator fun invoke() {
        // These references are read before the dispatcher switch, so the background work uses
        // these exact objects.
        val imageSorter = viewModel.imageSorter
        val bucketList = viewModel.bucketList
        val buckets = viewModel.buckets.value
        withContext(Dispatchers.Default) {
            imageSorter.updateGalleryData(bucketList, buckets)
        }

        viewModel.bucketList.clear()
        // Reads buckets.value again after the work; when it is null, bucketList ends up empty.
        viewModel.bucketList.addAll(viewModel.buckets.value ?: arrayListOf())
    }
}
