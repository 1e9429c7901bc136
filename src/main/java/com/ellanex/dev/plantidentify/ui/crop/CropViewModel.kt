/*
 * Holds crop-screen state: the photo URI from saved state, the selected aspect ratio with its list
 * of ratio items from the repository, and a channel of one-off CropAction events that the screen
 * collects for navigation. Ratio selection and bitmap blurring are handed to suspend actions
 * launched in viewModelScope. Toggling orientation flips the stored ratio string, marks the
 * matching list item as selected and publishes the new value through ratioLiveData.
 */
package com.ellanex.dev.plantidentify.ui.crop

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.repository.PlantRepositoryHelper
import app.base.arch.viewmodel.BaseViewModel
import app.crop.aspectRatioSelectedAction
import app.crop.bitmapBlurredAction
import app.data.CropRatio
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class CropViewModel(
        repository: PlantRepositoryHelper,
        savedState: SavedStateHandle
): BaseViewModel() {

    /**
     * Null when the screen was opened without a "uri_photo" argument.
     */
    val photoUri = savedState.get<String>("uri_photo")

    sealed class CropAction {
        data class NavigateToScan(val bitmap: Bitmap, val uri: String) : CropAction()
        data class GetBitmapBlur(val uri: Uri): CropAction()
        object ClickFlip : CropAction()

        object ClickConfirm : CropAction()
        object ClickBack : CropAction()

        object ClickClose : CropAction()
        object ClickHelp : CropAction()

        object ClickInfo : CropAction()
        object ClickEdit : CropAction()

        object ClickRatio : CropAction()
        object ClickCrop : CropAction()

        object ClickNone : CropAction()

        object ClickRotate : CropAction()


        object ClickRetake : CropAction()
        object ClickSave : CropAction()

        object ClickShare : CropAction()
        object ClickDelete : CropAction()
        object ClickPick : CropAction()
    }

    /**
     * A default rendezvous channel, so send suspends until the collector takes the event.
     * receiveAsFlow hands each event to a single collector, and events are not replayed.
     */
    val navigationEvents = Channel<CropAction>()
    val navigationFlow = navigationEvents.receiveAsFlow()

    var selectedRatio = "Free"
    val ratioLiveData = MutableLiveData<String>(selectedRatio)

    /**
     * Read once at construction, so the repository query always starts from the initial "Free".
     * Later changes to ratioLiveData do not query again.
     */
    private val ratioState = repository.getRatios(ratioLiveData.value ?: "Free")
    val ratios = ratioState.asLiveData()

    companion object {
        // Swaps the selected ratio between portrait and landscape and marks the matching item as selected
        @JvmStatic
        fun toggleOrientation(viewModel: CropViewModel) {
            viewModel.selectedRatio = when (viewModel.selectedRatio) {
                "2:3" -> "3:2"
                "3:2" -> "2:3"
                "3:4" -> "4:3"
                "4:3" -> "3:4"
                "4:5" -> "5:4"
                "5:4" -> "4:5"
                "16:9" -> "9:16"
                "9:16" -> "16:9"
                else -> viewModel.selectedRatio
            }
            // Flags are changed in place on the current list, which stays null until ratios has an
            // active observer. ratios is not emitted again, so observers see the new choice
            // through ratioLiveData. Example: "16:9" becomes "9:16", only that item is selected,
            // and "Free" is left unchanged.
            viewModel.ratios.value?.onEach { ratio ->
                ratio.isSelected = viewModel.selectedRatio == ratio.text
            }
            viewModel.ratioLiveData.value = viewModel.selectedRatio
        }
    }


    fun onBackClicked() = viewModelScope.launch {
        delay(100)
        navigationEvents.send(CropAction.ClickRatio)
    }

    /**
     * After "Discard" in the discard dialog: leave the crop screen, once the dialog (which reports
     * before it closes) is gone.
     */
    fun onDiscardConfirmed() = viewModelScope.launch {
        delay(100)
        navigationEvents.send(CropAction.ClickFlip)
    }

    fun toggleOrientation() = toggleOrientation(this)

    fun selectRatio(ratio: CropRatio) {
        viewModelScope.launch { aspectRatioSelectedAction(ratio) }
    }

    fun getBitmapBlur(bitmap: Bitmap, uriString: String) = viewModelScope.launch {
        bitmapBlurredAction(bitmap, uriString)
    }
}
