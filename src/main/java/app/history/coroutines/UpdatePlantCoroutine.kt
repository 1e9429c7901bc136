/*
 * Runs updateHistoryData on the plant buffer and current list on Dispatchers.Default, then
 * republishes selection state and queues SaveData.
 */
package app.history.coroutines

import androidx.lifecycle.viewModelScope
import com.ellanex.dev.plantidentify.ui.history.HistoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun updatePlant(viewModel: HistoryViewModel) {
	
	val updatedPlants = viewModel.plantBuffer
	val currentList = viewModel.plants.value
	
	withContext(Dispatchers.Default) {
		updateHistoryData(updatedPlants, currentList)
	}
	
	val currentSelectedCount = viewModel.getSelectedPlants().size
	viewModel.selectionState.value = Triple(
		first = viewModel.selectMode,
		second = viewModel.selectAll,
		third = currentSelectedCount
	)
	
	// Launched separately, so updatePlant returns without waiting for the channel to accept
	// SaveData.
	viewModel.viewModelScope.launch {
		viewModel.actionChannel.send(HistoryViewModel.HistoryAction.SaveData)
	}
	
}
