/*
 * Handles the flip tap by sending ClickCrop on the view model's navigation events. The class
 * packages that call as a suspend block over a CoroutineScope so a coroutine launcher can run it.
 */
package app.crop

import com.ellanex.dev.plantidentify.ui.crop.CropViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun CropViewModel.flipClickedAction() {
    navigationEvents.send(CropViewModel.CropAction.ClickCrop)
}

/**
 * The coroutine block CropActivityBinding launches (`new FlipClickedAction(viewModel, null)`): runs [flipClickedAction].
 */
class FlipClickedAction(private val viewModel: CropViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.flipClickedAction()
}
