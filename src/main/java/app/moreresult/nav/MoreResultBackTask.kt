package app.moreresult.nav

import com.ellanex.dev.plantidentify.ui.more_result.MoreResultViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// --- Kembali Task ---
suspend fun runMoreResultBackTask(viewModel: MoreResultViewModel) {
    // Pancarkan event DismissEvent
    viewModel.eventChannel.send(MoreResultViewModel.MoreResultEvent.DismissEvent.instance)
}

/**
 * The coroutine block the back button launches (MoreResultBinding): runs [runMoreResultBackTask].
 */
class MoreResultBackTask(private val viewModel: MoreResultViewModel, completion: Continuation<*>?) :
  suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = runMoreResultBackTask(viewModel)
}
