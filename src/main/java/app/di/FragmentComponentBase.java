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
        k.a.a.c.c.b,
        k.a.b.a_2 {}
