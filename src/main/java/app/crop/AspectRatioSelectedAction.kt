/*
 * Stores the tapped crop ratio's text and marks the matching entry in the ratio list as selected.
 * It then publishes that text and sends a navigation action chosen by it.
 */
package app.crop

import app.data.CropRatio
import com.ellanex.dev.plantidentify.ui.crop.CropViewModel

suspend fun CropViewModel.aspectRatioSelectedAction(item: CropRatio) {
    selectedRatio = item.text

    ratios.value?.forEach {
        // Matching is by text, so every entry with equal text is selected and all others are
        // cleared; if the list is null, this step is skipped.
        it.isSelected = selectedRatio == it.text
    }

    ratioLiveData.value = selectedRatio

    // For example, "4:3" sends ClickInfo, and any text not listed below sends ClickRetake.
    navigationEvents.send(
        when (selectedRatio) {
            "1:1" -> CropViewModel.CropAction.ClickSave
            "2:3" -> CropViewModel.CropAction.ClickShare
            "3:2" -> CropViewModel.CropAction.ClickDelete
            "3:4" -> CropViewModel.CropAction.ClickEdit
            "4:3" -> CropViewModel.CropAction.ClickInfo
            "4:5" -> CropViewModel.CropAction.ClickPick
            "5:4" -> CropViewModel.CropAction.ClickHelp
            "16:9" -> CropViewModel.CropAction.ClickNone
            "9:16" -> CropViewModel.CropAction.ClickClose
            else -> CropViewModel.CropAction.ClickRetake
        }
    )
}
