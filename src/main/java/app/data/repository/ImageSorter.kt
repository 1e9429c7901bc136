package app.data.repository

import android.app.Application
import app.data.Bucket
import app.data.UriModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow

class ImageSorter {

    private fun sortBucketFilesModifiedDate(files: List<UriModel>): List<UriModel> {
        // sortedWith returns a new list; the input is not changed.
        return files.sortedWith(KeyDescendingComparator())
    }

    /**
     * The media store's images as "All Photo" plus one bucket per folder, emitted once.
     */
    fun getBuckets(application: Application): Flow<List<Bucket>> = flow {
        GalleryImagesLoader(this@ImageSorter, application).loadImages(this)
    }

    /**
     * For each bucket of source, the first bucket of target with the same name takes its selected
     * flag, so a reloaded list keeps the bucket picked before.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun updateGalleryData(source: List<Bucket>, target: List<Bucket>?) {
        withContext(
            Dispatchers.Default,
            UpdateGalleryDataContinuation(source, target, null) as suspend CoroutineScope.() -> Unit
        )
    }

    fun sortImages(files: List<UriModel>): List<UriModel> {
        return sortBucketFilesModifiedDate(files)
    }
}
