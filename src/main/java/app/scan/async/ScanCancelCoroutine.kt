package app.scan.async

import com.ellanex.dev.plantidentify.ui.scan.ScanViewModel

suspend fun ScanViewModel.onCancel() {
  // Cancels by unique name, which must match the enqueued work's name.
  workManager.cancelUniqueWork("identify_plant_worker")

  eventChannel.send(ScanViewModel.ScanEvent.ResetEvent)
}
