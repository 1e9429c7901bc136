package app.result.async

import android.net.Uri
import com.ellanex.dev.plantidentify.ui.result.ResultViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ResultViewModel.onViewInfo() {
  // Uri.encode escapes characters like &, # and ? for the URL; spaces pass unchanged.
  val url = "https://en.wikipedia.org/wiki/" + Uri.encode(firstName, " ")

  eventChannel.send(ResultViewModel.ResultEvent.NavigateToWikiEvent(url))
}

/**
 * The coroutine block the info button launches (ResultBindingImpl): runs [onViewInfo].
 */
class ResultViewInfoCoroutine(private val viewModel: ResultViewModel, completion: Continuation<*>?) :
  suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = viewModel.onViewInfo()
}
