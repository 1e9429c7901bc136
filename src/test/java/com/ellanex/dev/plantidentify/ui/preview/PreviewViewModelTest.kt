/*
 * Builds a PreviewViewModel whose SavedStateHandle holds path_photo, and records every
 * PreviewEvent in events through a collector in the view model's scope. The main looper is idled
 * after each call, so launched coroutines and delayed posts deliver their events. Scanning first
 * asks for the rendered bitmap with GetBitmapBlurEvent, then emits NavigateToScanPlantEvent once
 * blurPreviewBitmap receives it. Editing emits NavigateToEditPhotoEvent with the path, and
 * navigateToCamera emits BackEvent only after a pause.
 */
package com.ellanex.dev.plantidentify.ui.preview

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.preview.tasks.runPreviewEditTask
import app.preview.tasks.runPreviewScanPlantTask
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** Preview: scan and edit of the taken photo, and the way back to the camera. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreviewViewModelTest {
    /**
     * Only compared, never opened here; Uri.fromFile(File(path)) is the uri the scan task must
     * emit.
     */
    private val path = "/media/Plant Identify/2026-12-16-10-00-00-000.jpg"
    private val viewModel = PreviewViewModel(SavedStateHandle(mapOf("path_photo" to path)))
    private val events = mutableListOf<PreviewViewModel.PreviewEvent>()

    init {
        viewModel.viewModelScope.launch { viewModel.eventFlow.collect { events += it } }
    }

    @Test
    fun scanRendersTheScreenThenGoesToTheScanDialog() {
        // Any bitmap serves; the test checks only that the same bitmap comes back in the
        // navigation event.
        val screen = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)

        viewModel.viewModelScope.launch { runPreviewScanPlantTask(viewModel) }
        shadowOf(Looper.getMainLooper()).idle()
        val uri = (events.single() as PreviewViewModel.PreviewEvent.GetBitmapBlurEvent).uri
        assertEquals(Uri.fromFile(File(path)), uri)

        // The uri from the first event is fed back, as the screen would after rendering.
        viewModel.blurPreviewBitmap(screen, uri.toString())
        shadowOf(Looper.getMainLooper()).idle()
        // The navigation event must be the second one recorded, after the bitmap request.
        assertEquals(PreviewViewModel.PreviewEvent.NavigateToScanPlantEvent(screen, uri.toString()), events[1])
    }

    @Test
    fun editOpensTheCropScreenWithThePhoto() {
        viewModel.viewModelScope.launch { runPreviewEditTask(viewModel) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(PreviewViewModel.PreviewEvent.NavigateToEditPhotoEvent(path)), events)
    }

    @Test
    fun retakeFromTheScanDialogGoesBackToTheCameraAfterAPause() {
        viewModel.navigateToCamera()
        // At 100 ms no event has been emitted yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(emptyList<PreviewViewModel.PreviewEvent>(), events)

        // By 250 ms in total BackEvent has arrived, so the pause lies between 100 and 250 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        assertEquals(listOf(PreviewViewModel.PreviewEvent.BackEvent.instance), events)
    }
}
