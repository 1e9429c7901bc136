/*
 * Sends the view model's Idle event when the task is run as a suspend block.
 */
package app.browser

import com.ellanex.dev.plantidentify.ui.browser.BrowserViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class BrowserBackPressTask(private val viewModel: BrowserViewModel) : suspend (CoroutineScope) -> Unit {

    /** The form BrowserBinding launches as a coroutine block. */
    constructor(viewModel: BrowserViewModel, completion: Continuation<*>?) : this(viewModel)

    /**
     * The scope argument is ignored, and invoking the task only runs perform.
     */
    override suspend fun invoke(scope: CoroutineScope) = perform()

    suspend fun perform() {
        viewModel.events.send(BrowserViewModel.Event.Idle.INSTANCE)
    }

}
