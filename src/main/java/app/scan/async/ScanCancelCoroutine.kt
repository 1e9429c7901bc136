/*
 * Cancels the unique work named identify_plant_worker, then sends the reset event; the class wraps
 * this as a suspend block for a launcher.
 */
package app.scan.async

import com.ellanex.dev.plantidentify.ui.scan.ScanViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ScanViewModel.onCancel() {
  workManager.cancelUniqueWork("identify_plant_worker")

  eventChannel.send(ScanViewModel.ScanEvent.ResetEvent.instance)
}

/**
 * The coroutine block the cancel button launches (ScanBindingImpl): runs [onCancel].
 */
class ScanCancelCoroutine(private val viewModel: ScanViewModel, completion: Continuation<*>?) :
  suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = viewModel.onCancel()
}
