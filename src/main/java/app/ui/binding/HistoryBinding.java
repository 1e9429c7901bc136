/*
 * Connects the history screen's views to a HistoryViewModel and a nullable backMode flag. The
 * constructor resolves views from an 11-slot array, clears their tags, creates four numbered
 * IndexClickListener objects and marks bit 4, so the first d() pass attaches them. setBackMode
 * marks bit 1, and d() then swaps the back button icon between a cancel and a back drawable.
 * setViewModel marks bit 2, which d() does not act on, because onItemClick reads the model only
 * when a click arrives. There, listener numbers 1 to 4 become a direct back call or one of three
 * coroutine objects.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import i.n.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baseandroid.baselibrary.widgets.AlphaTextView;
import com.baseandroid.baselibrary.widgets.RippleImageView;
import com.baseandroid.baselibrary.widgets.RippleTextView;
import com.ellanex.dev.plantidentify.R;
import com.ellanex.dev.plantidentify.ui.history.HistoryViewModel;

import app.common.util.prefs.AppPrefs;
import app.ui.listener.IndexClickListener;
import app.history.coroutines.DeleteClickedCoroutine;
import app.history.coroutines.SelectClickedCoroutine;
import app.history.coroutines.ShareClickedCoroutine;

public class HistoryBinding extends AbstractHistoryBinding implements IndexClickListener.ItemClickCallback {
    /**
     * Bit 1 means backMode changed, bit 2 the view model changed and bit 4 the first bind is
     * pending. The starting -1 is overwritten with 4 in the constructor.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener actionClickListener;
    public final View.OnClickListener clearClickListener;
    public final View.OnClickListener doneClickListener;
    public final ConstraintLayout rootLayout;

    public HistoryBinding(i.n.c component, View view) {
        this(component, view, ViewDataBinding.i(component, view, 11, viewIdIndexes));
    }

    private HistoryBinding(i.n.c component, View view, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and slots 1 to 4 are the back, select, done and
        // clear controls. Slots 5 to 10 are the views viewIdIndexes names. The arguments must
        // follow AbstractHistoryBinding's parameter order, not slot order.
        super(component, view, 0, (RelativeLayout) bindings[8], (RippleImageView) bindings[1], (LinearLayout) bindings[9], (ConstraintLayout) bindings[10], (RecyclerView) bindings[7], (RippleTextView) bindings[4], (AlphaTextView) bindings[2], (RippleTextView) bindings[3], (TextView) bindings[5], (View) bindings[6]);

        backButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        clearButton.setTag(null);
        tvSelect.setTag(null);
        doneButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Listener numbers are 1 for back, 2 for tvSelect, 3 for done and 4 for clear. onItemClick
        // switches on these same numbers.
        this.backClickListener = new IndexClickListener(this, 1);
        this.actionClickListener = new IndexClickListener(this, 2);
        this.doneClickListener = new IndexClickListener(this, 3);
        this.clearClickListener = new IndexClickListener(this, 4);

        synchronized (this) {
            // backMode is still null here, but d() tests mask 5, which 4 matches. So the first
            // pass also sets the back icon, and a null mode gives ic_back.
            this.dirtyFlags = 4L;
        }
        k();
    }

    @Override
    public void d() {
        long veryLong;
        // Read and clear happen under one lock so a concurrent setBackMode or setViewModel bit is
        // never dropped between the two steps.
        synchronized (this) {
            veryLong = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean bln = this.backMode;
        Drawable drawable = null;
        // Mask 5 covers a backMode change (1) and the first bind (4), so the icon is recomputed in
        // both cases but not for a view model change (2).
        if ((veryLong & 5L) != 0) {
            // a null back mode counts as false
            boolean cancelMode = bln != null && bln;

            if ((veryLong & 5L) != 0) {
                veryLong |= ((cancelMode) ? 16L : 8L);
            }
            Context context;
            int drawableId;
            // Example: after setBackMode(true) the flags are 1, which matches mask 5, so
            // cancelMode is true and ic_cancel is loaded from the back button's context.
            // setBackMode(false) or setBackMode(null) loads ic_back instead.
            if ((cancelMode)) {
                context = backButton.getContext();
                drawableId = R.drawable.ic_cancel;
            } else {
                context = backButton.getContext();
                drawableId = R.drawable.ic_back;
            }
            drawable = AppCompatResources.getDrawable(context, drawableId);
        }

        // In the shown code only the constructor sets bit 4, so the four listeners are attached
        // once.
        if ((veryLong & 4L) != 0) {
            AppPrefs.setOnClick(this.backButton, this.backClickListener);
            AppPrefs.setOnClick(clearButton, clearClickListener);
            AppPrefs.setOnClick(tvSelect, this.actionClickListener);
            AppPrefs.setOnClick(doneButton, this.doneClickListener);
        }

        // Uses the same mask as the lookup above, so this runs only in passes where drawable was
        // just loaded.
        if ((veryLong & 5L) != 0) {
            this.backButton.setImageDrawable(drawable);
        }

    }

    @Override
    public boolean f() {
        synchronized (this) {
            // Any of bits 1, 2 or 4 still set means a pass is pending.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean l(int variableId, Object variable) {
        // Id 4 is backMode and id 5 the view model. Any other id returns false without changing
        // state.
        if (4 == variableId) {
            setBackMode((Boolean) variable);
        } else if (5 == variableId) {
            setViewModel((HistoryViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setBackMode(Boolean bln) {
        // The field is written before bit 1 is set, so the d() pass that sees the bit reads the
        // new value.
        this.backMode = bln;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        b(4);
        k();
    }

    @Override
    public void setViewModel(HistoryViewModel cViewModel) {
        this.viewModel = cViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        b(5);
        k();
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Case 1 calls onBackClicked directly on the model. Cases 2 to 4 build
        // SelectClickedCoroutine, ShareClickedCoroutine and DeleteClickedCoroutine objects and
        // pass each to R. Every case does nothing while no model is set.
        switch (index) {
            case 1:
                final HistoryViewModel cvm1 = this.viewModel;
                if (cvm1 != null) {
                    cvm1.onBackClicked();
                }
                break;
            case 2:
                final HistoryViewModel cvm2 = this.viewModel;
                if (cvm2 != null) {
                    k.a.a.c.a_2.R(i.k.b.e.C(cvm2), null, null, new SelectClickedCoroutine(cvm2, null), 3, null);
                }
                break;
            case 3:
                final HistoryViewModel cvm3 = this.viewModel;
                if (cvm3 != null) {
                    k.a.a.c.a_2.R(i.k.b.e.C(cvm3), null, null, new ShareClickedCoroutine(cvm3, null), 3, null);
                }
                break;
            case 4:
                final HistoryViewModel cvm4 = this.viewModel;
                if (cvm4 != null) {
                    k.a.a.c.a_2.R(i.k.b.e.C(cvm4), null, null, new DeleteClickedCoroutine(cvm4, null), 3, null);
                }
                break;
        }
    }

    /**
     * Assigns slots 5 to 10 by view id. Slots 0 to 4 are the root and the four controls whose tags
     * the constructor clears.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.tv_title, 5);
        viewIdIndexes.put(R.id.v_line, 6);
        viewIdIndexes.put(R.id.rv_history, 7);
        viewIdIndexes.put(R.id.bannerContainer, 8);
        viewIdIndexes.put(R.id.layout_empty, 9);
        viewIdIndexes.put(R.id.layout_option, 10);
    }
}
