/*
 * Connects the result list screen to a MoreResultViewModel, with a single listener on the back
 * button. The constructor resolves views from a 5-slot array, marks bit 2 and calls k(). The d()
 * pass for that bit attaches the back listener. A click builds a MoreResultBackTask around the
 * view model current at that moment, so setViewModel only stores the model and marks bit 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import i.n.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baseandroid.baselibrary.widgets.RippleImageView;
import com.ellanex.dev.plantidentify.R;
import com.ellanex.dev.plantidentify.ui.more_result.MoreResultViewModel;

import app.common.util.prefs.AppPrefs;
import app.ui.listener.IndexClickListener;
import app.moreresult.nav.MoreResultBackTask;

public class MoreResultBinding extends AbstractMoreResultBinding implements IndexClickListener.ItemClickCallback {
    /**
     * Bit 1 means the view model changed and bit 2 the first bind is pending. The constructor
     * replaces the starting -1 with 2.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener backClickListener;
    public final ConstraintLayout rootLayout;

    public MoreResultBinding(i.n.c component, View root) {
        this(component, root, ViewDataBinding.i(component, root, 5, viewIdIndexes));
    }

    private MoreResultBinding(i.n.c component, View root, Object[] bindings) {
        // Slot 1 is the back button, 2 the divider, 3 the list and 4 the banner container. Slot 0
        // is kept below as rootLayout.
        super(component, root, 0, (RelativeLayout) bindings[4], (RippleImageView) bindings[1], (RecyclerView) bindings[3], (View) bindings[2]);
        backButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.backClickListener = new IndexClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        k();
    }

    @Override
    public void d() {
        long veryLong;
        // Flags are read and cleared in one locked step so a concurrent setter's bit is not lost
        // between the two.
        synchronized (this) {
            veryLong = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 2 has view work. A pass that carries just bit 1 from setViewModel clears it
        // without touching any view.
        if ((veryLong & 2L) != 0) {
            AppPrefs.setOnClick(backButton, this.backClickListener);
        }
    }

    @Override
    public boolean f() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean l(int variableId, Object variable) {
        // Only variable id 5 is accepted. Other ids return false without changing state.
        if (5 == variableId) {
            setViewModel((MoreResultViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MoreResultViewModel cViewModel) {

        // The field is assigned before bit 1 is set under the lock. Then b and k() are called with
        // the same id 5 that l() accepts.
        this.viewModel = cViewModel;
        synchronized (this) {
            this.dirtyFlags |= (long) 1;
        }
        b(5);
        k();
    }

    @Override
    public final void onItemClick(int index, View view) {
        // only one listener exists, so the index is not checked
        final MoreResultViewModel cvm1 = this.viewModel;
        if (cvm1 != null) {
            k.a.a.c.a_2.R(i.k.b.e.C(cvm1), null, null, new MoreResultBackTask(cvm1, null), 3, null);
        }
    }

    /**
     * Assigns slots 2 to 4. Slots 0 and 1 are the root layout and the back button, whose tags the
     * constructor clears.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.v_line, 2);
        viewIdIndexes.put(R.id.rv_result, 3);
        viewIdIndexes.put(R.id.bannerContainer, 4);
    }
}
