package app.home.nav

import com.ellanex.dev.plantidentify.ui.home.HomeViewModel

// --- Button Scan Plant TASK ---
suspend fun runHomeScanPlantTask(viewModel: HomeViewModel) {
    // Cukup pancarkan event navigasi untuk scan tanaman
    viewModel.eventChannel.send(HomeViewModel.HomeEvent.OpenScanEvent)
}
