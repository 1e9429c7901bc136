/*
 * Tests CropViewModel by calling its methods and its app.crop extension actions directly. Results
 * are read from its LiveData and from the CropAction values its navigationFlow sends. The init
 * block sets up one observer and one collector for each test instance, then idles the main looper
 * so both are active before a test acts. Each later step is followed by another idle, so
 * main-dispatcher work finishes before the assertions.
 */
package com.ellanex.dev.plantidentify.ui.crop

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.crop.cropPhotoCompleteAction
import app.crop.rotateRtlAction
import app.data.repository.PlantRepositoryHelper
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Crop: ratios, rotation and the saved crop on its way to the scan dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CropViewModelTest {
    private val viewModel = CropViewModel(PlantRepositoryHelper(), SavedStateHandle(mapOf("uri_photo" to "file:///photo.jpg")))
    private val actions = mutableListOf<CropViewModel.CropAction>()

    init {
        viewModel.ratios.observeForever { }
        // viewModelScope runs on the main dispatcher, which Robolectric drives through the main
        // looper. The collection therefore starts only at the idle that follows.
        viewModel.viewModelScope.launch { viewModel.navigationFlow.collect { actions += it } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pickingARatioSelectsItsRowAndAppliesIt() {
        val ratios = viewModel.ratios.value!!
        // Ten ratios, with "Free" preselected.
        assertEquals(10, ratios.size)
        assertEquals("Free", ratios.single { it.isSelected }.text)

        viewModel.selectRatio(ratios.first { it.text == "4:3" })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("4:3", viewModel.ratioLiveData.value)
        assertEquals("4:3", viewModel.ratios.value!!.single { it.isSelected }.text)
        // Selecting a ratio sends exactly one ClickInfo.
        assertEquals(listOf(CropViewModel.CropAction.ClickInfo), actions)
    }

    @Test
    fun rotatingTurnsThePickedRatioAround() {
        viewModel.selectedRatio = "16:9"

        viewModel.viewModelScope.launch { viewModel.rotateRtlAction() }
        shadowOf(Looper.getMainLooper()).idle()

        // Rotating swaps the two sides of the picked ratio: "16:9" becomes "9:16".
        assertEquals("9:16", viewModel.selectedRatio)
        assertEquals(listOf(CropViewModel.CropAction.ClickConfirm), actions)
    }

    @Test
    fun theSavedCropGoesToTheScanDialogWithTheScreenPicture() {
        val saved = Uri.parse("file:///media/2026-12-16.jpg")
        val screen = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)

        viewModel.viewModelScope.launch { viewModel.cropPhotoCompleteAction(saved) }
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.getBitmapBlur(screen, uriString = saved.toString())
        shadowOf(Looper.getMainLooper()).idle()

        // The order matters: the saved crop first asks for the blur, and then the blurred screen
        // bitmap and the same Uri string go on to the scan dialog.
        assertEquals(
            listOf(CropViewModel.CropAction.GetBitmapBlur(saved), CropViewModel.CropAction.NavigateToScan(screen, saved.toString())),
            actions
        )
    }
}
