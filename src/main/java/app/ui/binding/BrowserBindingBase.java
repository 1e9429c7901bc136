/*
 * Abstract binding base for the browser layout: keeps the back button, progress bar and web view
 * passed in by BrowserBinding, plus the view model that setViewModel assigns.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.core.widget.ContentLoadingProgressBar;
import i.n.ViewDataBinding;

import com.baseandroid.baselibrary.widgets.RippleImageView;
import com.ellanex.dev.plantidentify.ui.browser.BrowserViewModel;

public abstract class BrowserBindingBase extends ViewDataBinding {
    public final RippleImageView backButton;
    public final ContentLoadingProgressBar progressBar;
    public final WebView webView;
    /**
     * Assigned by BrowserBinding.setViewModel and read on each back-button click; while it is
     * null, clicks are ignored.
     */
    public BrowserViewModel viewModel;

    public BrowserBindingBase(Object component, View root, int index, RippleImageView back, ContentLoadingProgressBar progress, WebView web) {
        super(component, root, index);
        this.backButton = back;
        this.progressBar = progress;
        this.webView = web;
    }

    public abstract void setViewModel(BrowserViewModel model);
}
