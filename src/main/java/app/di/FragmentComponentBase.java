/*
 * Abstract fragment component that gathers the per-screen injector interfaces, the fragment entry
 * point for view model factories and the fragment component marker into one type. Its final
 * injectXxx methods forward each injector's named method to the matching inject overload, so a
 * subclass only implements inject for each fragment type. AppComponent's FragmentComponentImpl is
 * that subclass, and only its HomeFragment overload sets a field.
 */
package app.di;

import app.browser.BrowserInjector;
import app.camera.CameraInjector;
import app.crop.CropInjector;
import app.di.ui.dialogs.DiscardDialogInjector;
import app.di.ui.dialogs.delete.DeleteDialogInjector;
import app.di.ui.gallery.GalleryFragmentInjector;
import app.history.coroutines.HistoryFragmentInjector;
import app.home.nav.HomeFragmentInjector;
import app.moreresult.nav.MoreResultFragmentInjector;
import app.preview.tasks.PreviewFragmentInjector;
import app.result.async.ResultFragmentInjector;
import app.scan.async.ScanDialogInjector;
import app.ui.base.SplashInjector;

import com.ellanex.dev.plantidentify.ui.history.HistoryFragment;
import com.ellanex.dev.plantidentify.ui.home.HomeFragment;
import com.ellanex.dev.plantidentify.ui.more_result.MoreResultFragment;
import com.ellanex.dev.plantidentify.ui.result.ResultFragment;
import com.ellanex.dev.plantidentify.ui.scan.ScanDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/** Base for the fragment component, aggregating the fragment and dialog injectors. */
public abstract class FragmentComponentBase
    implements BrowserInjector,
        CameraInjector,
        CropInjector,
        DiscardDialogInjector,
        DeleteDialogInjector,
        GalleryFragmentInjector,
        HistoryFragmentInjector,
        HomeFragmentInjector,
        MoreResultFragmentInjector,
        PreviewFragmentInjector,
        ResultFragmentInjector,
        ScanDialogInjector,
        SplashInjector,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent,
        dagger.hilt.android.components.FragmentComponent {
  // The injectors' other names for AppComponent's inject(...).

  public abstract void inject(HomeFragment fragment);

  /**
   * Being final, these forwarders cannot be overridden; the overload called is chosen by the
   * static parameter type, here inject(HomeFragment).
   */
  @Override
  public final void injectHomeFragment(HomeFragment fragment) {
    inject(fragment);
  }

  @Override
  public final void injectHistoryFragment(HistoryFragment fragment) {
    inject(fragment);
  }

  @Override
  public final void injectMoreResultFragment(MoreResultFragment fragment) {
    inject(fragment);
  }

  @Override
  public final void injectResultFragment(ResultFragment fragment) {
    inject(fragment);
  }

  @Override
  public final void injectScanDialog(ScanDialog fragment) {
    inject(fragment);
  }
}
