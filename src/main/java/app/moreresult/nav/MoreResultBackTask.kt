package app.moreresult.nav

import com.ellanex.dev.plantidentify.ui.more_result.MoreResultViewModel

// --- Kembali Task ---
suspend fun runMoreResultBackTask(viewModel: MoreResultViewModel) {
    // Pancarkan event DismissEvent
    viewModel.eventChannel.send(MoreResultViewModel.MoreResultEvent.DismissEvent)
}
