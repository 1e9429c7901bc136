/*
 * Abstract binding base for the rating dialog. Its constructor receives the five star images, the
 * rating row and the maybe-later text from RateDialogBinding, and passes component, root and index
 * to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import i.n.ViewDataBinding;

public abstract class RateDialogBindingBase extends ViewDataBinding {

    public RateDialogBindingBase(Object component, View root, int index, AppCompatImageView imgStar1, AppCompatImageView imgStar2, AppCompatImageView imgStar3, AppCompatImageView imgStar4, AppCompatImageView imgStar5, LinearLayout lnRate, TextView maybeLater) {
        super(component, root, index);
    }
}
