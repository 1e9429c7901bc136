/*
 * Base binding for a layout whose constructor receives a FragmentContainerView; it adds no fields
 * or variables of its own.
 */
package app.ui.binding;

import android.view.View;

import i.n.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * A NavigationHostBinding using a FragmentContainerView
 */
public abstract class NavHostBinding extends ViewDataBinding {


  public NavHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
