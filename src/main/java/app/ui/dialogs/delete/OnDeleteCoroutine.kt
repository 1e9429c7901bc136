/*
 * Sends the delete dialog's confirm action as a DeleteHistoryEvent on the view model's event
 * channel. It can run directly or as a coroutine block, with the scope ignored.
 */
package app.ui.dialogs.delete

import com.ellanex.dev.plantidentify.ui.dialogs.delete.DeleteViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class OnDeleteCoroutine(private val viewModel: DeleteViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form DeleteDialogBindingImpl launches (`new OnDeleteCoroutine(viewModel, null)`); the completion slot is unused. */
    constructor(viewModel: DeleteViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.eventChannel.send(
            DeleteViewModel.DeleteEvent.DeleteHistoryEvent(
                ArrayList(viewModel.histories)
            )
        )
    }
}
