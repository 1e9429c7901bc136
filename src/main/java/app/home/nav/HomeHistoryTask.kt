package app.home.nav

import com.ellanex.dev.plantidentify.ui.home.HomeViewModel

// --- Button History TASK ---
suspend fun runHomeHistoryTask(viewModel: HomeViewModel) {
    // Cukup pancarkan event navigasi ke History
    viewModel.eventChannel.send(HomeViewModel.HomeEvent.PickEvent)
}
