/** Short name for dagger.hilt.android.internal.builders.ActivityComponentBuilder, as a type. */
package k.a.a.c.b;

public interface a_2 extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {}
