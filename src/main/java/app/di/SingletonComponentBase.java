package app.di;

/** Base for the application-wide component. */
public abstract class SingletonComponentBase implements Injector, k.a.a.c.d.b.b_2, k.a.b.a_2 {
  /** The activity-retained component builder, under the name AppComponent gives it. */
  public abstract k.a.a.c.b.b b();

  @Override
  public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return b();
  }
}
