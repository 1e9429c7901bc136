/*
 * Binds the crop screen onto the views CropFragmentBinding holds. The constructor casts slots of
 * the bindings array into those views, and the only variable, the CropViewModel, is set through
 * l() or setViewModel. Five IndexClickListeners with ids 1 to 5 are attached in d() on the first
 * pass. Each click goes through onItemClick, which reads the current view model and either calls
 * onBackClicked or starts an action on it. mDirtyFlags records pending work under the instance
 * lock.
 */
package app.ui.binding;

import android.view.View;

import i.n.ViewDataBinding;

import com.ellanex.dev.plantidentify.R;

import app.crop.DoneClickedAction;
import app.crop.FlipClickedAction;
import app.crop.RotateLtrAction;
import app.crop.RotateRtlAction;
import app.ui.listener.IndexClickListener;

public class CropActivityBinding extends CropFragmentBinding implements IndexClickListener.ItemClickCallback  {

    /**
     * R.id.csl_tb, cropImage, rv_ratio and view_blocking are keyed to slots 6, 7, 8 and 9, which
     * the constructor casts to the toolbar content, CropImageView, RecyclerView and blocking View.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.csl_tb, 6);
        sViewsWithIds.put(R.id.cropImage, 7);
        sViewsWithIds.put(R.id.rv_ratio, 8);
        sViewsWithIds.put(R.id.view_blocking, 9);
    }
    // click listeners
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Ids: mCallback3 carries 1 for rotateButton, mCallback1 2 for cancelText, mCallback2 3 for
     * ratioButton, mCallback4 4 for applyButton and mCallback5 5 for resetButton.
     */
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback5;
    // bit 0: viewModel, bit 1: click listeners
    public long mDirtyFlags = -1L;

    /**
     * Passes 10, one more than slot 9, the highest slot the private constructor reads.
     */
    public CropActivityBinding(i.n.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 10, sViewsWithIds));
    }

    private CropActivityBinding(i.n.c bindingComponent, View root,
                                Object[] bindings) {
        // Slot 0 becomes toolbarLayout and slot 6 the toolbarContent argument. Slots 1 to 5 become
        // rotateButton, cancelText, ratioButton, applyButton and resetButton, in that order.
        super(bindingComponent , root, 0
                , (com.theartofdev.edmodo.cropper.CropImageView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (com.baseandroid.baselibrary.widgets.RippleImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.baseandroid.baselibrary.widgets.RippleTextView) bindings[3]
                , (com.baseandroid.baselibrary.widgets.RippleTextView) bindings[5]
                , (com.baseandroid.baselibrary.widgets.RippleTextView) bindings[4]
                , (android.view.View) bindings[9]
        );
        this.toolbarLayout.setTag(null);
        this.rotateButton.setTag(null);
        this.cancelText.setTag(null);
        this.ratioButton.setTag(null);
        this.resetButton.setTag(null);
        this.applyButton.setTag(null);
        // Stores this binding on the root so it can be fetched with getTag(R.id.dataBinding).
        root.setTag(R.id.dataBinding, this);
        this.mCallback4 = new IndexClickListener(this, 4);
        this.mCallback5 = new IndexClickListener(this, 5);
        this.mCallback1 = new IndexClickListener(this, 2);
        this.mCallback2 = new IndexClickListener(this, 3);
        this.mCallback3 = new IndexClickListener(this, 1);
        // Only bit 1 is set, so the first d() attaches all five listeners. Bit 0 stays clear until
        // setViewModel runs.
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        k();
    }

    @Override
    public boolean f() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean l(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.ellanex.dev.plantidentify.ui.crop.CropViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.ellanex.dev.plantidentify.ui.crop.CropViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        b(5);
        k();
    }

    @Override
    public void d() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            j.e.b.d.a_2.y0(this.rotateButton, this.mCallback3);
            j.e.b.d.a_2.y0(this.cancelText, this.mCallback1);
            j.e.b.d.a_2.y0(this.ratioButton, this.mCallback2);
            j.e.b.d.a_2.y0(this.resetButton, this.mCallback5);
            j.e.b.d.a_2.y0(this.applyButton, this.mCallback4);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int id, View view) {
        // Every branch copies the view model to a local and skips the click when it is null. Id 1,
        // from rotateButton, calls onBackClicked() directly. The other ids hand a new action,
        // built from the model and null, to k.a.a.c.a_2.R along with i.k.b.e.C(viewModel) and 3.
        if (id == 1) {
            // viewModel
            com.ellanex.dev.plantidentify.ui.crop.CropViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.onBackClicked();
            }
        }
        else if (id == 5) {
            // viewModel
            com.ellanex.dev.plantidentify.ui.crop.CropViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Id 5 comes from resetButton and starts RotateLtrAction.
                k.a.a.c.a_2.R(i.k.b.e.C(viewModel), null, null, new RotateLtrAction(viewModel, null), 3, null);
            }
        }
        else if (id == 2) {
            // viewModel
            com.ellanex.dev.plantidentify.ui.crop.CropViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Id 2 comes from cancelText and starts DoneClickedAction.
                k.a.a.c.a_2.R(i.k.b.e.C(viewModel), null, null, new DoneClickedAction(viewModel, null), 3, null);
            }
        }
        else if (id == 4) {
            // viewModel
            com.ellanex.dev.plantidentify.ui.crop.CropViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Id 4 comes from applyButton and starts RotateRtlAction.
                k.a.a.c.a_2.R(i.k.b.e.C(viewModel), null, null, new RotateRtlAction(viewModel, null), 3, null);
            }
        }
        else if (id == 3) {
            // viewModel
            com.ellanex.dev.plantidentify.ui.crop.CropViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Id 3 comes from ratioButton and starts FlipClickedAction.
                k.a.a.c.a_2.R(i.k.b.e.C(viewModel), null, null, new FlipClickedAction(viewModel, null), 3, null);
            }
        }
    }
}
