/*
 * Application base that owns the app's AppComponent through an ApplicationComponentManager and
 * injects the running PlantApp during onCreate.
 */
package app.di;

import android.app.Application;

import com.ellanex.dev.plantidentify.PlantApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/** Base Application class */
public abstract class BaseApp extends Application implements k.a.b.b {

  /**
   * The manager calls this supplier to create the AppComponent, with an ApplicationContextModule
   * wrapping this application.
   */
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            /** The app's component, built once by the manager. */
            @Override
            public Object get() {
              return new AppComponent(new ApplicationContextModule(BaseApp.this), null);
            }
          });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((Injector) componentManager.generatedComponent()).inject((PlantApp) this);
    // Injection runs before super.onCreate(); the cast to PlantApp throws ClassCastException if
    // another BaseApp subclass is running.
    super.onCreate();
  }

}
