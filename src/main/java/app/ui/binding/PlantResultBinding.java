/*
 * Binds one identification result row. l() sets the ResultModel item and ResultSelectionListener
 * inherited from BaseItemBinding. d() shows the item's image, name and accuracy text, and attaches
 * the info button's listener on the first pass. A tap on the info button reaches onItemClick,
 * which hands the current item to the listener. Pending work is tracked in mDirtyFlags under the
 * instance lock, with bits 0, 1 and 2 for item, listener and listener attachment.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import i.n.ViewDataBinding;

import com.ellanex.dev.plantidentify.R;

import app.ui.listener.IndexClickListener;

public class PlantResultBinding extends BaseItemBinding implements IndexClickListener.ItemClickCallback  {

    /**
     * R.id.tv_label_accuracy and R.id.iv_info are keyed to slots 5 and 6, which the constructor
     * passes to BaseItemBinding as tvLabelAccuracy and imageView2.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_label_accuracy, 5);
        sViewsWithIds.put(R.id.iv_info, 6);
    }
    // click listener
    public final android.view.View.OnClickListener mCallback1;
    // views
    public final android.view.View infoButton;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView accuracyText;
    // bit 0: item, bit 1: listener, bit 2: click listener
    public long mDirtyFlags = -1L;

    /**
     * Passes 7, one more than slot 6, the highest slot the private constructor reads.
     */
    public PlantResultBinding(i.n.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 7, sViewsWithIds));
    }

    private PlantResultBinding(i.n.c bindingComponent, View root,
                               Object[] bindings) {
        // Slot 1 becomes photoView and slot 2 titleText in BaseItemBinding; slots 0, 3 and 4 are
        // cast below to the root layout, accuracy text and info button.
        super(bindingComponent , root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        this.photoView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.accuracyText = (android.widget.TextView) bindings[3];
        this.accuracyText.setTag(null);
        this.infoButton = (android.view.View) bindings[4];
        this.infoButton.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new IndexClickListener(this, 1);
        // Bit 2 alone starts the first pass: the listener is attached and, through mask 0x5, the
        // null item is bound. That gives the placeholder image, a null title and an accuracy
        // string formatted from 0.0.
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        k();
    }

    @Override
    public void d() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUrlImage = null;
        double itemAccurate = 0;
        app.data.ResultModel item = this.item;
        java.lang.String accuracyTextAndroidResourcesGetStringRTextAccurateItemAccurateToStringString = null;
        java.lang.String itemName = null;

        // For a null item, accurate stays 0 and text_accurate is formatted with Double 0.0. For
        // accurate 87.5 the format argument is Double 87.5, boxed with Double.valueOf.
        if ((dirtyFlags & 0x5L) != 0) {
                    if (item != null) {
                        // read item.urlImage
                        itemUrlImage = item.urlImage;
                        // read item.name
                        itemName = item.name;
                        // read item.accurate
                        itemAccurate = item.accurate;
                    }


                    // read accuracyText.getResources().getString(R.string.text_accurate, item.accurate)
            accuracyTextAndroidResourcesGetStringRTextAccurateItemAccurateToStringString = accuracyText.getResources().getString(R.string.text_accurate, java.lang.Double.valueOf(itemAccurate));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageView photoView = this.photoView;
            Context context = photoView.getContext();
            int cornerRadius = (int) context.getResources().getDimension(R.dimen._3sdp);
            Object imageSource;
            int errorDrawable;
            int defaultsMask;
            if (itemUrlImage == null) {
                // no image path: the placeholder drawable itself is loaded
                imageSource = R.drawable.ic_no_image;
                defaultsMask = 12;
                errorDrawable = 0;
            } else {
                // The image path string is passed as is, without Uri.parse, with ic_no_image as
                // the error drawable and 4.
                imageSource = itemUrlImage;
                errorDrawable = R.drawable.ic_no_image;
                defaultsMask = 4;
            }
            i.x.a_2.D(photoView, imageSource, cornerRadius, 0, errorDrawable, defaultsMask);
            i.k.b.e.P(this.accuracyText, accuracyTextAndroidResourcesGetStringRTextAccurateItemAccurateToStringString);
            i.k.b.e.P(this.titleText, itemName);
        }
        // Attached once, since only the constructor sets bit 2.
        if ((dirtyFlags & 0x4L) != 0) {
            j.e.b.d.a_2.y0(this.infoButton, this.mCallback1);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int id, View view) {
        // item
        app.data.ResultModel item = this.item;
        // listener
        app.ui.callbacks.ResultSelectionListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;


        // The id is not checked; mCallback1 with id 1 is the only listener created here. The click
        // is dropped when listener is null, and item is passed even when null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onResultSelected(item);
        }
    }

    @Override
    public boolean f() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean l(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            item = (app.data.ResultModel) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            b(2);
            k();
        }
        else if (3 == variableId) {
            listener = (app.ui.callbacks.ResultSelectionListener) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            b(3);
            k();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
