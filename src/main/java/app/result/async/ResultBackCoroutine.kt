package app.result.async

import com.ellanex.dev.plantidentify.ui.result.ResultViewModel

/**
 * Suspends until the channel accepts the event.
 */
suspend fun ResultViewModel.onBack() =
  eventChannel.send(ResultViewModel.ResultEvent.BackEvent)
