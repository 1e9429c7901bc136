/*
 * Binds a two-button card to a RateDialogCallback: on the first executeBindings pass, buttonLeft
 * gets discardClickListener and buttonRight gets contentClickListener. Both listeners are built
 * with this binding and an id matching an onItemClick branch. Id 1 calls onDismissed and id 2
 * calls onRated, and each is skipped when no callback is set. setDialogViewModel stores the
 * callback and ORs bit 1; no view is refreshed from it, since the callback is read only at click
 * time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import i.n.ViewDataBinding;

import app.ui.dialogs.RateDialogCallback;
import app.ui.listener.IndexClickListener;

import com.baseandroid.baselibrary.widgets.RippleTextView;
import com.ellanex.dev.plantidentify.R;

public class FeedbackCardBinding extends ConfirmDialogBinding implements IndexClickListener.ItemClickCallback {
    public static final int BIND_DIALOG = 3;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener contentClickListener;
    public final View.OnClickListener discardClickListener;

    public long dirtyFlags;
    /**
     * Id-to-slot map for views found by id: iv_discard in 3, tv_label in 4 and tv_content in 5,
     * matching the casts in the private constructor.
     */
    public static final SparseIntArray viewIdsMap;

    static {
        SparseIntArray arr = new SparseIntArray();
        viewIdsMap = arr;
        arr.put(R.id.iv_discard, 3);
        arr.put(R.id.tv_label, 4);
        arr.put(R.id.tv_content, 5);
    }

    public FeedbackCardBinding(i.n.c bindingComponent, View root) {
        // Six slots, 0 through 5, are read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 6, FeedbackCardBinding.viewIdsMap));
    }

    // The layout's views are mapped once and then handed to the base binding
    private FeedbackCardBinding(i.n.c bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: slot 3 goes first, then slots 1, 5, 2 and 4.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[3],
                (RippleTextView) bindings[1],
                (TextView) bindings[5],
                (RippleTextView) bindings[2],
                (TextView) bindings[4]);

        this.dirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);

        buttonLeft.setTag((Object) null);
        buttonRight.setTag((Object) null);

        root.setTag(R.id.dataBinding, this);

        // Id 1 pairs with the onDismissed branch of onItemClick, and id 2 with onRated.
        this.discardClickListener = new IndexClickListener(this, 1);
        this.contentClickListener = new IndexClickListener(this, 2);
        synchronized (this) {
            // Bit 2 is set only here, so the buttons receive their listeners once.
            this.dirtyFlags = 2L;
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

        if ((dirtyFlags & 2L) != 0L) {
            j.e.b.d.a_2.y0(this.buttonLeft, discardClickListener);
            j.e.b.d.a_2.y0(this.buttonRight, contentClickListener);
        }
    }

    @Override
    public boolean setVariable(int code, Object object) {
        // 3 is BIND_DIALOG; other codes are refused with false.
        if (3 == code) {
            this.setDialogViewModel((RateDialogCallback) object);
            return true;
        }
        return false;
    }

    @Override
    public void setDialogViewModel(RateDialogCallback callback) {
        dialogViewModel = callback;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        b(BIND_DIALOG);
        k();
    }

    @Override
    public final void onItemClick(int id, View view) {
        boolean dialogViewModelNull = false;
        // Ids other than 1 and 2 fall through and do nothing.
        switch (id) {
            case 1:
                RateDialogCallback dialogViewModel = this.dialogViewModel;
                dialogViewModelNull = dialogViewModel != null;
                if (dialogViewModelNull) {
                    dialogViewModel.onDismissed();
                }
                return;

            case 2:
                RateDialogCallback mDialogViewModel = this.dialogViewModel;
                dialogViewModelNull = mDialogViewModel != null;

                if (dialogViewModelNull) {
                    mDialogViewModel.onRated();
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
