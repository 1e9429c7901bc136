/*
 * Abstract gallery-screen binding. It holds the loading bar, empty-state and content layouts,
 * camera and cancel buttons, album and photo lists, action bar, ad container and dim view, plus
 * the current GalleryViewModel. A concrete binding supplies the views through the constructor and
 * gives setViewModel its body.
 */
package app.ui.binding;

import android.view.View;

import i.n.ViewDataBinding;

import com.ellanex.dev.plantidentify.ui.gallery.GalleryViewModel;

public abstract class GalleryFragmentBinding extends ViewDataBinding {

    // views
    public final androidx.core.widget.ContentLoadingProgressBar loadingBar;
    public final android.widget.RelativeLayout emptyStateLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final com.baseandroid.baselibrary.widgets.RippleImageView cameraButton;
    public final androidx.recyclerview.widget.RecyclerView albumList;
    public final android.widget.LinearLayout actionBar;
    public final android.widget.FrameLayout adContainer;
    public final View dimView;
    public final androidx.recyclerview.widget.RecyclerView photoList;
    public final com.baseandroid.baselibrary.widgets.RippleTextView cancelButton;
    /**
     * Public and not final. This class declares setViewModel without a body, so storing the model
     * is up to the concrete binding.
     */
    public GalleryViewModel viewModel;

    /**
     * Views are matched by position, and the parameter order differs from the field order:
     * emptyStateLayout comes first and dimView last, and the two RecyclerViews come as photoList
     * then albumList. Each view is stored as passed, with no null check.
     */
    public GalleryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout emptyStateLayout
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , com.baseandroid.baselibrary.widgets.RippleImageView cameraButton
            , android.widget.FrameLayout adContainer
            , android.widget.LinearLayout actionBar
            , androidx.core.widget.ContentLoadingProgressBar loadingBar
            , androidx.recyclerview.widget.RecyclerView photoList
            , androidx.recyclerview.widget.RecyclerView albumList
            , com.baseandroid.baselibrary.widgets.RippleTextView cancelButton
            , View dimView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingBar = loadingBar;
        this.emptyStateLayout = emptyStateLayout;
        this.contentLayout = contentLayout;
        this.cameraButton = cameraButton;
        this.albumList = albumList;
        this.actionBar = actionBar;
        this.adContainer = adContainer;
        this.dimView = dimView;
        this.photoList = photoList;
        this.cancelButton = cancelButton;
    }

    public abstract void setViewModel(GalleryViewModel ViewModel);
}
