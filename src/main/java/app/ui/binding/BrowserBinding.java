/*
 * Binds a browser screen layout. The constructor casts the slots of an Object array into the back
 * button, progress bar, web view and root layout. executeBindings then attaches clickListener to
 * the back button once. dirtyFlags records what changed under a lock: setViewModel marks bit 1 and
 * the constructor marks bit 2, but only bit 2 drives any view work. A back-button click runs
 * onItemClick, which, when a BrowserViewModel is set, builds a BrowserBackPressTask around it and
 * passes it to k.a.a.c.a_2.R.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import i.n.ViewDataBinding;

import app.browser.BrowserBackPressTask;
import app.ui.listener.IndexClickListener;

import com.baseandroid.baselibrary.widgets.RippleImageView;
import com.ellanex.dev.plantidentify.R;
import com.ellanex.dev.plantidentify.ui.browser.BrowserViewModel;

public class BrowserBinding extends BrowserBindingBase implements IndexClickListener.ItemClickCallback {

    /**
     * Variable code matched by setVariable, and the value setViewModel passes to b.
     */
    public static final int BIND_VIEW_MODEL = 5;

    public final View.OnClickListener clickListener;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    /**
     * Slot indexes for views found by id: progress_bar in slot 2 and web_view in slot 3, the
     * indexes the private constructor casts to ContentLoadingProgressBar and WebView.
     */
    public static final SparseIntArray viewIdsMap;

    static {
        SparseIntArray arr = new SparseIntArray();
        viewIdsMap = arr;
        arr.put(R.id.progress_bar, 2);
        arr.put(R.id.web_view, 3);
    }

    public BrowserBinding(i.n.c bindingComponent, View root) {
        // The 4 here matches the slots the private constructor reads, indices 0 through 3.
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 4, BrowserBinding.viewIdsMap));
    }

    // The layout's views are mapped once and then handed to the base binding
    private BrowserBinding(i.n.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RippleImageView) bindings[1],
                (ContentLoadingProgressBar) bindings[2],
                (WebView) bindings[3]);

        this.dirtyFlags = -1L;

        backButton.setTag((Object) null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);

        // Stores this binding on the root under R.id.dataBinding, so code holding only the root
        // view can get it back with getTag.
        root.setTag(R.id.dataBinding, this);

        this.clickListener = new IndexClickListener(this, 1);
        synchronized (this) {
            // Bit 2 marks the one-time listener hookup that executeBindings performs, and it is
            // set only here.
            this.dirtyFlags = 2L;
        }
        k();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        // Snapshot and clear under the lock, so a flag ORed in by a setter after this point is
        // kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlags & 2L) != 0L) {
            j.e.b.d.a_2.y0(this.backButton, clickListener);
        }
    }


    @Override
    public boolean setVariable(int code, Object object) {
        if (BIND_VIEW_MODEL == code) {
            this.setViewModel((BrowserViewModel) object);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BrowserViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        b(BIND_VIEW_MODEL);
        this.k();
    }

    @Override
    public final void onItemClick(int id, View view) {

        boolean callbackNull = false;

        BrowserViewModel mViewModel = this.viewModel;
        // Holds true when a view model is present; with none, the click does nothing and the id is
        // not used.
        callbackNull = mViewModel != null;

        if (callbackNull) {

            BrowserViewModel model = mViewModel;
            k.a.a.c.a_2.R(
                    i.k.b.e.C(model), null, null,
                    new BrowserBackPressTask(model, null), 3, null
            );
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
