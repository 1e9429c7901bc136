/*
 * Holds the CropRatio and CropRatioListener that SingleTextBinding.setVariable fills and that its
 * executeBindings and click handler read.
 */
package app.ui.binding;

import android.view.View;

import i.n.ViewDataBinding;

import app.data.CropRatio;
import app.ui.callbacks.CropRatioListener;

public abstract class BucketItemBindingBase extends ViewDataBinding {
    public CropRatio item;
    public CropRatioListener callback;

    public BucketItemBindingBase(Object component, View root, int index) {
        super(component, root, index);
    }
}
