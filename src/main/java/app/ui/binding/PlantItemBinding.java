/*
 * Binds one history row. l() sets a PlantModel item and a HistoryAdapter.HistoryListener callback,
 * and d() turns the item into the thumbnail, selection icon, formatted date and name. d() also
 * attaches three IndexClickListeners on the first pass. Clicks come back through onItemClick,
 * which reads item and callback at that moment and forwards a tap on the pin button, delete button
 * or row layout to the callback. mDirtyFlags, guarded by the instance lock, records which of item,
 * callback and listeners still need applying.
 */
package app.ui.binding;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import i.n.ViewDataBinding;

import com.ellanex.dev.plantidentify.R;

import app.ui.listener.IndexClickListener;

public class PlantItemBinding extends SwipeItemBindingBase implements IndexClickListener.ItemClickCallback  {

    // views
    public final com.baseandroid.baselibrary.widgets.AlphaImageView deleteButton;
    public final com.baseandroid.baselibrary.widgets.AlphaImageView pinButton;
    // click listeners
    public final android.view.View.OnClickListener mCallback3;
    /**
     * mCallback1 (id 1) goes on pinButton, mCallback2 (id 2) on deleteButton and mCallback3 (id 3)
     * on itemLayout.
     */
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;
    public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;
    public final androidx.appcompat.widget.AppCompatImageView selectedIcon;
    // bit 0: item, bit 1: callback, bit 2: click listeners
    public long mDirtyFlags = -1L;

    /**
     * Passes 8 slots and no id map; the private constructor reads slots 0 to 7.
     */
    public PlantItemBinding(i.n.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 8, null));
    }

    private PlantItemBinding(i.n.c bindingComponent, View root,
                             Object[] bindings) {
        // Slot 4 is imageView and slot 0 swipeLayout, and slots 6 and 5 are the two TextViews
        // handed to SwipeItemBindingBase. Slots 1, 2, 3 and 7 are taken below for the pin button,
        // delete button, row layout and selection icon.
        super(bindingComponent , root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (com.chauthai.swipereveallayout.SwipeRevealLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        this.imageView.setTag(null);
        this.pinButton = (com.baseandroid.baselibrary.widgets.AlphaImageView) bindings[1];
        this.pinButton.setTag(null);
        this.deleteButton = (com.baseandroid.baselibrary.widgets.AlphaImageView) bindings[2];
        this.deleteButton.setTag(null);
        this.itemLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.itemLayout.setTag(null);
        this.selectedIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.selectedIcon.setTag(null);
        this.swipeLayout.setTag(null);
        this.titleView.setTag(null);
        this.detailView.setTag(null);
        // Stores this binding on the root so it can be fetched with getTag(R.id.dataBinding).
        root.setTag(R.id.dataBinding, this);
        this.mCallback3 = new IndexClickListener(this, 3);
        this.mCallback1 = new IndexClickListener(this, 1);
        this.mCallback2 = new IndexClickListener(this, 2);
        // Only bit 2 is set, so the first d() attaches the listeners, and since 0x5 covers bit 2
        // it also binds the item. With the item still null, that gives the ic_no_image
        // placeholder, an ic_unselected icon hidden as GONE, and null title and detail text.
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        k();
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
            item = (app.data.PlantModel) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            b(2);
            k();
        }
        else if (3 == variableId) {
            // Bit 1 is in neither mask d() tests, so no view changes; onItemClick reads
            // this.callback when a click happens.
            callback = (app.ui.home.HistoryAdapter.HistoryListener) variable;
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

    @Override
    public void d() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUrlPhoto = null;
        android.graphics.drawable.Drawable selectedIconAndroidDrawableIcUnselectedSelectedIconAndroidDrawableIcSelected = null;
        java.lang.String itemName = null;
        int selectedIconAndroidVisibility = 0;
        app.data.PlantModel item = this.item;
        boolean itemIsSelected = false;
        boolean itemIsSaved = false;
        java.lang.String ItemDateHhMmDdMMYyyy = null;

        // Mask 0x5 means an item change or the first pass. The icon image follows isSelected
        // (ic_selected or ic_unselected), while its visibility follows isSaved: VISIBLE when
        // saved, GONE otherwise.
        if ((dirtyFlags & 0x5L) != 0) {
                    if (item != null) {
                        // read item.urlPhoto
                        itemUrlPhoto = item.urlPhoto;
                        // read item.isSelected
                        itemIsSelected = item.isSelected;
                        // read item.name
                        itemName = item.name;
                        // read item.isSaved
                        itemIsSaved = item.isSaved;
                    }

                        // read (item.isSelected) ? (@drawable/ic_selected) : (@drawable/ic_unselected)
            selectedIconAndroidDrawableIcUnselectedSelectedIconAndroidDrawableIcSelected = itemIsSelected
                    ? AppCompatResources.getDrawable(selectedIcon.getContext(), R.drawable.ic_selected)
                    : AppCompatResources.getDrawable(selectedIcon.getContext(), R.drawable.ic_unselected);
            // read (item.isSaved) ? (View.VISIBLE) : (View.GONE)
            selectedIconAndroidVisibility = itemIsSaved
                    ? View.VISIBLE
                    : View.GONE;

                // For a null item the date text stays null. Otherwise item.date and the pattern go
                // to i.x.a_2.k along with null and 4.
                if(item != null) {
                        // read item.date formatted as "hh:mm dd/MM/yyyy"
                        ItemDateHhMmDdMMYyyy = i.x.a_2.k(item.date, "hh:mm dd/MM/yyyy", null, 4);
                    }
                }
        // Repeats the 0x5 test to push the computed values into the views; the corner radius is
        // R.dimen._3sdp truncated to int.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageView imageView = this.imageView;
            Context context = imageView.getContext();
            int cornerRadius = (int) context.getResources().getDimension(R.dimen._3sdp);
            Object imageSource;
            int errorDrawable;
            int defaultsMask;
            if (itemUrlPhoto == null) {
                // no photo: the placeholder drawable itself is loaded
                imageSource = R.drawable.ic_no_image;
                defaultsMask = 12;
                errorDrawable = 0;
            } else {
                // A present URL is parsed as a Uri and given ic_no_image as the error drawable,
                // with 4 in place of the 12 used in the placeholder case.
                imageSource = Uri.parse(itemUrlPhoto);
                errorDrawable = R.drawable.ic_no_image;
                defaultsMask = 4;
            }
            i.x.a_2.D(imageView, imageSource, cornerRadius, 0, errorDrawable, defaultsMask);
            selectedIcon.setImageDrawable(selectedIconAndroidDrawableIcUnselectedSelectedIconAndroidDrawableIcSelected);
            this.selectedIcon.setVisibility(selectedIconAndroidVisibility);
            // The title view gets the formatted date and the detail view the plant name, both
            // through i.k.b.e.P.
            i.k.b.e.P(this.titleView, ItemDateHhMmDdMMYyyy);
            i.k.b.e.P(this.detailView, itemName);
        }
        // Bit 2 is set only by the constructor, so the three listeners are attached once, on the
        // first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            j.e.b.d.a_2.y0(this.pinButton, this.mCallback1);
            j.e.b.d.a_2.y0(this.deleteButton, this.mCallback2);
            j.e.b.d.a_2.y0(this.itemLayout, this.mCallback3);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int id, View view) {
        // Id 3, from itemLayout, needs both callback and swipeLayout to be non-null. It reports
        // whether the swipe layout is closed, together with the item; the item is passed even when
        // null.
        if (id == 3) {
            // item
            app.data.PlantModel item = this.item;
            // callback
            app.ui.home.HistoryAdapter.HistoryListener Callback = this.callback;
            // Callback != null
            boolean CallbackJavaLangObjectNull = false;

            CallbackJavaLangObjectNull = (Callback) != (null);
            if (CallbackJavaLangObjectNull) {
                // swipeLayout
                com.chauthai.swipereveallayout.SwipeRevealLayout swipeLayout = this.swipeLayout;
                if (swipeLayout != null) {
                    Callback.onSwipeStateChanged(swipeLayout.isClosed(), item);
                }
            }
        }
        else if (id == 2) {
            // item
            app.data.PlantModel item = this.item;
            // callback
            app.ui.home.HistoryAdapter.HistoryListener Callback = this.callback;
            // Callback != null
            boolean CallbackJavaLangObjectNull = false;

            CallbackJavaLangObjectNull = (Callback) != (null);
            if (CallbackJavaLangObjectNull) {
                // Id 2, from deleteButton, passes the current item, possibly null, to
                // onItemDeleted.
                Callback.onItemDeleted(item);
            }
        }
        else if (id == 1) {
            // item
            app.data.PlantModel item = this.item;
            // callback
            app.ui.home.HistoryAdapter.HistoryListener Callback = this.callback;
            // Callback != null
            boolean CallbackJavaLangObjectNull = false;

            CallbackJavaLangObjectNull = (Callback) != (null);
            if (CallbackJavaLangObjectNull) {
                // Id 1, from pinButton, passes the current item to onItemClicked.
                Callback.onItemClicked(item);
            }
        }
    }
}
