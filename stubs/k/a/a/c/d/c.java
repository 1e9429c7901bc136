/** Short name for dagger.hilt.android.internal.managers.ApplicationComponentManager (final): constructor and generatedComponent. */
package k.a.a.c.d;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public final class c {
    private final ApplicationComponentManager manager;
    public c(ComponentSupplier supplier) { manager = new ApplicationComponentManager(supplier); }
    public Object e() { return manager.generatedComponent(); }
}
