/*
 * Abstract crop-screen binding holding the crop view, toolbar, buttons, ratio list and blocking
 * view, plus the current CropViewModel. A subclass such as CropActivityBinding casts each view out
 * of its bindings array and passes it to the constructor, then attaches listeners and sets
 * viewModel through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import i.n.ViewDataBinding;

import com.ellanex.dev.plantidentify.ui.crop.CropViewModel;

public abstract class CropFragmentBinding extends ViewDataBinding {

    // views
    public final com.theartofdev.edmodo.cropper.CropImageView cropImage;
    public final androidx.constraintlayout.widget.ConstraintLayout toolbarLayout;
    public final com.baseandroid.baselibrary.widgets.RippleImageView rotateButton;
    public final TextView cancelText;
    public final androidx.recyclerview.widget.RecyclerView ratioList;
    public final com.baseandroid.baselibrary.widgets.RippleTextView ratioButton;
    public final com.baseandroid.baselibrary.widgets.RippleTextView resetButton;
    public final com.baseandroid.baselibrary.widgets.RippleTextView applyButton;
    public final View blockingView;
    /**
     * Starts null. CropActivityBinding's click handlers read it at click time and skip the click
     * while it is null.
     */
    public CropViewModel viewModel;

    /**
     * The first three arguments go straight to ViewDataBinding. Views are matched by position, and
     * parameter order differs from field order, so a caller must follow the parameters; nothing is
     * null-checked.
     */
    public CropFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.theartofdev.edmodo.cropper.CropImageView cropImage
            , androidx.constraintlayout.widget.ConstraintLayout toolbarLayout
            , androidx.constraintlayout.widget.ConstraintLayout toolbarContent
            , com.baseandroid.baselibrary.widgets.RippleImageView rotateButton
            , TextView cancelText
            , androidx.recyclerview.widget.RecyclerView ratioList
            , com.baseandroid.baselibrary.widgets.RippleTextView ratioButton
            , com.baseandroid.baselibrary.widgets.RippleTextView resetButton
            , com.baseandroid.baselibrary.widgets.RippleTextView applyButton
            , View blockingView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropImage = cropImage;
        this.toolbarLayout = toolbarLayout;
        this.rotateButton = rotateButton;
        this.cancelText = cancelText;
        this.ratioList = ratioList;
        this.ratioButton = ratioButton;
        this.resetButton = resetButton;
        this.applyButton = applyButton;
        this.blockingView = blockingView;
    }

    /**
     * CropActivityBinding implements this by storing the model, setting dirty bit 0 and calling
     * b(5) and then k().
     */
    public abstract void setViewModel(CropViewModel ViewModel);
}
