/*
 * Handles a tap on a history entry: in select mode it flips that entry's selection and sends a row
 * refresh; otherwise it updates the plant and sends navigation to search.
 */
package app.history.coroutines

import app.data.PlantModel
import com.ellanex.dev.plantidentify.ui.history.HistoryViewModel

suspend fun plantSelected(
	viewModel: HistoryViewModel,
	plant: PlantModel
) {
	
	if (viewModel.selectMode) {
		
		val plantToUpdate = viewModel.plants.value?.find {
			it.id == plant.id
		} ?: plant
		plantToUpdate.isSelected = !plantToUpdate.isSelected
		
		val totalCount = viewModel.plants.value?.size ?: 0
		val selectedCount = viewModel.plants.value?.count {
			it.isSelected
		} ?: 0
		// An empty list gives false; 3 selected of 3 gives true, and 2 of 3 gives false.
		viewModel.selectAll = totalCount > 0 && selectedCount == totalCount
		
		// indexOf matches by equals rather than by id, and a miss sends ExitSelectionMode instead.
		val plantIndex = viewModel.plants.value?.indexOf(plant) ?: -1
		viewModel.publishSelectionState()
		
		if (plantIndex != -1) {
			viewModel.actionChannel.send(HistoryViewModel.HistoryAction.RefreshDataAtPosition(plantIndex))
		} else {
			viewModel.actionChannel.send(HistoryViewModel.HistoryAction.ExitSelectionMode)
		}
	} else {
		
		viewModel.repository.plantDao.update(plant)
		viewModel.actionChannel.send(HistoryViewModel.HistoryAction.NavigateToSearch(plant))
	}
}
