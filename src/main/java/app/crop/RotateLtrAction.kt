/*
 * Handles a left-to-right rotate by toggling the view model's orientation and then sending
 * ClickRotate. The class wraps both steps as one suspend block over a CoroutineScope.
 */
package app.crop

import com.ellanex.dev.plantidentify.ui.crop.CropViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun CropViewModel.rotateLtrAction() {
    // The orientation changes before the send, so the toggled state is in place when ClickRotate
    // goes out.
    toggleOrientation()
    navigationEvents.send(CropViewModel.CropAction.ClickRotate)
}

/**
 * The coroutine block CropActivityBinding launches (`new RotateLtrAction(viewModel, null)`): runs [rotateLtrAction].
 */
class RotateLtrAction(private val viewModel: CropViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.rotateLtrAction()
}
