/*
 * Concrete splash binding with no variables or expressions: the constructor marks one pending pass
 * and d() just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import i.n.ViewDataBinding;

import com.ellanex.dev.plantidentify.R;

/**
 * A SplashBinding implement with no variables
 */
public class SplashBindingImpl extends SplashBinding  {


  /**
   * The background is slot 1 and the logo slot 2; slot 0 is the root, passed to the base class as
   * rootLayout, which is why the count 3 is passed below.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_background, 1);
    sViewsWithIds.put(R.id.iv_logo, 2);
  }

  public long mDirtyFlags = -1;
  public SplashBindingImpl(i.n.c bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 3, sViewsWithIds));
  }

  private SplashBindingImpl(i.n.c bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2]);
    // rootLayout is already set by the super call, so its tag can be cleared straight away.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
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
    // Reports true for any index without storing the value.
    return true;
  }

}
