/*
 * Sends the pick event when isPreview is set, otherwise the start event.
 */
package app.scan.async

import com.ellanex.dev.plantidentify.ui.scan.ScanViewModel

suspend fun ScanViewModel.onBack() {
  if (isPreview) {
    eventChannel.send(ScanViewModel.ScanEvent.PickEvent.instance)
  } else {
    eventChannel.send(ScanViewModel.ScanEvent.StartEvent.instance)
  }
}
