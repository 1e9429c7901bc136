package app.base.arch.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Base of the app's view models. Each screen's view model keeps its own state and event channel.
 */
public abstract class BaseViewModel extends ViewModel {
}
