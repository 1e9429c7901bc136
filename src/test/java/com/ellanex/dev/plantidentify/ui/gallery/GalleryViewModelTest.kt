/*
 * Builds a GalleryViewModel on the Robolectric application with a real ImageSorter and a
 * SavedStateHandle the tests can read back. Every UiEvent it emits is recorded in events by a
 * collector launched in the view model's own scope. Each test acts on the view model, then idles
 * the main looper so the launched coroutines run, and checks the bucket name, the saved state, the
 * images and the exact event list.
 */
package com.ellanex.dev.plantidentify.ui.gallery

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data.Bucket
import app.data.UriModel
import app.data.repository.ImageSorter
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Gallery: picking a bucket, and the media store changing underneath. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalleryViewModelTest {
    /**
     * Kept as a field so the test can read what the view model wrote, such as name_bucket.
     */
    private val state = SavedStateHandle()
    private val viewModel = GalleryViewModel(RuntimeEnvironment.getApplication(), ImageSorter(), state)
    private val events = mutableListOf<GalleryViewModel.UiEvent>()

    init {
        // Launched in init, before any test acts, so no event is missed; it runs on the view
        // model's main dispatcher, so idling the looper delivers events.
        viewModel.viewModelScope.launch { viewModel.events.collect { events += it } }
    }

    @Test
    fun pickingABucketSelectsItShowsItsImagesAndClosesTheList() {
        val image = UriModel(7, Uri.parse("content://media/external/images/media/7"), 70)
        val plants = Bucket("Plants", image.uri, 1, false).apply { images = listOf(image) }

        // onBucketSelectedCoroutine is a suspend function, so it is launched and then run by
        // idling the looper.
        viewModel.viewModelScope.launch { viewModel.onBucketSelectedCoroutine(plants) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Plants", viewModel.bucketName)
        assertEquals("Plants", state.get<String>("name_bucket"))
        assertEquals(listOf(image), viewModel.images.value)
        // Selecting the bucket produces exactly one event, PermissionNeeded.
        assertEquals(listOf(GalleryViewModel.UiEvent.PermissionNeeded), events)
    }

    @Test
    fun aMediaStoreChangeFallsBackToAllPhotoAndReloads() {
        viewModel.setBucket("Plants")

        // A change notified on the external images uri must make the view model drop the chosen
        // "Plants" bucket, return to "All Photo" and emit a single Refresh.
        RuntimeEnvironment.getApplication().contentResolver
            .notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("All Photo", viewModel.bucketName)
        assertEquals("All Photo", viewModel.bucketNameLiveData.value)
        assertEquals(listOf(GalleryViewModel.UiEvent.Refresh), events)
    }
}
