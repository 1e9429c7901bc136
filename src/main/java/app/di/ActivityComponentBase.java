package app.di;

import app.subscription.ui.MainActivityInjector;

import com.ellanex.dev.plantidentify.ui.activity.MainActivity;

/** Base for the activity component, aggregating its entry points. */
public abstract class ActivityComponentBase
    implements
        MainActivityInjector,
        k.a.a.c.c.a_2,
        k.a.a.c.d.e.a_2,
        k.a.b.a_2,
        dagger.hilt.android.components.ActivityComponent {
  /** The fragment component builder, under the name AppComponent gives it. */
  public abstract k.a.a.c.b.c c();

  @Override
  public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
    return c();
  }

  /** MainActivity's injection, under the name AppComponent gives it. */
  public abstract void injectMainActivity(MainActivity activity);

  @Override
  public final void inject(MainActivity activity) {
    injectMainActivity(activity);
  }
}
