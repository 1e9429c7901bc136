/*
 * Binds one image tile: a UriModel supplies the URI shown in imageView, and a
 * BucketSelectionListener receives clicks. Clicking the image routes to onImageSelected and
 * clicking actionView routes to onImageDeselected. Both pass the current item, and only when a
 * listener is set. Setters OR dirtyFlags bit 1 for the item or bit 2 for the listener. The
 * constructor sets bit 4, which hooks up both click listeners on the first pass.
 */
package app.ui.binding;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import i.n.ViewDataBinding;

import app.data.UriModel;
import app.ui.callbacks.BucketSelectionListener;
import app.ui.listener.IndexClickListener;

import com.baseandroid.baselibrary.widgets.RippleImageView;
import com.ellanex.dev.plantidentify.R;

public class ImageItemBinding extends ImageItemBindingBase implements IndexClickListener.ItemClickCallback {

    /**
     * These are click ids for the two listeners, not setVariable codes; setVariable uses 2 for the
     * item and 3 for the callback.
     */
    public static final int BIND_DATA = 1;
    public static final int BIND_CALLBACK = 2;

    public final View.OnClickListener actionClickListener;
    public final View.OnClickListener imageClickListener;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final RippleImageView actionView;
    public final AppCompatImageView imageView;

    public ImageItemBinding(i.n.c bindingComponent, View root) {
        // Three slots: the root, image and action view at indices 0 to 2.
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 3, null));
    }

    // The layout's views are mapped once before the base binding is built
    private ImageItemBinding(i.n.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.dirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);

        this.imageView = (AppCompatImageView) bindings[1];
        this.imageView.setTag((Object) null);

        this.actionView = (RippleImageView) bindings[2];
        this.actionView.setTag((Object) null);

        root.setTag(R.id.dataBinding, this);

        this.actionClickListener = new IndexClickListener(this, BIND_CALLBACK);
        this.imageClickListener = new IndexClickListener(this, BIND_DATA);

        synchronized (this) {
            // Bit 4 appears only here, so the first executeBindings attaches both listeners and
            // also passes the URI.
            this.dirtyFlags = 4L;
        }
        k();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Uri uri = null;

        UriModel mItem = this.item;
        // Mask 5 (bits 1 and 4) reads the URI on the first pass or after a new item; a null item
        // leaves it null.
        if ((dirtyFlags & 5L) != 0L) {
            if (mItem != null) {
                uri = mItem.getUri();
            }
        }

        // Listeners are attached before the URI is passed to w0 on the same first pass.
        if ((dirtyFlags & 4L) != 0L) {
            j.e.b.d.a_2.y0(this.imageView, imageClickListener);
            j.e.b.d.a_2.y0(this.actionView, actionClickListener);
        }

        if ((dirtyFlags & 5L) != 0L) {
            j.e.b.d.a_2.w0(this.imageView, uri);
        }
    }

    @Override
    public boolean setVariable(int code, Object object) {
        switch (code) {

            case 2:
                this.item = (UriModel) object;
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                b(2);
                this.k();
                return true;

            case 3:
                this.callback = (BucketSelectionListener) object;
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                b(3);
                this.k();
                return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int id, View view) {
        boolean callbackNull = false;
        // Id 1 is the image and id 2 the action view; the item handed over may be null, and other
        // ids do nothing.
        switch (id) {

            case BIND_DATA:
                UriModel item = this.item;
                BucketSelectionListener mCallback = this.callback;
                callbackNull = mCallback != null;

                if (callbackNull) {
                    mCallback.onImageSelected(item);
                }
                return;

            case BIND_CALLBACK:
                UriModel uriModel = this.item;
                BucketSelectionListener callback = this.callback;
                callbackNull = callback != null;

                if (callbackNull) {
                    callback.onImageDeselected(uriModel);
                }
                return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

}
