/*
 * Binds one bucket row: a Bucket supplies the thumbnail URI, name, count text and selected state,
 * and a BucketSelectionListener receives row clicks. Setters store the object, OR a bit into
 * dirtyFlags (1 for the Bucket, 2 for the listener; the constructor sets 4) and call b and k.
 * executeBindings snapshots the bits and refreshes the thumbnail, icon, background, count and
 * title on bit 1 or 4. It attaches rootClickListener to the root layout only on bit 4. The
 * listener is read at click time, so changing it alone updates no view.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import i.n.ViewDataBinding;

import app.data.Bucket;
import app.ui.callbacks.BucketSelectionListener;
import app.ui.listener.IndexClickListener;

import com.ellanex.dev.plantidentify.R;

public class BucketItemBinding extends ItemDetailBinding implements IndexClickListener.ItemClickCallback {
    public final View.OnClickListener rootClickListener;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final TextView labelView;

    public BucketItemBinding(i.n.c bindingComponent, View root) {
        // Five slots, indices 0 to 4, are read by the private constructor; no id map is passed.
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 5, null));
    }

    // The layout's views are mapped once and then handed to the base binding
    private BucketItemBinding(i.n.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[2],
                (TextView) bindings[3]);

        this.dirtyFlags = -1L;

        imageThumb.setTag((Object) null);
        iconView.setTag((Object) null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);

        this.labelView = (TextView) bindings[4];
        this.labelView.setTag((Object) null);

        textTitle.setTag((Object) null);

        root.setTag(R.id.dataBinding, this);

        this.rootClickListener = new IndexClickListener(this, 1);
        synchronized (this) {
            // Bit 4 is the first-pass flag that makes executeBindings both fill the views and hook
            // up the root click listener.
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

        Bucket viewModel = itemViewModel;

        // Defaults used when itemViewModel is null: no count, title or image, and the unselected
        // icon.
        String stringOfCount = null;
        Uri imageUri = null;
        int isSelected = 0;
        String textTitleStr = null;
        Drawable iconViewDrawable = null;

        // Mask 5 is bits 1 and 4, so a new Bucket or the first pass recomputes the row; a listener
        // change (bit 2) alone skips this.
        if ((dirtyFlags & 5L) != 0L) {

            if (viewModel != null) {
                isSelected = viewModel.isSelected() ? 1 : 0;
                // For example, a count of 12 becomes the label text "12".
                String countStr = String.valueOf(viewModel.getCount());

                stringOfCount = countStr;
                textTitleStr = viewModel.getName();
                imageUri = viewModel.getFirstImage();
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (isSelected != 0) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // isSelected holds 1 or 0 from the Bucket and picks ic_bucket_selected or
            // ic_bucket_unselected, loaded through the icon view's context.
            iconViewDrawable = isSelected != 0 ? AppCompatResources.getDrawable(iconView.getContext(),
                    R.drawable.ic_bucket_selected)
                    : AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_bucket_unselected);
        }

        if ((dirtyFlags & 5L) != 0L) {

            j.e.b.d.a_2.w0(this.imageThumb, imageUri);
            this.iconView.setImageDrawable(iconViewDrawable);
            // Selected buckets get a tinted background, unselected ones none
            if (viewModel != null) {
                // A null Bucket leaves the background untouched; the selected state is read again
                // from the model rather than from the local flag.
                if (!viewModel.isSelected()) {
                    this.rootLayout.setBackground(null);
                } else {
                    Context context = this.rootLayout.getContext();
                    this.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.athens_gray, null));
                }
            }
            i.k.b.e.P(this.labelView, stringOfCount);
            i.k.b.e.P(this.textTitle, textTitleStr);
        }

        if ((dirtyFlags & 4L) != 0L) {
            // Runs on the first pass only, since bit 4 is set nowhere but the constructor.
            j.e.b.d.a_2.y0(this.rootLayout, rootClickListener);
        }
    }


    @Override
    public boolean setVariable(int code, Object object) {
        // Code 2 takes the Bucket and code 3 the listener; any other code returns false so the
        // caller knows it was not handled.
        switch (code) {

            case 2:
                this.itemViewModel = (Bucket) object;
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                this.b(2);
                this.k();
                return true;

            case 3:
                this.itemData = (BucketSelectionListener) object;
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                this.b(3);
                this.k();
                return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int id, View view) {
        Bucket itemViewModel = this.itemViewModel;
        BucketSelectionListener itemData = this.itemData;
        // True when a listener is set; the Bucket passed on may still be null, and the click id is
        // not used.
        boolean isItemDataNull = itemData != null;

        if (isItemDataNull) {
            itemData.onBucketSelected(itemViewModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
