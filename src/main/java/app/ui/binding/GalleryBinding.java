/*
 * Connects the gallery screen's views to a GalleryViewModel. The constructor looks up views
 * through viewIdIndexes, stores this binding on the root and creates three IndexClickListener
 * objects numbered 1 to 3. The d() pass for dirty bit 2, which the constructor sets, attaches
 * those listeners. Every later click lands in onItemClick, which builds a coroutine object around
 * the view model current at that moment. Because the model is read at click time, setViewModel
 * only marks bit 1, and d() has no view work for that bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import i.n.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baseandroid.baselibrary.widgets.RippleImageView;
import com.baseandroid.baselibrary.widgets.RippleTextView;
import com.ellanex.dev.plantidentify.R;
import com.ellanex.dev.plantidentify.ui.gallery.GalleryViewModel;

import app.common.util.prefs.AppPrefs;
import app.ui.listener.IndexClickListener;
import app.ui.gallery.OnBackClickedCoroutine;
import app.ui.gallery.OnHideListBucketCoroutine;
import app.ui.gallery.OnShowListBucketCoroutine;

public class GalleryBinding extends GalleryFragmentBinding implements IndexClickListener.ItemClickCallback {
    /**
     * Bit 1 marks a new view model and bit 2 the pending first bind. The starting -1 is replaced
     * with 2 in the constructor before k() is called.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener bucketClickListener;
    public final View.OnClickListener retryClickListener;
    public final View overlayView;

    public GalleryBinding(i.n.c component, View root) {
        // The returned array has 11 slots. Slots 4 to 10 are the ones viewIdIndexes assigns, and
        // slots 0 to 3 hold the views whose tags the private constructor clears.
        this(component, root, ViewDataBinding.i(component, root, 11, viewIdIndexes));
    }

    private GalleryBinding(i.n.c component, View root, Object[] bindings) {
        super(component, root, 0, (RelativeLayout) bindings[7], (ConstraintLayout) bindings[0], (RippleImageView) bindings[1], (FrameLayout) bindings[9], (LinearLayout) bindings[8], (ContentLoadingProgressBar) bindings[5], (RecyclerView) bindings[10], (RecyclerView) bindings[6], (RippleTextView) bindings[2], (View) bindings[4]);

        contentLayout.setTag(null);
        cameraButton.setTag(null);
        overlayView = (View) bindings[3];
        overlayView.setTag(null);
        cancelButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each listener carries its number into onItemClick. As d() attaches them, 1 goes on
        // cameraButton, 2 on cancelButton and 3 on overlayView.
        this.backClickListener = new IndexClickListener(this, 1);
        this.bucketClickListener = new IndexClickListener(this, 2);
        this.retryClickListener = new IndexClickListener(this, 3);
        // Setting the flags to 2 under the lock before k() makes the d() pass for bit 2 attach the
        // three listeners.
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        k();
    }

    @Override
    public void d() {
        long veryLong;
        // Reading and clearing the flags in one locked step means a bit set by a concurrent setter
        // is either seen in this pass or left for the next, never lost.
        synchronized (this) {
            veryLong = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // In this class only the constructor sets bit 2, so the listeners are attached once. A
        // pass carrying only bit 1 (a new view model) changes nothing.
        if ((2L & veryLong) != 0L) {
            AppPrefs.setOnClick(cameraButton, this.backClickListener);
            this.overlayView.setOnClickListener(this.retryClickListener);
            AppPrefs.setOnClick(cancelButton, this.bucketClickListener);
        }
    }

    @Override
    public boolean f() {
        synchronized (this) {
            // Any set bit counts as pending work. For example, flags of 1 after setViewModel and
            // before the next d() give true.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean l(int variableId, Object variable) {
        // Only variable id 5 is accepted. Any other id returns false without touching state, and a
        // value of the wrong type fails the cast.
        if (5 == variableId) {
            setViewModel((GalleryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(GalleryViewModel newVal) {

        this.viewModel = newVal;
        synchronized (this) {
            this.dirtyFlags |= (long) 1;
        }
        b(5);
        k();
    }

    @Override
    public final void onItemClick(int index, View view) {

        // Each case reads viewModel at click time and skips while it is null. Number 1 builds
        // OnBackClickedCoroutine, 2 builds OnShowListBucketCoroutine and 3 builds
        // OnHideListBucketCoroutine, each passed to R along with the result of C on the model.
        switch (index) {
            case 1:
                final GalleryViewModel cvm1 = this.viewModel;
                if (cvm1 != null) {
                    k.a.a.c.a_2.R(i.k.b.e.C(cvm1), null, null, new OnBackClickedCoroutine(cvm1, null), 3, null);
                }
                break;
            case 2:
                final GalleryViewModel cvm2 = this.viewModel;
                if (cvm2 != null) {
                    k.a.a.c.a_2.R(i.k.b.e.C(cvm2), null, null, new OnShowListBucketCoroutine(cvm2, null), 3, null);
                }
                break;
            case 3:
                final GalleryViewModel cvm3 = this.viewModel;
                if (cvm3 != null) {
                    k.a.a.c.a_2.R(i.k.b.e.C(cvm3), null, null, new OnHideListBucketCoroutine(cvm3, null), 3, null);
                }
                break;
        }
    }

    /**
     * Maps layout view ids to slots 4 to 10 of the lookup array. The private constructor casts
     * each slot to the type its position expects, so these numbers and those casts must change
     * together.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.v_line, 4);
        viewIdIndexes.put(R.id.progress_bar, 5);
        viewIdIndexes.put(R.id.rv_gallery, 6);
        viewIdIndexes.put(R.id.bannerContainer, 7);
        viewIdIndexes.put(R.id.layout_empty, 8);
        viewIdIndexes.put(R.id.layout_bucket, 9);
        viewIdIndexes.put(R.id.rv_bucket, 10);
    }
}
