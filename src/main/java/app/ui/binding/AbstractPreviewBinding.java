/*
 * Declares the photo preview screen's root, close and save views plus its view model field.
 * PreviewBinding fills these and implements setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import i.n.ViewDataBinding;

import com.baseandroid.baselibrary.widgets.AlphaImageView;
import com.baseandroid.baselibrary.widgets.RippleImageView;
import com.ellanex.dev.plantidentify.ui.preview.PreviewViewModel;

public abstract class AbstractPreviewBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final RippleImageView closeButton;
    public final AlphaImageView saveButton;
    public PreviewViewModel viewModel;

    /**
     * imageView becomes closeButton and saveButton2 becomes saveButton. PreviewBinding passes
     * lookup slot 4 as the close button and slot 1 as the save button.
     */
    public AbstractPreviewBinding(Object component, View root, int i, ConstraintLayout constraintLayout, RippleImageView imageView, AlphaImageView saveButton2) {
        super(component, root, i);
        this.rootLayout = constraintLayout;
        this.closeButton = imageView;
        this.saveButton = saveButton2;
    }

    public abstract void setViewModel(PreviewViewModel cViewModel);
}
