package com.app.plant.identify.widgets.pager;

import androidx.viewpager.widget.PagerAdapter;

import com.ellanex.dev.plantidentify.widgets.infinite_viewpager.InfiniteViewPager;

/**
 * Posted after an adapter is set: puts the pager on the first real page once it is laid out,
 * unless another adapter has been set meanwhile.
 */
public final class InitialPositionRunnable implements Runnable {
    public final InfiniteViewPager viewPager;
    public final PagerAdapter adapter;

    public InitialPositionRunnable(InfiniteViewPager viewPager, PagerAdapter adapter) {
        this.viewPager = viewPager;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (viewPager.getAdapter() == adapter) {
            viewPager.setCurrentItem(InfiniteViewPager.INITIAL_INDEX, false);
        }
    }
}
