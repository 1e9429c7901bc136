package app.home.nav

import com.ellanex.dev.plantidentify.ui.home.HomeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// --- Button Scan Plant TASK ---
suspend fun runHomeScanPlantTask(viewModel: HomeViewModel) {
    // Cukup pancarkan event navigasi untuk scan tanaman
    viewModel.eventChannel.send(HomeViewModel.HomeEvent.OpenScanEvent.instance)
}

/**
 * The launch block HomeBinding builds for this button (`new HomeScanPlantTask(viewModel, null)`): runs
 * runHomeScanPlantTask in the view model's scope. The completion slot of the suspend-lambda form is unused.
 */
class HomeScanPlantTask(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runHomeScanPlantTask(viewModel)
}
