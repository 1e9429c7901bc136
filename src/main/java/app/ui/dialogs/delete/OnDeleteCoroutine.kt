package app.ui.dialogs.delete

import com.ellanex.dev.plantidentify.ui.dialogs.delete.DeleteViewModel

class OnDeleteCoroutine(private val viewModel: DeleteViewModel) {
    suspend operator fun invoke() {
        // Sends a copy, so later changes to histories do not alter the sent event.
        viewModel.eventChannel.send(
            DeleteViewModel.DeleteEvent.DeleteHistoryEvent(
                ArrayList(viewModel.histories)
            )
        )
    }
}
