/*
 * Declares the views and the callback slot for a dialog with two buttons. A subclass must supply
 * setDialogViewModel, and the constructor stores the left and right buttons so callers can reach
 * them directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import i.n.ViewDataBinding;

import com.baseandroid.baselibrary.widgets.RippleTextView;

import app.ui.dialogs.RateDialogCallback;

/**
 * A dialog binding with a left and a right button
 */
public abstract class ConfirmDialogBinding extends ViewDataBinding {

  public final RippleTextView buttonLeft;

  public final RippleTextView buttonRight;

  /**
   * Public and mutable. This class never writes it, so its value depends on how a subclass
   * implements setDialogViewModel.
   */
  public RateDialogCallback dialogViewModel;

  public ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, RippleTextView buttonLeft, TextView messageText,
      RippleTextView buttonRight, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
  }

  public abstract void setDialogViewModel(RateDialogCallback dialogViewModel);

}
