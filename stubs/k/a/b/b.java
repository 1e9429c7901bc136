/** Short name for dagger.hilt.internal.GeneratedComponentManager, as a type. */
package k.a.b;

public interface b<T> extends dagger.hilt.internal.GeneratedComponentManager<T> {}
