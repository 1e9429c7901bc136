/*
 * Waits 200 ms, then sends the same BackEvent that runPreviewCloseTask sends on the view model's
 * event channel.
 */
package app.preview.tasks

import com.ellanex.dev.plantidentify.ui.preview.PreviewViewModel
import kotlinx.coroutines.delay

// TASK 4: NAVIGATE TO CAMERA
// ---------------------------------------------------------
suspend fun runPreviewNavigateToCameraTask(viewModel: PreviewViewModel) {
    // If the coroutine is cancelled during this delay, no BackEvent is sent.
    delay(200)
    viewModel.eventChannel.send(PreviewViewModel.PreviewEvent.BackEvent.instance)
}
