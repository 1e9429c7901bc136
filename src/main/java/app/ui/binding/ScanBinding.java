/*
 * Base binding for the scan screen. It holds a background image, a scan image, a view group, a
 * scan button and a result text, and it leaves setViewModel to a subclass. ScanBindingImpl binds
 * only the button's click and no expression to the other views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import i.n.ViewDataBinding;

import com.baseandroid.baselibrary.widgets.RippleTextView;
import com.ellanex.dev.plantidentify.ui.scan.ScanViewModel;

/**
 * A ScanBinding bound to a {@link ScanViewModel}
 */
public abstract class ScanBinding extends ViewDataBinding {

  public final Group groupScan;

  public final AppCompatImageView imageBackground;

  public final AppCompatImageView imageScan;

  public final RippleTextView buttonScan;

  public final TextView textResult;

  /**
   * Written by ScanBindingImpl.setViewModel and read there only when the scan button is clicked.
   */
  public ScanViewModel viewModel;

  public ScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupScan, AppCompatImageView imageBackground, AppCompatImageView imageScan,
      RippleTextView buttonScan, TextView textResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupScan = groupScan;
    this.imageBackground = imageBackground;
    this.imageScan = imageScan;
    this.buttonScan = buttonScan;
    this.textResult = textResult;
  }

  public abstract void setViewModel(ScanViewModel viewModel);

}
