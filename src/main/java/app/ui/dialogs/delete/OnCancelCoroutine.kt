package app.ui.dialogs.delete

import com.ellanex.dev.plantidentify.ui.dialogs.delete.DeleteViewModel

class OnCancelCoroutine(private val viewModel: DeleteViewModel) {
    suspend operator fun invoke() {
        // Suspends until the channel accepts the dismiss event.
        viewModel.eventChannel.send(DeleteViewModel.DeleteEvent.DismissEvent)
    }
}
