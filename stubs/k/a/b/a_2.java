/** Short name for dagger.hilt.internal.GeneratedComponent, as a type. */
package k.a.b;

public interface a_2 extends dagger.hilt.internal.GeneratedComponent {}
