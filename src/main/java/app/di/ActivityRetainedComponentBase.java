package app.di;

/** Base for the activity-retained component, aggregating its entry points. */
public abstract class ActivityRetainedComponentBase
    implements k.a.a.b.a_2,
        k.a.a.c.d.a_2.a_3,
        k.a.a.c.d.b.d,
        k.a.b.a_2 {
  /** The activity component builder, under the name AppComponent gives it. */
  public abstract k.a.a.c.b.a_2 a();

  @Override
  public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
    return a();
  }
}
