/*
 * Advances an InfiniteViewPager one page at a time after a fixed delay, wrapping from the last
 * real page back to the first. A single Runnable on a main-thread Handler does the scrolling. Page
 * selection, view attachment and lifecycle resume each re-post it after removing any pending copy,
 * while detach and pause only remove it. Because the scroll itself fires onPageSelected, each page
 * change schedules the next one.
 */
package com.ellanex.dev.plantidentify.widgets.infinite_viewpager;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * @param viewPager View object where auto scrolling runs on
 * @param delay     Delay in milliseconds
 */
public final class AutoScroller implements LifecycleObserver {
  public final InfiniteViewPager viewPager;

  //helper handler to perform auto scrolling operation
  public final Handler handler;

  //runnable task to run on handler for scrolling viewpager to next page
  public final Runnable scrollTask;

  public long delay;
  public boolean enabled;
  public int currentPage;

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  private final void onResume() {
    if (enabled) {
      stop();
      handler.postDelayed(scrollTask, delay);
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  private final void onPause() {
    stop();
  }

  public AutoScroller(final InfiniteViewPager viewPager, Lifecycle lifecycle, final long delay) {
    this.viewPager = viewPager;
    this.delay = delay;
    this.enabled = true;
    this.handler = new Handler(Looper.getMainLooper());
    this.scrollTask = new Runnable() {
      @Override
      public void run() {
        // getAdapter returns the unwrapped adapter, so the count is the number of real pages; with
        // fewer than two there is nothing to cycle. Example: with a count of 3, currentPage moves
        // 0→1→2→0.
        PagerAdapter adapter = viewPager.getAdapter();
        if (enabled && adapter != null && adapter.getCount() >= 2) {
          currentPage = (currentPage >= adapter.getCount() - 1) ? 0 : currentPage + 1;
          // DurationScroller reads its duration when a scroll starts, so the 900 ms applies to the
          // scroll begun inside setCurrentItem, and later page changes go back to 500.
          viewPager.setScrollDuration(900);
          viewPager.setCurrentItem(currentPage, true);
          viewPager.setScrollDuration(500);
        }
      }
    };

    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int newPage) {
        currentPage = newPage;
        if (enabled) {
          stop();
          handler.postDelayed(scrollTask, AutoScroller.this.delay);
        }
      }
    });

    viewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        if (enabled) {
          stop();
          handler.postDelayed(scrollTask, AutoScroller.this.delay);
        }
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
        stop();
      }
    });

    if (lifecycle != null) {
      lifecycle.addObserver(this);
    }
  }

  public final void stop() {
    handler.removeCallbacks(scrollTask);
  }
}
