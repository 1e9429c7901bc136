/*
 * Sends a navigation event with the uri as a string and all results but the first, wrapped as a
 * suspend block for a launcher.
 */
package app.result.async

import app.data.ResultModel
import com.ellanex.dev.plantidentify.ui.result.ResultViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ResultViewModel.onSeeMore() {
  val itemsList = ArrayList<ResultModel>()

  itemsList.addAll(listResults)
  // Only the copy loses its first result, so listResults itself is unchanged; an empty listResults
  // makes this throw before any event is sent.
  itemsList.removeAt(0)

  eventChannel.send(
    ResultViewModel.ResultEvent.NavigateToMoreResultEvent(uri.toString(),
      itemsList)
  )
}

/**
 * The coroutine block the "see more" button launches (ResultBindingImpl): runs [onSeeMore].
 */
class ResultSeeMoreCoroutine(private val viewModel: ResultViewModel, completion: Continuation<*>?) :
  suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = viewModel.onSeeMore()
}
