package app.viewmodel;

/**
 * The app's base view model under the name the crop screen imports.
 */
public abstract class BaseViewModel extends app.base.arch.viewmodel.BaseViewModel {
}
