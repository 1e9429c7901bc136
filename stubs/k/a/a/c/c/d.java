/** Short name for dagger.hilt.android.internal.lifecycle.HiltViewModelFactory: its entry point b, as a type. */
package k.a.a.c.c;

public final class d {
    private d() {}
    public interface b extends dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint {}
}
