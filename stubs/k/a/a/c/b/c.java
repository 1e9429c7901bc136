/** Short name for dagger.hilt.android.internal.builders.FragmentComponentBuilder, as a type. */
package k.a.a.c.b;

public interface c extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {}
