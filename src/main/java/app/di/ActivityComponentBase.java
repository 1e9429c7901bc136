package app.di;

import app.subscription.ui.MainActivityInjector;

import com.ellanex.dev.plantidentify.ui.activity.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/** Base for the activity component, aggregating its entry points. */
public abstract class ActivityComponentBase
    implements
        MainActivityInjector,
        DefaultViewModelFactories.ActivityEntryPoint,
        k.a.a.c.d.e.a_2,
        GeneratedComponent,
        dagger.hilt.android.components.ActivityComponent {
  /** MainActivity's injection, under the name AppComponent gives it. */
  public abstract void injectMainActivity(MainActivity activity);

  @Override
  public final void inject(MainActivity activity) {
    injectMainActivity(activity);
  }
}
