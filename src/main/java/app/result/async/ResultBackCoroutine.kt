/*
 * Sends the back event through the view model's event channel, and wraps that call as a suspend
 * block taking a CoroutineScope so a launcher can run it.
 */
package app.result.async

import com.ellanex.dev.plantidentify.ui.result.ResultViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ResultViewModel.onBack() =
  eventChannel.send(ResultViewModel.ResultEvent.BackEvent.instance)

/**
 * The coroutine block the back button launches (ResultBindingImpl): runs [onBack].
 */
class ResultBackCoroutine(private val viewModel: ResultViewModel, completion: Continuation<*>?) :
  suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = viewModel.onBack()
}
