/*
 * Binds a DeleteViewModel to the delete dialog. setViewModel stores the model and sets dirty bit
 * 1; d() then copies and clears the dirty bits and refreshes the message, and button clicks come
 * back through onItemClick. The constructor sets dirty bit 2 once to mark the first pass, and that
 * is the only pass that attaches the click listeners. The message uses a plural or a singular
 * string depending on viewModel.hasMultiple, and both click paths do nothing while viewModel is
 * null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import i.n.ViewDataBinding;

import com.baseandroid.baselibrary.widgets.RippleTextView;
import com.ellanex.dev.plantidentify.R;
import com.ellanex.dev.plantidentify.ui.dialogs.delete.DeleteViewModel;

import app.ui.listener.IndexClickListener;
import app.ui.dialogs.delete.OnCancelCoroutine;
import app.ui.dialogs.delete.OnDeleteCoroutine;

/**
 * An implement for DeleteDialogBinding
 */
public class DeleteDialogBindingImpl extends DeleteDialogBinding implements IndexClickListener.ItemClickCallback  {


  /**
   * Maps layout ids to slots of the bindings array. Slots 4 and 5 are the two views listed here,
   * slots 0 to 3 have no entry, and the count 6 passed below covers slots 0 through 5.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_discard, 4);
    sViewsWithIds.put(R.id.tv_label, 5);
  }
  // views
  
  public final ConstraintLayout rootLayout;
  // listeners
  public final View.OnClickListener mCallbackDelete;
  public final View.OnClickListener mCallbackCancel;

  /**
   * Bit 1 means the view model changed and bit 2 means the first pass is still pending; the
   * constructor replaces the -1 initializer with 2.
   */
  public long mDirtyFlags = -1;
  public DeleteDialogBindingImpl(i.n.c bindingComponent,
      
      View root) {
    this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 6, sViewsWithIds));
  }

  private DeleteDialogBindingImpl(i.n.c bindingComponent, View root, Object[] bindings) {
    // Slot 2 becomes buttonCancel, slot 1 textMessage and slot 3 buttonDelete; slots 4 and 5 go to
    // the icon and label parameters.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (RippleTextView) bindings[2], (TextView) bindings[1], (RippleTextView) bindings[3], (TextView) bindings[5]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.buttonCancel.setTag(null);
    this.textMessage.setTag(null);
    this.buttonDelete.setTag(null);
    // Stores this binding on the root view under the R.id.dataBinding key, so code holding the
    // root can get it back with getTag(R.id.dataBinding).
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallbackDelete = new IndexClickListener(this, 2);
    // Ids 1 and 2 are the sourceId values that onItemClick receives, so cancel and delete are told
    // apart by these numbers.
    mCallbackCancel = new IndexClickListener(this, 1);
    synchronized(this) {
      // Only bit 2 is set, so the first d() pass both computes the message and attaches the
      // listeners, even if no view model has been set yet.
      mDirtyFlags = 2L;
    }
    k();
  }

  @Override
  public void d() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means that a setViewModel on another thread
    // during this pass sets bit 1 again and is handled on the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelHasMultiple = false;
    com.ellanex.dev.plantidentify.ui.dialogs.delete.DeleteViewModel viewModel = this.viewModel;
    java.lang.String textMessageAndroidStringTextContentDeleteItemSAndroidStringTextContentDeleteItems = null;

    // Trace: after construction the flags are 2, and 2 & 3 is nonzero, so the message is built;
    // with viewModel still null, hasMultiple stays false and the singular string is used. A later
    // setViewModel makes the flags 1, which passes this test again.
    if ((dirtyFlags & 3L) != 0) {
      if (viewModel != null) {
        // read viewModel.hasMultiple
        viewModelHasMultiple = viewModel.hasMultiple;
      }
      if((dirtyFlags & 3L) != 0) {
        if(viewModelHasMultiple) {
          dirtyFlags |= 8L;
        }
        else {
          dirtyFlags |= 4L;
        }
      }

        // read viewModel.hasMultiple ? @string/text_content_delete_items : @string/text_content_delete_item
        textMessageAndroidStringTextContentDeleteItemSAndroidStringTextContentDeleteItems = ((viewModelHasMultiple) ? (textMessage.getResources().getString(R.string.text_content_delete_items)) : (textMessage.getResources().getString(R.string.text_content_delete_item)));
    }
    // Only the constructor sets bit 2, so the listeners are attached once; a pass triggered by
    // setViewModel (flags 1) skips this block.
    if ((dirtyFlags & 2L) != 0) {

      j.e.b.d.a_2.y0(this.buttonCancel, mCallbackCancel);
      j.e.b.d.a_2.y0(this.buttonDelete, mCallbackDelete);
    }
    if ((dirtyFlags & 3L) != 0) {

      i.k.b.e.P(this.textMessage, textMessageAndroidStringTextContentDeleteItemSAndroidStringTextContentDeleteItems);
    }
  }
  @Override
  public boolean f() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean l(int index, Object bindable) {
    boolean variableSet = true;
    if (5 == index) {
      setViewModel((com.ellanex.dev.plantidentify.ui.dialogs.delete.DeleteViewModel) bindable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(DeleteViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 1;
    }
    b(5);
    k();
  }

  // Listener Stub Implementations
  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    com.ellanex.dev.plantidentify.ui.dialogs.delete.DeleteViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;


    // sourceId 1 comes from mCallbackCancel and 2 from mCallbackDelete; any other id does nothing.
    switch(sourceId) {
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives before any view model is set is ignored.
        if (viewModelJavaLangObjectNull) {

          // Hands an OnCancelCoroutine, built from the captured view model, to a helper call.
          k.a.a.c.a_2.R(i.k.b.e.C(viewModel), null, null, new OnCancelCoroutine(viewModel, null), 3, null);
        }
        break;
      }
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          // Same path as cancel, but with an OnDeleteCoroutine built from the same captured model.
          k.a.a.c.a_2.R(i.k.b.e.C(viewModel), null, null, new OnDeleteCoroutine(viewModel, null), 3, null);
        }
        break;
      }
    }
  }
}
