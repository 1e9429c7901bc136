/*
 * Holds the UriModel and BucketSelectionListener that ImageItemBinding.setVariable stores and that
 * its executeBindings and click handler read.
 */
package app.ui.binding;

import android.view.View;

import i.n.ViewDataBinding;

import app.data.UriModel;
import app.ui.callbacks.BucketSelectionListener;

public abstract class ImageItemBindingBase extends ViewDataBinding {
    public UriModel item;
    public BucketSelectionListener callback;

    public ImageItemBindingBase(Object component, View root, int index) {
        super(component, root, index);
    }
}
