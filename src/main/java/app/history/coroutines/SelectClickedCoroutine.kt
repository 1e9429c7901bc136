package app.history.coroutines

import com.ellanex.dev.plantidentify.ui.history.HistoryViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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

/**
 * The launch block HistoryBinding builds for this button (`new SelectClickedCoroutine(viewModel, null)`):
 * runs selectClicked in the view model's scope. The completion slot of the suspend-lambda form is unused.
 */
class SelectClickedCoroutine(
	private val viewModel: HistoryViewModel,
	@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) = selectClicked(viewModel)
}
