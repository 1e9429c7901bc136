/** Short name for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, as a type. */
package k.a.a.c.c;

public interface a_2 extends dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint {}
