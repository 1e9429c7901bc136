/*
 * Makes a ViewPager loop by wrapping the caller's adapter in InfinitePagerAdapter and translating
 * between the real page index and the wrapped index, which sits one higher with an extra page at
 * each end. setAdapter installs the wrapper and starts on the first real page. An internal
 * listener waits for scrolling to stop, and adjustPosition then jumps without animation from an
 * edge page to the real page that getCurrentItem already reports for it. Caller listeners are
 * registered through PageChangeListenerWrapper. A DurationScroller injected by reflection lets
 * callers such as AutoScroller set the scroll time.
 */
package com.ellanex.dev.plantidentify.widgets.infinite_viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.plant.identify.widgets.pager.AdapterObserver;
import com.app.plant.identify.widgets.pager.InfinitePagerAdapter;
import com.app.plant.identify.widgets.pager.InitialPositionRunnable;
import com.app.plant.identify.widgets.pager.PageChangeListenerWrapper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

public final class InfiniteViewPager extends ViewPager {
  public static final int INITIAL_INDEX = 0;

  private PagerAdapter adapter;
  public PagerAdapter wrappedAdapter;
  public final HashMap<OnPageChangeListener, PageChangeListenerWrapper>
    listenerMap = new HashMap<OnPageChangeListener, PageChangeListenerWrapper>();
  //To retain Scroller object
  public DurationScroller scroller;

  public static final class DurationScroller extends Scroller {
    public int duration = 500;

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
      super.startScroll(startX, startY, dx, dy, duration);
    }

    public DurationScroller(Context context, Interpolator interpolator) {
      super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy,
                            int duration) {
      super.startScroll(startX, startY, dx, dy, this.duration);
    }
  }

  // jumps from an edge page back into the range of real pages
  public static final void adjustPosition(InfiniteViewPager viewPager, int position) {
    // Example with a wrapped count of 5 (3 real pages): index 0 jumps to 3 and index 4 jumps to 1,
    // which getCurrentItem maps to the same real pages 2 and 0. With one wrapped page or none,
    // nothing moves.
    PagerAdapter adapter = viewPager.wrappedAdapter;

    final int childCount = adapter != null ? adapter.getCount() : 0;
    if (childCount > 1) {
      final int maxIndex = childCount - 1;
      if (position == 0) {
        viewPager.superSetCurrentItem(maxIndex - 1, false);
      } else if (position == maxIndex) {
        viewPager.superSetCurrentItem(1, false);
      }
    }
  }

  @Override
  public void setAdapter(PagerAdapter adapter) {
    if (adapter == null) {
      this.wrappedAdapter = null;
      this.adapter = null;
      super.setAdapter(null);
    } else {
      InfinitePagerAdapter wrappedAdapter = new InfinitePagerAdapter(adapter);
      this.wrappedAdapter = wrappedAdapter;
      this.adapter = adapter;
      super.setAdapter(wrappedAdapter);
      adapter.registerDataSetObserver(new AdapterObserver(wrappedAdapter));
      // Index 1 is the first real page, matching the position - 1 mapping in getCurrentItem.
      super.setCurrentItem(INITIAL_INDEX + 1, false);
      post(new InitialPositionRunnable(this, adapter));
    }
  }

  @Override
  public PagerAdapter getAdapter() {
    return this.adapter;
  }

  @Override
  public int getCurrentItem() {
    int itemCount;
    PagerAdapter adapter = this.adapter;
    int realCount = adapter != null ? adapter.getCount() : 0;
    int position = super.getCurrentItem();

    // Maps the wrapped index back: 0 shows the last real page, realCount + 1 shows the first, and
    // any other index is one lower. Example with 3 real pages: 0→2, 1→0, 3→2, 4→0.
    if (position == 0) {
      itemCount = realCount - 1;
    } else if (position == realCount + 1) {
      itemCount = 0;
    } else {
      itemCount = position - 1;
    }
    return itemCount;
  }

  @Override
  public void setCurrentItem(int position) {
    PagerAdapter adapter = this.adapter;
    // skip the extra page in front of the real ones
    if ((adapter != null ? adapter.getCount() : 0) > 1) {
      position += 1;
    }
    super.setCurrentItem(position);
  }

  @Override
  public void setCurrentItem(int position, boolean smoothScroll) {
    PagerAdapter adapter = this.getAdapter();
    final int realCount = adapter != null ? adapter.getCount() : 0;
    // Moving from the last real page to page 0 asks for an index past the last real page. The
    // pager then scrolls forward onto the trailing edge page instead of back across every page,
    // and the idle listener jumps to index 1.
    if (position == 0 && this.getCurrentItem() == realCount - 1) {
      super.setCurrentItem(realCount + 2, smoothScroll);
    } else {
      adapter = this.adapter;
      if ((adapter != null ? adapter.getCount() : 0) > 1) {
        position += 1;
      }
      super.setCurrentItem(position, smoothScroll);
    }
  }

  @Override
  public void addOnPageChangeListener(OnPageChangeListener listener) {
    // the wrapper looks up the current adapter each time it needs it
    PageChangeListenerWrapper wrapper = new PageChangeListenerWrapper(listener, () -> InfiniteViewPager.this.adapter);

    //Need to retain listener to detach it if needed
    listenerMap.put(listener, wrapper);
    super.addOnPageChangeListener(wrapper);
  }

  @Override
  public void removeOnPageChangeListener(OnPageChangeListener listener) {
    OnPageChangeListener l = this.listenerMap.remove(listener);
    if (l != null) {
      super.removeOnPageChangeListener(l);
    }
  }

  public final void setScrollDuration(int duration) {
    if (scroller != null) {
      scroller.duration = duration;
    }
  }

  public final int getSuperCurrentItem() {
    return super.getCurrentItem();
  }

  public InfiniteViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);

    // once scrolling stops, leave the edge pages
    super.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int position) {
        // The argument is the scroll state, and 0 means idle, so edge pages are left only once a
        // drag or animation has settled.
        int loc = position;
        if (loc == 0) {
          adjustPosition(InfiniteViewPager.this, getSuperCurrentItem());
        }
      }
    });

    // If the field lookup fails, scroller stays null and setScrollDuration does nothing.
    try {
      // Access the scroller
      Field e = ViewPager.class.getDeclaredField("mScroller");
      e.setAccessible(true);

      // Inject a scroller with adjustable duration
      Context context2 = this.getContext();
      DecelerateInterpolator interpolator = new DecelerateInterpolator();
      DurationScroller scroller
        = new DurationScroller(context2, interpolator);

      this.scroller = scroller;
      e.set(this, scroller);
    } catch (Exception e) {
      // keep the default scroller
    }
  }

  private void superSetCurrentItem(int item, boolean smoothScroll) {
    super.setCurrentItem(item, smoothScroll);
  }
}
