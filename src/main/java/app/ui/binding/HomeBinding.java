/*
 * Connects the home screen's views to a HomeViewModel. The constructor resolves views from an
 * 8-slot array, creates two numbered IndexClickListener objects and marks bit 2. The d() pass for
 * that bit attaches both listeners and sets both button icons. Clicks reach onItemClick, which
 * reads the current view model and builds HomeScanPlantTask for number 1 or HomeHistoryTask for
 * number 2. setViewModel only marks bit 1, which d() does not act on.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import i.n.ViewDataBinding;

import com.baseandroid.baselibrary.widgets.AlphaImageView;
import com.ellanex.dev.plantidentify.R;
import com.ellanex.dev.plantidentify.ui.home.HomeViewModel;
import com.ellanex.dev.plantidentify.widgets.IndicatorView;
import com.ellanex.dev.plantidentify.widgets.infinite_viewpager.InfiniteViewPager;

import app.common.util.prefs.AppPrefs;
import app.ui.listener.IndexClickListener;
import app.home.nav.HomeHistoryTask;
import app.home.nav.HomeScanPlantTask;

public class HomeBinding extends AbstractHomeBinding implements IndexClickListener.ItemClickCallback {
    /**
     * Bit 1 means the view model changed and bit 2 the first bind is pending. The constructor
     * replaces the starting -1 with 2.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener historyClickListener;
    public final View.OnClickListener scanClickListener;
    public final ConstraintLayout rootLayout2;

    public HomeBinding(i.n.c component, View view) {
        this(component, view, ViewDataBinding.i(component, view, 8, viewIdIndexes));
    }

    private HomeBinding(i.n.c component, View view, Object[] bindings) {
        // Slot 2 reaches historyButton and slot 1 reaches scanButton through the base
        // constructor's argument order. Slot 3 is a Guideline.
        super(component, view, 0, (RelativeLayout) bindings[7], (Guideline) bindings[3], (AppCompatImageView) bindings[5], (IndicatorView) bindings[6], (AlphaImageView) bindings[2], (AlphaImageView) bindings[1], (InfiniteViewPager) bindings[4]);

        this.historyButton.setTag(null);
        this.scanButton.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // History is number 2 and scan is number 1, matching the cases in onItemClick. Changing
        // one side without the other would open the wrong task.
        this.historyClickListener = new IndexClickListener(this, 2);
        this.scanClickListener = new IndexClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        k();
    }

    @Override
    public void d() {
        long veryLong;
        synchronized (this) {
            veryLong = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each icon is loaded with its own button's context and set together with that button's
        // listener. This happens only in the pass that carries bit 2.
        if ((2L & veryLong) != 0) {
            AppPrefs.setOnClick(this.historyButton, this.historyClickListener);
            AppPrefs.setImageDrawable(this.historyButton, AppCompatResources.getDrawable(this.historyButton.getContext(), R.drawable.ic_home_history));
            AppPrefs.setOnClick(this.scanButton, this.scanClickListener);
            AppPrefs.setImageDrawable(this.scanButton, AppCompatResources.getDrawable(this.scanButton.getContext(), R.drawable.ic_home_scan));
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
        // Only variable id 5 is accepted. Other ids return false, and a value of the wrong type
        // fails the cast.
        if (5 == variableId) {
            setViewModel((HomeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(HomeViewModel cViewModel) {

        this.viewModel = cViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        b(5);
        k();
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Case 1 comes from scanButton and case 2 from historyButton. A null model turns either
        // click into a no-op.
        switch (index) {
            case 1:
                final HomeViewModel cvm1 = this.viewModel;
                if (cvm1 != null) {
                    k.a.a.c.a_2.R(i.k.b.e.C(cvm1), null, null, new HomeScanPlantTask(cvm1, null), 3, null);
                }
                break;
            case 2:
                final HomeViewModel cvm3 = this.viewModel;
                if (cvm3 != null) {
                    k.a.a.c.a_2.R(i.k.b.e.C(cvm3), null, null, new HomeHistoryTask(cvm3, null), 3, null);
                }
                break;
        }
    }

    /**
     * Assigns slots 3 to 7. Slots 0 to 2 are the root layout and the two buttons, whose tags the
     * constructor clears.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.guideline_center, 3);
        viewIdIndexes.put(R.id.view_flipper, 4);
        viewIdIndexes.put(R.id.iconRateAndVip, 5);
        viewIdIndexes.put(R.id.indicator, 6);
        viewIdIndexes.put(R.id.bannerContainer, 7);
    }
}
