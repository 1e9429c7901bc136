package app.history.coroutines

import com.ellanex.dev.plantidentify.ui.history.HistoryViewModel

suspend fun shareClicked(viewModel: HistoryViewModel) {
	
	val selectList = viewModel.getSelectedPlants()
	
	if (selectList.isNotEmpty()) {
		var text = ""
		// Each URL is followed by a space and newline.
		for (plant in selectList) {
			text += plant.wikiUrl + " \n"
		}
		viewModel.actionChannel.send(HistoryViewModel.HistoryAction.SharePlants(text))
	}
}
