/*
 * Supplies the three intro slides to a ViewPager, inflating one layout per page and loading that
 * page's drawable into its image view with Glide. The view returned by instantiateItem is also the
 * key object, which is why isViewFromObject checks identity and destroyItem removes that same view
 * from the container.
 */
package app.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.ellanex.dev.plantidentify.R;

import com.bumptech.glide.Glide;

import kotlin.NoWhenBranchMatchedException;

public final class IntroPagerAdapter extends PagerAdapter {
  
  public Context context;
  
  public IntroPagerAdapter(Context context) {
    super();
    this.context = context;
  }
  
  public int getCount() {
    IntroPage.values();
    // Fixed at 3 to match the three IntroPage constants; instantiateItem indexes
    // IntroPage.values() by position, so a larger count would throw for the extra pages.
    return 3;
  }
  
  @SuppressLint({"ClickableViewAccessibility"})
  public Object instantiateItem(ViewGroup container, int position) {
    IntroPage introPage = IntroPage.values()[position];
    View layout = LayoutInflater.from(context).inflate(R.layout.content_intro, container, false);
    AppCompatImageView imageView = (AppCompatImageView) layout.findViewById(R.id.iv_slide);
    int res = introPage.ordinal();
    int resId;
    if (res == 0) {
      resId = R.drawable.bg_slide_1;
    } else if (res == 1) {
      resId = R.drawable.bg_slide_2;
    } else if (res == 2) {
      resId = R.drawable.bg_slide_3;
    } else {
      throw new NoWhenBranchMatchedException();
    }
    // Skips the Glide load when the layout has no iv_slide view, leaving that page without an
    // image.
    if (imageView != null && imageView.getContext() != null) {
      Glide.with(imageView).load(resId).centerCrop().thumbnail(0.1F).into((ImageView) imageView);
    }

    container.addView((View) layout);
    return (Object) layout;
  }
  
  public boolean isViewFromObject(View view, Object object) {
        return view == object;
  }
  
  public void destroyItem(ViewGroup container, int position, Object view) {
    container.removeView((View) view);
  }
}
