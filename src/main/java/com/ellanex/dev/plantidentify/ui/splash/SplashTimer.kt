package com.ellanex.dev.plantidentify.ui.splash

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** How long the splash screen shows before it moves on to home. */
const val SPLASH_MILLIS = 1500L

/**
 * Waits SPLASH_MILLIS in the view model's scope, then sends Finished. The channel has no buffer,
 * so send waits until the screen's collector takes the event; leaving the screen cancels nothing,
 * clearing the view model does.
 */
fun launchSplashTimer(viewModel: SplashViewModel): Job = viewModel.viewModelScope.launch {
    delay(SPLASH_MILLIS)
    viewModel.mutableEvents.send(SplashViewModel.UiEvent.Finished.INSTANCE)
}
