/*
 * Binding base that adds a public item field, written by ItemBindingImpl.l for variable id 3, and
 * forwards its constructor arguments unchanged.
 */
package app.binding;

import android.view.View;

import i.n.ViewDataBinding;

import app.adapter.ItemData;

public abstract class ViewBindingBase extends ViewDataBinding {
    public ItemData item;


    public ViewBindingBase(Object bindingComponent,
                           View root,
                           int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
