package lib.core.base.viewmodel;

/**
 * The app's base view model under the name the history screen imports.
 */
public abstract class BaseViewModel extends app.base.arch.viewmodel.BaseViewModel {
}
