/*
 * Base binding for the delete-confirmation dialog: it holds the cancel and delete buttons and the
 * message text, and leaves setViewModel to a subclass such as DeleteDialogBindingImpl, which fills
 * the message and wires both buttons.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import i.n.ViewDataBinding;

import com.baseandroid.baselibrary.widgets.RippleTextView;
import com.ellanex.dev.plantidentify.ui.dialogs.delete.DeleteViewModel;

/**
 * The delete dialog binding.
 * It uses a DeleteViewModel to display content
 */
public abstract class DeleteDialogBinding extends ViewDataBinding {

  public final RippleTextView buttonCancel;

  public final TextView textMessage;

  public final RippleTextView buttonDelete;

  /**
   * Written by DeleteDialogBindingImpl.setViewModel and read there both when rebinding and on
   * clicks; it may be null, and both of those paths allow for that.
   */
  public DeleteViewModel viewModel;

  public DeleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView discardIcon, RippleTextView buttonCancel, TextView textMessage,
      RippleTextView buttonDelete, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.textMessage = textMessage;
    this.buttonDelete = buttonDelete;
  }

  public abstract void setViewModel(DeleteViewModel viewModel);

}
