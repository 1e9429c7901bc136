/*
 * Binds one crop-ratio label: a CropRatio supplies the text and the selected state, shown as jade
 * text when selected and silver chalice otherwise. A CropRatioListener gets onCropRatioSelected on
 * click. setVariable code 2 stores the item and ORs bit 1, code 3 stores the listener and ORs bit
 * 2, and the constructor sets bit 4. executeBindings refreshes text and color on bit 1 or 4 and
 * attaches clickListener on bit 4 only.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import i.n.ViewDataBinding;

import app.data.CropRatio;
import app.ui.callbacks.CropRatioListener;
import app.ui.listener.IndexClickListener;

import com.ellanex.dev.plantidentify.R;

public class SingleTextBinding extends BucketItemBindingBase implements IndexClickListener.ItemClickCallback {
    public static final int BIND_DATA = 1;

    public final View.OnClickListener clickListener;
    public long dirtyFlags;
    public final TextView textView;

    public SingleTextBinding(i.n.c bindingComponent, View root) {
        // A single slot: the root itself is the TextView.
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 1, null));
    }

    // The layout's views are mapped once before the base binding is built
    private SingleTextBinding(i.n.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.dirtyFlags = -1L;

        this.textView = (TextView) bindings[0];
        this.textView.setTag((Object) null);

        root.setTag(R.id.dataBinding, this);
        this.clickListener = new IndexClickListener(this, BIND_DATA);
        synchronized (this) {
            // Bit 4 is set only here, so the click listener is attached once, on the first pass.
            this.dirtyFlags = 4L;
        }
        k();
    }

    @Override
    public void executeBindings() {
        boolean isItemSelected = false;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CropRatio item = this.item;
        int textViewTextColor = 0;
        String itemText = null;

        // Mask 5 means a new item or the first pass; a listener change alone (bit 2) leaves text
        // and color as they are.
        if ((dirtyFlags & 5L) != 0L) {

            // With a null item the text stays null and the unselected color applies.
            if (item != null) {
                itemText = item.getText();
                isItemSelected = item.isSelected();
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (isItemSelected) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // Both colors are resolved through the TextView's context.
            textViewTextColor = isItemSelected ? this.textView.getContext().getColor(R.color.color_jade)
                    : this.textView.getContext().getColor(R.color.color_silver_chalice);
        }

        if ((dirtyFlags & 4L) != 0L) {
            j.e.b.d.a_2.y0(this.textView, clickListener);
        }

        if ((dirtyFlags & 5L) != 0L) {
            i.k.b.e.P(this.textView, itemText);
            this.textView.setTextColor(textViewTextColor);
        }

    }

    @Override
    public boolean setVariable(int code, Object object) {
        switch (code) {

            case 2:
                this.item = (CropRatio) object;
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                b(2);
                this.k();
                return true;

            case 3:
                this.callback = (CropRatioListener) object;
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                b(3);
                k();
                return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int id, View view) {
        boolean callbackNullCheck = false;
        CropRatio mItem = this.item;
        CropRatioListener mCallback = this.callback;
        // True when a listener is set; the click id is ignored and the item may be null.
        callbackNullCheck = mCallback != null;

        if (callbackNullCheck) {
            mCallback.onCropRatioSelected(mItem);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
