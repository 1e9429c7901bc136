package app.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

/** Base for the view model component. */
public abstract class ViewModelComponentBase
    implements k.a.a.c.c.d.b, k.a.b.a_2, dagger.hilt.android.components.ViewModelComponent {
  /** The view model providers by class name, under the name AppComponent gives them. */
  public abstract Map<String, Provider<ViewModel>> a();

  @Override
  public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    return a();
  }
}
