/*
 * Binds a ScanViewModel to the scan screen, but the model feeds no view: the only bound expression
 * is the scan button's click listener, attached on the first pass. setViewModel stores the model
 * and sets bit 1, which d() clears without updating any view. A click runs ScanCancelCoroutine for
 * the current model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import i.n.ViewDataBinding;

import com.baseandroid.baselibrary.widgets.RippleTextView;
import com.ellanex.dev.plantidentify.R;
import com.ellanex.dev.plantidentify.ui.scan.ScanViewModel;

import app.ui.listener.IndexClickListener;
import app.scan.async.ScanCancelCoroutine;

/*
 * An implementation of {@link ScanBinding}
 */
public class ScanBindingImpl extends ScanBinding implements IndexClickListener.ItemClickCallback {

  
  /**
   * Slots 2 to 5 are listed here; slot 1 is buttonScan and slot 0 is the root layout, all within
   * the count 6 passed below.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_background, 2);
    sViewsWithIds.put(R.id.iv_scan, 3);
    sViewsWithIds.put(R.id.group_scan, 4);
    sViewsWithIds.put(R.id.tv_result, 5);
  }
  // views
  
  public final ConstraintLayout rootLayout;
  // listeners
  public final View.OnClickListener mCallback1;

  public long mDirtyFlags = -1;
  public ScanBindingImpl(i.n.c bindingComponent,
      
      View root) {
    this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 6, sViewsWithIds));
  }

  private ScanBindingImpl(i.n.c bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Group) bindings[4], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (RippleTextView) bindings[1], (TextView) bindings[5]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.buttonScan.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback1 = new IndexClickListener(this, 1);
    synchronized(this) {
      // Bit 2 marks the first pass, the only one in which d() attaches mCallback1.
      mDirtyFlags = 2L;
    }
    k();
  }

  @Override
  public void d() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Flags of 1 from setViewModel fail this test, so a model change leaves the views untouched;
    // only the constructor's value of 2 reaches the listener setup.
    if ((dirtyFlags & 2L) != 0) {

      j.e.b.d.a_2.y0(this.buttonScan, mCallback1);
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
    // Index 5 sets the view model; any other index returns false.
    if (5 == index) {
      setViewModel((com.ellanex.dev.plantidentify.ui.scan.ScanViewModel) bindable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(ScanViewModel ViewModel) {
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
    com.ellanex.dev.plantidentify.ui.scan.ScanViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;


    // sourceId is not examined: mCallback1 (id 1) is the only listener. Any click with a model set
    // runs ScanCancelCoroutine, and with no model set it does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      k.a.a.c.a_2.R(i.k.b.e.C(viewModel), null, null, new ScanCancelCoroutine(viewModel, null), 3, null);
    }
  }
}
