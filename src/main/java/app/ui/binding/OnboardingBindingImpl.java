/*
 * Concrete binding for the onboarding layout. It maps sixteen views that have ids into slots and
 * passes them to OnboardingBinding's constructor. It has no variables or expressions: the
 * constructor marks one pending pass, d() just clears the flag, and l() accepts any index without
 * storing anything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import i.n.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.make.dots.dotsindicator.DotsIndicator;
import com.ellanex.dev.plantidentify.R;

public class OnboardingBindingImpl extends OnboardingBinding  {


  /**
   * Sixteen ids map to slots 1 to 16, and slot 0 is the root layout, which is why the count 17 is
   * passed below.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.testBilling1, 1);
    sViewsWithIds.put(R.id.viewPager, 2);
    sViewsWithIds.put(R.id.dotsIndicator, 3);
    sViewsWithIds.put(R.id.buttonContinueTest1, 4);
    sViewsWithIds.put(R.id.testBilling2, 5);
    sViewsWithIds.put(R.id.videoView, 6);
    sViewsWithIds.put(R.id.buttonContinueTest2, 7);
    sViewsWithIds.put(R.id.billingScreen2, 8);
    sViewsWithIds.put(R.id.buttonContinueScreen2, 9);
    sViewsWithIds.put(R.id.billingScreen3, 10);
    sViewsWithIds.put(R.id.buttonContinueScreen3, 11);
    sViewsWithIds.put(R.id.policyTitle, 12);
    sViewsWithIds.put(R.id.policyContent, 13);
    sViewsWithIds.put(R.id.closeLayout, 14);
    sViewsWithIds.put(R.id.textCountDown, 15);
    sViewsWithIds.put(R.id.iconClose, 16);
  }
  // views
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1;
  public OnboardingBindingImpl(i.n.c bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 17, sViewsWithIds));
  }

  private OnboardingBindingImpl(i.n.c bindingComponent, View root, Object[] bindings) {
    // The slot order differs from the parameter order, so each cast picks its slot by number. For
    // example, R.id.policyTitle is slot 12, which becomes textPolicyTitle, and R.id.policyContent
    // is slot 13, which becomes textPolicyContent.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[10], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[7], (RelativeLayout) bindings[14], (DotsIndicator) bindings[3], (AppCompatImageView) bindings[16], (TextView) bindings[13], (TextView) bindings[12], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[5], (TextView) bindings[15], (VideoView) bindings[6], (ViewPager) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be retrieved with getTag(R.id.dataBinding).
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Bit 1 is the only flag this class uses; f() stays true until the next d() clears it.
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
    // Ignores both arguments and reports true for every index.
    return true;
  }

}
