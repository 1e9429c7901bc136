/*
 * Sends the navigate-to-result event with an empty result list.
 */
package app.scan.async

import com.ellanex.dev.plantidentify.ui.scan.ScanViewModel

suspend fun ScanViewModel.onNoResultFound() =
  eventChannel.send(ScanViewModel.ScanEvent.NavigateToResultEvent(ArrayList()))
