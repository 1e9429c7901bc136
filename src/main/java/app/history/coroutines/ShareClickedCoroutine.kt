package app.history.coroutines

import com.ellanex.dev.plantidentify.ui.history.HistoryViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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

/**
 * The launch block HistoryBinding builds for this button (`new ShareClickedCoroutine(viewModel, null)`):
 * runs shareClicked in the view model's scope. The completion slot of the suspend-lambda form is unused.
 */
class ShareClickedCoroutine(
	private val viewModel: HistoryViewModel,
	@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) = shareClicked(viewModel)
}
