package app.home.nav

import com.ellanex.dev.plantidentify.ui.home.HomeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// --- Button History TASK ---
suspend fun runHomeHistoryTask(viewModel: HomeViewModel) {
    // Cukup pancarkan event navigasi ke History
    viewModel.eventChannel.send(HomeViewModel.HomeEvent.PickEvent.instance)
}

/**
 * The launch block HomeBinding builds for this button (`new HomeHistoryTask(viewModel, null)`): runs
 * runHomeHistoryTask in the view model's scope. The completion slot of the suspend-lambda form is unused.
 */
class HomeHistoryTask(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runHomeHistoryTask(viewModel)
}
