package app.data.repository

import app.data.UriModel

internal class ImageSorter {

    private fun sortBucketFilesModifiedDate(files: List<UriModel>): List<UriModel> {
        // sortedWith returns a new list; the input is not changed.
        return files.sortedWith(KeyDescendingComparator())
    }

    fun sortImages(files: List<UriModel>): List<UriModel> {
        return sortBucketFilesModifiedDate(files)
    }
}
