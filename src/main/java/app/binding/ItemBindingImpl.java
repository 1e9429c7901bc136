/*
 * Binding for a single ConstraintLayout row that tracks pending work in dirtyFlags: the
 * constructor marks it dirty and tags the root, l accepts variable ids 2 and 3, d clears the flags
 * and f reports whether any remain.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import i.n.ViewDataBinding;

import app.adapter.ItemData;
import app.model.ListItem;

import com.ellanex.dev.plantidentify.R;

public class ItemBindingImpl extends ViewBindingBase {


    public final ConstraintLayout root;

    public long dirtyFlags = -1;


    public ItemBindingImpl(i.n.c bindingComponent,
                           View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.i(bindingComponent, root, 1, null);


        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);


        // Tagging the root with this binding under R.id.dataBinding lets the binding be found
        // again from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        k();
    }


    @Override
    public boolean l(int variableId, Object variable) {


        if (2 == variableId) {
            // Only type-checked; no view reads it
            final ListItem item = (ListItem) variable;
        } else if (3 == variableId) {

            // Casts to ItemData, so a value of another type throws ClassCastException; any id
            // other than 2 or 3 returns false.
            this.item = (ItemData) variable;
        } else {
            return false;
        }
        return true;
    }


    @Override
    public void d() {

        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }


    @Override
    public boolean f() {


        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }


        return false;
    }


}
