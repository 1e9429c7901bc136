/** Short name for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, as a type. */
package k.a.a.c.c;

public interface b extends dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint {}
