package app.result.async

import android.text.TextUtils
import com.ellanex.dev.plantidentify.ui.result.ResultViewModel

suspend fun ResultViewModel.onViewInfo() {
  // htmlEncode escapes characters like & and quotes; spaces pass unchanged.
  val url = "https://en.wikipedia.org/wiki/" + TextUtils.htmlEncode(firstName)

  eventChannel.send(ResultViewModel.ResultEvent.NavigateToWikiEvent(url))
}
