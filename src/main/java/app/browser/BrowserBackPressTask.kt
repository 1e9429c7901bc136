package app.browser

import com.ellanex.dev.plantidentify.ui.browser.BrowserViewModel

class BrowserBackPressTask(private val viewModel: BrowserViewModel) {

    suspend fun perform() {
        // Back press only sends Idle to the view model's events.
        viewModel.events.send(BrowserViewModel.Event.Idle)
    }

}
