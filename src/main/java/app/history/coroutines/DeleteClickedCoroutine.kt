package app.history.coroutines

import com.ellanex.dev.plantidentify.ui.history.HistoryViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * An empty selection sends nothing, so no delete dialog appears.
 */
suspend fun deleteClicked(viewModel: HistoryViewModel) {
	val selectList = viewModel.getSelectedPlants()
	
	if (selectList.isNotEmpty()) {
		viewModel.actionChannel.send(HistoryViewModel.HistoryAction.ShowDeleteDialog(selectList))
	}
}

/**
 * The launch block HistoryBinding builds for this button (`new DeleteClickedCoroutine(viewModel, null)`):
 * runs deleteClicked in the view model's scope. The completion slot of the suspend-lambda form is unused.
 */
class DeleteClickedCoroutine(
	private val viewModel: HistoryViewModel,
	@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) = deleteClicked(viewModel)
}
