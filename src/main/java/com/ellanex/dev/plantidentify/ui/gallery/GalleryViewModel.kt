/*
 * Holds the gallery screen's state. The selected bucket name is kept in the SavedStateHandle and
 * mirrored into a LiveData. Each name that LiveData emits reloads the bucket list from the
 * repository. A media-store observer resets the selection to all photos and pushes a Refresh event
 * through a channel that the UI collects. The suspend operations hand this instance to separate
 * coroutine classes, which do the work.
 */
package com.ellanex.dev.plantidentify.ui.gallery

import android.app.Application
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.Bucket
import app.data.UriModel
import app.data.repository.ImageSorter
import app.ui.gallery.GalleryContentObserver
import app.ui.gallery.OnBitmapBlurredCoroutine
import app.ui.gallery.OnBucketSelectedCoroutine
import app.ui.gallery.UpdateBucketDataCoroutine
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class GalleryViewModel(
    application: Application,
    private val repository: ImageSorter,
    private val state: SavedStateHandle
) : AndroidViewModel(application) {

    var isBucketListShown = false
    /**
     * Restored from saved state, defaulting to "All Photo"; the setter writes every change back so
     * the name survives process recreation.
     */
    var bucketName = state.get<String>("name_bucket") ?: "All Photo"
        set(value) {
            field = value
            state["name_bucket"] = value
        }

    val bucketNameLiveData = MutableLiveData<String>(bucketName)

    @ExperimentalCoroutinesApi
    val bucketsFlow = bucketNameLiveData.asFlow().flatMapLatest {
        repository.getBuckets(getApplication<Application>())
    }

    val bucketList = arrayListOf<Bucket>()

    /**
     * asLiveData collects bucketsFlow only while this LiveData has active observers.
     */
    val buckets = bucketsFlow.asLiveData()

    val images = MutableLiveData<List<UriModel>>()

    // Media store changed: fall back to all photos and reload
    private val contentObserver = GalleryContentObserver({
        bucketList.clear()
        // Assigning the property first stores the name in saved state; the LiveData update then
        // triggers a bucket reload.
        bucketName = "All Photo"
        bucketNameLiveData.value = bucketName
        refresh()
    }, Handler(Looper.getMainLooper()))

    init {
        // Passing true also reports changes to URIs below the images collection, such as single
        // items.
        application.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver
        )
    }

    /**
     * A default Channel is rendezvous, so send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    val eventChannel = Channel<UiEvent>()
    val events = eventChannel.receiveAsFlow()

    override fun onCleared() {
        // Unregistering keeps the content resolver from holding this ViewModel after it is
        // cleared.
        getApplication<Application>().contentResolver.unregisterContentObserver(contentObserver)
    }

    /** The list the grid shows: the images of the selected bucket. */
    val selectedBucketLiveData: MutableLiveData<List<UriModel>>
        get() = images

    /** True while "All Photo" is empty, so the bucket list is not opened. */
    var isAllPhotosSelected: Boolean
        get() = isBucketListShown
        set(value) {
            isBucketListShown = value
        }

    val imageSorter: ImageSorter
        get() = repository

    fun setBucket(name: String) {
        bucketName = name
    }

    fun selectBucketName(name: String) {
        bucketName = name
    }

    suspend fun updateBucketData() = UpdateBucketDataCoroutine(this)()

    suspend fun onBucketSelectedCoroutine(bucket: Bucket) = OnBucketSelectedCoroutine(this, bucket)()

    suspend fun onBitmapBlurred(bitmap: Bitmap, uri: String) = OnBitmapBlurredCoroutine(this, bitmap, uri)()

    private fun refresh() {
        viewModelScope.launch {
            // send can suspend, so it runs in viewModelScope, which cancels it when the ViewModel
            // is cleared.
            eventChannel.send(UiEvent.Refresh)
        }
    }

    sealed class UiEvent {
        object Retry : UiEvent()
        object Refresh : UiEvent()
        object Dismiss : UiEvent()
        object PermissionNeeded : UiEvent()
        data class NavigateToScanPlant(val photo: Bitmap, val uri: String) : UiEvent()
    }
}
