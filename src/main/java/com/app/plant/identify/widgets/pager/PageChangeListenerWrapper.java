package com.app.plant.identify.widgets.pager;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.functions.Function0;

/**
 * Registered on the pager in place of a caller's listener: hands page events on with the super
 * positions turned into real ones (an edge page reports the real page it shows).
 */
public final class PageChangeListenerWrapper implements ViewPager.OnPageChangeListener {
    public final ViewPager.OnPageChangeListener listener;
    /** Gives the real adapter at the time of each event. */
    public final Function0<PagerAdapter> adapter;

    public PageChangeListenerWrapper(ViewPager.OnPageChangeListener listener, Function0<PagerAdapter> adapter) {
        this.listener = listener;
        this.adapter = adapter;
    }

    private int realPosition(int position) {
        PagerAdapter real = adapter.invoke();
        return InfinitePagerAdapter.realPosition(position, real != null ? real.getCount() : 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        listener.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        listener.onPageSelected(realPosition(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        listener.onPageScrollStateChanged(state);
    }
}
