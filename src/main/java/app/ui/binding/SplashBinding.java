/*
 * Base binding for the splash screen that keeps the root ConstraintLayout and the background image
 * for callers to reach; it declares no variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import i.n.ViewDataBinding;

/**
 * The splash screen binding
 */
public abstract class SplashBinding extends ViewDataBinding {

  /**
   * Unlike the other bindings here, the root layout is a field of the base class;
   * SplashBindingImpl fills it from slot 0.
   */
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView imageBackground;

  public SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView imageBackground,
      AppCompatImageView logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageBackground = imageBackground;
  }
}
