/*
 * Concrete binding for the navigation host layout. It has no variables and no expressions, so its
 * rebinding pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import i.n.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ellanex.dev.plantidentify.R;

/**
 * An Implement for NavigationHostBinding with no variables
 */
public class NavHostBindingImpl extends NavHostBinding  {


  /**
   * The fragment container sits in slot 1 and the root layout in slot 0, which matches the count 2
   * passed below.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nav_host_fragment, 1);

  }
  // views
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1;
  public NavHostBindingImpl(i.n.c bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 2, sViewsWithIds));
  }

  private NavHostBindingImpl(i.n.c bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FragmentContainerView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be retrieved with getTag(R.id.dataBinding).
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Bit 1 marks the first pass as pending, and f() reports true until d() clears it.
      mDirtyFlags = 1L;
    }
    k();
  }

  @Override
  public void d() {
    synchronized(this) {
      mDirtyFlags = 0;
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
    // Accepts any index, ignores the value and always reports true.
    return true;
  }

}
