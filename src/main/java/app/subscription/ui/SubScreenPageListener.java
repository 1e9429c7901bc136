/*
 * Page listener for the subscription ViewPager that turns page selection into a slideshow. Each
 * selection posts a task on the current thread's looper that, two seconds later, moves one page
 * forward, which fires the next selection. Past the last page, ViewPager clamps the index, no new
 * selection fires, and the chain stops. Reaching index 4 shows the close icon, hides the countdown
 * text, and makes a tap on the icon start a countdown.
 */
package app.subscription.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ellanex.dev.plantidentify.ui.activity.SubScreenActivity;

import m.r.b.j_2;

public final class SubScreenPageListener implements ViewPager.OnPageChangeListener {
    public final SubScreenActivity activity;

    public SubScreenPageListener(SubScreenActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll progress and scroll state are ignored; only completed selections drive the advance.
     */
    @Override  // androidx.viewpager.widget.ViewPager.h_2
    public void onPageScrolled(int p0, float p1, int p2) {

    }

    @Override  // androidx.viewpager.widget.ViewPager.h_2
    public void onPageScrollStateChanged(int p0) {

    }

    @Override  // androidx.viewpager.widget.ViewPager.h_2
    public void onPageSelected(final int pos) {
        // ViewPager calls this on the main thread, so a looper is present there.
        Looper looper = Looper.myLooper();
        j_2.c(looper);
        new Handler(looper).postDelayed(new Runnable() {
            @Override
            public final void run() {
                ViewPager viewPager = SubScreenActivity.getBinding(activity).viewPager;
                j_2.d(viewPager, "binding.viewPager");
                ViewPager viewPager2 = SubScreenActivity.getBinding(activity).viewPager;
                j_2.d(viewPager2, "binding.viewPager");
                // Reads the current item when the delay ends, not pos, so a swipe in the meantime
                // moves the start point: if the pager sits on page 3 when the task fires, it goes
                // to 4.
                viewPager.setCurrentItem(viewPager2.getCurrentItem() + 1);
            }
        }, 2000);
        // Runs on every selection of index 4, and each time a new click listener replaces the
        // previous one.
        if (pos == 4) {
            ImageView imageView =  SubScreenActivity.getBinding(activity).iconClose;
            j_2.d(imageView, "binding.iconClose");
            imageView.setVisibility(View.VISIBLE);
            TextView textView =  SubScreenActivity.getBinding(activity).textCountDown;
            j_2.d(textView, "binding.textCountDown");
            textView.setVisibility(View.GONE);
            SubScreenActivity.getBinding(activity).iconClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Each tap calls startCountdown with 5000L again.
                    activity.startCountdown(5000L);
                }
            });
        }
    }

}
