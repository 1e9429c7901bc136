package i.n;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Stands for androidx.databinding.ViewDataBinding under the member names the app's binding classes
 * use (i = mapBindings, k = requestRebind, b = notifyPropertyChanged, e = executePendingBindings,
 * c = the root view, d/f/l = executeBindings/hasPendingBindings/setVariable), handing on to it.
 */
public abstract class ViewDataBinding extends androidx.databinding.ViewDataBinding {
    /** The root view (getRoot()). */
    public final View c;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.c = root;
    }

    public static Object[] i(Object bindingComponent, View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings((DataBindingComponent) bindingComponent, root, numBindings, null, viewsWithIds);
    }

    protected void k() {
        requestRebind();
    }

    public void b(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    public void e() {
        executePendingBindings();
    }

    /** executeBindings under its short name; a binding overrides one of the two. */
    protected void d() {
    }

    @Override
    protected void executeBindings() {
        d();
    }

    /** hasPendingBindings under its short name; a binding overrides one of the two. */
    public boolean f() {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return f();
    }

    /** True while l and setVariable hand on to each other, so that one not overridden stops. */
    private boolean handingOn;

    /** setVariable under its short name; a binding overrides one of the two. */
    public boolean l(int variableId, Object value) {
        if (handingOn) return false;
        handingOn = true;
        try {
            return setVariable(variableId, value);
        } finally {
            handingOn = false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (handingOn) return false;
        handingOn = true;
        try {
            return l(variableId, value);
        } finally {
            handingOn = false;
        }
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
