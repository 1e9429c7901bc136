package j.b.a.h;

/** Short name of the app's base view model, app.base.arch.viewmodel.BaseViewModel. */
public abstract class b extends app.base.arch.viewmodel.BaseViewModel {
}
