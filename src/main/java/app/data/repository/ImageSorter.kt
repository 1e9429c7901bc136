package app.data.repository

import android.app.Application
import app.data.Bucket
import app.data.UriModel
import kotlinx.coroutines.flow.Flow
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
     * For each bucket of newBuckets, the first bucket of oldBuckets with the same name takes its
     * selected flag.
     */
    fun updateGalleryData(newBuckets: List<Bucket>, oldBuckets: List<Bucket>?) {
        for (bucket in newBuckets) {
            oldBuckets?.firstOrNull { it.name == bucket.name }?.selected = bucket.selected
        }
    }

    fun sortImages(files: List<UriModel>): List<UriModel> {
        return sortBucketFilesModifiedDate(files)
    }
}
