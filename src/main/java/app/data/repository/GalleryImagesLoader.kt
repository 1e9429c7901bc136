/*
 * Reads JPEG and PNG images from the media store, groups them by folder name and emits one list of
 * buckets: an "All Photo" bucket with every image, followed by one bucket per folder. The query
 * and grouping run on the IO dispatcher. The finished list is emitted once afterwards, in the
 * caller's context. Ordering within each bucket comes from the injected ImageSorter.
 */
package app.data.repository

import android.app.Application
import android.content.ContentUris
import android.provider.MediaStore
import android.provider.MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
import android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
import android.provider.MediaStore.MediaColumns.DATE_MODIFIED
import app.data.Bucket
import app.data.UriModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class GalleryImagesLoader(
    private val sorter: ImageSorter,
    private val application: Application,
) {

    suspend fun loadImages(collector: FlowCollector<List<Bucket>>) {
        val buckets: MutableList<Bucket> = mutableListOf()
        // This is a HashMap keyed by folder name, so the folder buckets after "All Photo" come out
        // in no set order.
        val fileMap = HashMap<String, ArrayList<UriModel>>()

        withContext(Dispatchers.IO) {
            val cursor = application.contentResolver.query(
                EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media._ID, BUCKET_DISPLAY_NAME, DATE_MODIFIED),
                "${MediaStore.Images.Media.MIME_TYPE} =? or ${MediaStore.Images.Media.MIME_TYPE} =?",
                arrayOf(
                    "image/jpeg",
                    "image/png"
                ),
                "$DATE_MODIFIED DESC"
            )

            cursor?.use {
                val columnIdIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val columnBucketNameIndex =
                    it.getColumnIndexOrThrow(BUCKET_DISPLAY_NAME)
                val columnDateIndex = it.getColumnIndexOrThrow(DATE_MODIFIED)

                while (it.moveToNext()) {
                    val fileId = it.getLong(columnIdIndex)
                    // A null folder name becomes an empty key, so those images still land together
                    // in one bucket whose name is empty.
                    val bucketName = it.getString(columnBucketNameIndex) ?: ""
                    val imageUri =
                        ContentUris.withAppendedId(EXTERNAL_CONTENT_URI, fileId)
                    val dateModified = it.getLong(columnDateIndex)

                    // This either appends to the folder's existing list or starts a new one. Rows
                    // arrive newest first, so each list keeps that order.
                    fileMap[bucketName] =
                        fileMap[bucketName]?.apply { add(UriModel(fileId, imageUri, dateModified)) }
                            ?: ArrayList<UriModel>().apply {
                                add(UriModel(fileId, imageUri, dateModified))
                            }
                }
            }

            val allImages = mutableListOf<UriModel>()
            for (files in fileMap.values) {
                allImages += files
            }
            val allImagesSorted = sorter.sortImages(allImages)
            val allPhotoThumbnail =
                if (allImages.isEmpty()) null else allImagesSorted[0].uri
            Bucket(
                "All Photo",
                allPhotoThumbnail,
                allImages.size,
                true
            ).apply {
                images = allImagesSorted
            }.also(buckets::add)

            for (key in fileMap.keys) {
                val bucketFiles = fileMap[key]
                val thumbnail =
                    if (bucketFiles.isNullOrEmpty()) null else bucketFiles[0].uri
                Bucket(
                    key,
                    thumbnail,
                    bucketFiles?.size ?: 0,
                    false
                ).apply {
                    images = sorter.sortImages(bucketFiles.orEmpty())
                }.also(buckets::add)
            }
        }

        // Emission happens outside withContext because a flow builder must emit in its collector's
        // context. A null cursor still emits the "All Photo" bucket with zero images.
        collector.emit(buckets
        )
    }

}
