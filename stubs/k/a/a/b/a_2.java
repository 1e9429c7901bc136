/** Short name for dagger.hilt.android.components.ActivityRetainedComponent, as a type. */
package k.a.a.b;

public interface a_2 extends dagger.hilt.android.components.ActivityRetainedComponent {}
