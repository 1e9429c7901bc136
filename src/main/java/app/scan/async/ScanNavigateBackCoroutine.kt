/*
 * Sends the start event through the view model's event channel.
 */
package app.scan.async

import com.ellanex.dev.plantidentify.ui.scan.ScanViewModel

suspend fun ScanViewModel.navigateBack() =
  eventChannel.send(ScanViewModel.ScanEvent.StartEvent.instance)
