/** Short name for dagger.hilt.android.internal.builders.ViewModelComponentBuilder, as a type. */
package k.a.a.c.b;

public interface d extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {}
