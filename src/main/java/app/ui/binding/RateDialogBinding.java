/*
 * Binds the rating dialog layout, which has no variables. The constructor casts eight slots into
 * the root RelativeLayout plus the star images, rating row and maybe-later text handed to
 * RateDialogBindingBase. dirtyFlags only tracks whether a pass is pending, and executeBindings
 * clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import i.n.ViewDataBinding;

import com.ellanex.dev.plantidentify.R;

public class RateDialogBinding extends RateDialogBindingBase {
    public final RelativeLayout relative;
    public long dirtyFlags;
    /**
     * Slot map for views found by id: lnRate in 1, the five stars in 2 to 6 and maybeLater in 7,
     * with slot 0 left for the root.
     */
    public static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.lnRate, 1);
        viewIdsMap.put(R.id.imgStar1, 2);
        viewIdsMap.put(R.id.imgStar2, 3);
        viewIdsMap.put(R.id.imgStar3, 4);
        viewIdsMap.put(R.id.imgStar4, 5);
        viewIdsMap.put(R.id.imgStar5, 6);
        viewIdsMap.put(R.id.maybeLater, 7);
    }

    public RateDialogBinding(i.n.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 8, RateDialogBinding.viewIdsMap));
    }

    // The layout's views are mapped once and then handed to the base binding
    private RateDialogBinding(i.n.c bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[6],
                (LinearLayout) bindings[1],
                (TextView) bindings[7]);

        this.dirtyFlags = -1L;

        this.relative = (RelativeLayout) bindings[0];
        this.relative.setTag(null);

        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 marks the initial pass as pending.
            this.dirtyFlags = 1L;
        }
        k();
    }

    @Override
    public void executeBindings() {
        // Nothing is pushed to the views, so the pass only clears the flags and hasPendingBindings
        // turns false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int code, Object object) {

        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
