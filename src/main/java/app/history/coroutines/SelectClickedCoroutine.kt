package app.history.coroutines

import com.ellanex.dev.plantidentify.ui.history.HistoryViewModel

suspend fun selectClicked(viewModel: HistoryViewModel) {
	
	// Entering selection mode always starts with nothing selected.
	if (!viewModel.selectMode) {
		
		viewModel.plants.value?.forEach { plant ->
			plant.isSaved = true
			plant.isSelected = false
		}
		viewModel.selectMode = true
		
	} else {
		
		// Inside selection mode each click flips between all and none selected.
		if (viewModel.selectAll) {
			
			viewModel.plants.value?.forEach { plant ->
				plant.isSaved = true
				plant.isSelected = false
			}
			viewModel.selectAll = false
			
		} else {
			
			viewModel.plants.value?.forEach { plant ->
				plant.isSaved = true
				plant.isSelected = true
			}
			viewModel.selectAll = true
		}
	}
	
	viewModel.publishSelectionState()
	viewModel.actionChannel.send(HistoryViewModel.HistoryAction.ExitSelectionMode)
}
