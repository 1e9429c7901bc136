/** Short name for dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder, as a type. */
package k.a.a.c.b;

public interface b extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {}
