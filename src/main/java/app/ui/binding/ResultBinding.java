/*
 * Base binding for the plant result screen. It exposes the share, save and remove buttons, the
 * plant image, the common-name, scientific-name and family texts, a no-result layout and a
 * divider, and it leaves setViewModel to a subclass. ResultBindingImpl fills these views from a
 * ResultViewModel and routes the clicks of the three buttons back to it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import i.n.ViewDataBinding;

import com.baseandroid.baselibrary.widgets.AlphaTextView;
import com.baseandroid.baselibrary.widgets.RippleImageView;
import com.ellanex.dev.plantidentify.ui.result.ResultViewModel;

/**
 * A ResultBinding bound to a {@link ResultViewModel}
 */
public abstract class ResultBinding extends ViewDataBinding {

  public final RippleImageView buttonShare;

  public final RippleImageView buttonSave;

  public final AppCompatImageView imagePlant;

  public final LinearLayout layoutNoResult;

  public final TextView textCommonName;

  /**
   * An AlphaTextView rather than a RippleImageView like the other two buttons; ResultBindingImpl
   * toggles its visibility.
   */
  public final AlphaTextView buttonRemove;

  public final TextView textScientificName;

  public final TextView textFamily;

  public final View divider;

  /**
   * Written by ResultBindingImpl.setViewModel before it marks the binding dirty. Null is allowed:
   * the rebinding pass then shows the no-image drawable and hides buttonRemove.
   */
  public ResultViewModel viewModel;

  public ResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, RippleImageView buttonShare, RippleImageView buttonSave,
      AppCompatImageView imagePlant, LinearLayout layoutNoResult, TextView textSpace,
      TextView textCommonName, TextView labelDetail, TextView labelSpecies,
      AlphaTextView buttonRemove, TextView textScientificName, TextView textFamily, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonShare = buttonShare;
    this.buttonSave = buttonSave;
    this.imagePlant = imagePlant;
    this.layoutNoResult = layoutNoResult;
    this.textCommonName = textCommonName;
    this.buttonRemove = buttonRemove;
    this.textScientificName = textScientificName;
    this.textFamily = textFamily;
    this.divider = divider;
  }

  public abstract void setViewModel(ResultViewModel viewModel);

}
