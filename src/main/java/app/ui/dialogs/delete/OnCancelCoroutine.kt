/*
 * Turns the delete dialog's cancel action into a suspending call that sends DismissEvent.instance
 * on the view model's event channel. It can run directly or be launched as a coroutine block.
 */
package app.ui.dialogs.delete

import com.ellanex.dev.plantidentify.ui.dialogs.delete.DeleteViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class OnCancelCoroutine(private val viewModel: DeleteViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form DeleteDialogBindingImpl launches (`new OnCancelCoroutine(viewModel, null)`); the completion slot is unused. */
    constructor(viewModel: DeleteViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    /**
     * The launching scope is ignored, so both entry points do the same send.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.eventChannel.send(DeleteViewModel.DeleteEvent.DismissEvent.instance)
    }
}
