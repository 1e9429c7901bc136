/** Short name for dagger.hilt.android.internal.managers.ComponentSupplier, as a type. */
package k.a.a.c.d;

public interface d extends dagger.hilt.android.internal.managers.ComponentSupplier {}
