/*
 * Holds the views of the onboarding and billing screens: three billing layouts plus an alternate
 * second one, the continue buttons for each, a ViewPager with a DotsIndicator, a VideoView, a
 * close icon, a countdown text, and the policy title and content. The constructor only stores
 * these references; it reads nothing and declares no variables, so callers drive all content and
 * visibility through these public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import i.n.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.make.dots.dotsindicator.DotsIndicator;

/**
 * The billing screens binding.
 * It uses a ViewPager to display content
 */
public abstract class OnboardingBinding extends ViewDataBinding {

  public final ConstraintLayout layoutBillingScreen2;

  public final ConstraintLayout layoutBillingScreen3;

  public final AppCompatImageView buttonContinueScreen2;

  public final AppCompatImageView buttonContinueScreen3;

  public final AppCompatImageView buttonContinueTest1;

  public final AppCompatImageView buttonContinueTest2;

  /**
   * Paired on screen with viewPager, but this class sets up no link between the two.
   */
  public final DotsIndicator dotsIndicator;

  public final AppCompatImageView iconClose;

  public final TextView textPolicyContent;

  public final TextView textPolicyTitle;

  /**
   * layoutBillingScreen1 and layoutBillingScreen2Alt are filled, in OnboardingBindingImpl, from
   * the slots for the ids testBilling1 and testBilling2, not from ids named after billing screens.
   */
  public final ConstraintLayout layoutBillingScreen1;

  public final ConstraintLayout layoutBillingScreen2Alt;

  public final TextView textCountDown;

  public final VideoView videoView;

  public final ViewPager viewPager;

  public OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutBillingScreen2, ConstraintLayout layoutBillingScreen3,
      AppCompatImageView buttonContinueScreen2, AppCompatImageView buttonContinueScreen3,
      AppCompatImageView buttonContinueTest1, AppCompatImageView buttonContinueTest2,
      RelativeLayout closeLayout, DotsIndicator dotsIndicator, AppCompatImageView iconClose,
      TextView textPolicyContent, TextView textPolicyTitle,
      ConstraintLayout layoutBillingScreen1, ConstraintLayout layoutBillingScreen2Alt,
      TextView textCountDown, VideoView videoView, ViewPager viewPager) {
    // Each field is assigned straight from its parameter with no null check, so a view missing
    // from the layout leaves that field null.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBillingScreen2 = layoutBillingScreen2;
    this.layoutBillingScreen3 = layoutBillingScreen3;
    this.buttonContinueScreen2 = buttonContinueScreen2;
    this.buttonContinueScreen3 = buttonContinueScreen3;
    this.buttonContinueTest1 = buttonContinueTest1;
    this.buttonContinueTest2 = buttonContinueTest2;
    this.dotsIndicator = dotsIndicator;
    this.iconClose = iconClose;
    this.textPolicyContent = textPolicyContent;
    this.textPolicyTitle = textPolicyTitle;
    this.layoutBillingScreen1 = layoutBillingScreen1;
    this.layoutBillingScreen2Alt = layoutBillingScreen2Alt;
    this.textCountDown = textCountDown;
    this.videoView = videoView;
    this.viewPager = viewPager;
  }
}
