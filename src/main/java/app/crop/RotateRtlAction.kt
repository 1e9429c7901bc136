/*
 * Handles a right-to-left rotate by toggling the view model's orientation and then sending
 * ClickConfirm. The class wraps both steps as one suspend block over a CoroutineScope.
 */
package app.crop

import com.ellanex.dev.plantidentify.ui.crop.CropViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun CropViewModel.rotateRtlAction() {
    // Both rotate directions call the same toggle, so they differ only in the action sent next.
    toggleOrientation()
    navigationEvents.send(CropViewModel.CropAction.ClickConfirm)
}

/**
 * The coroutine block CropActivityBinding launches (`new RotateRtlAction(viewModel, null)`): runs [rotateRtlAction].
 */
class RotateRtlAction(private val viewModel: CropViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.rotateRtlAction()
}
