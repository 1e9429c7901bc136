package app.result.async

import app.data.ResultModel
import com.ellanex.dev.plantidentify.ui.result.ResultViewModel

suspend fun ResultViewModel.onSeeMore() {
  // Copy so that removing an entry leaves listResults unchanged.
  val itemsList = ArrayList<ResultModel>()

  itemsList.addAll(listResults)
  // Drop the first entry; throws if listResults is empty.
  itemsList.removeAt(0)

  eventChannel.send(
    ResultViewModel.ResultEvent.NavigateToMoreResultEvent(uri.toString(),
      itemsList)
  )
}
