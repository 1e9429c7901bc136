package app.history.coroutines

import com.ellanex.dev.plantidentify.ui.history.HistoryViewModel

/**
 * An empty selection sends nothing, so no delete dialog appears.
 */
suspend fun deleteClicked(viewModel: HistoryViewModel) {
	val selectList = viewModel.getSelectedPlants()
	
	if (selectList.isNotEmpty()) {
		viewModel.actionChannel.send(HistoryViewModel.HistoryAction.ShowDeleteDialog(selectList))
	}
}
