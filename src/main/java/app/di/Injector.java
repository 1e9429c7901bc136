package app.di;

import com.ellanex.dev.plantidentify.PlantApp;

/** Injects the PlantApp application. */
public interface Injector {

  /**
   * Called from BaseApp.onCreate before the superclass onCreate runs.
   */
  void inject(PlantApp app);
}
