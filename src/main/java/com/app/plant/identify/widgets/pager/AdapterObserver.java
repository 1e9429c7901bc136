package com.app.plant.identify.widgets.pager;

import android.database.DataSetObserver;

/**
 * Registered on the real adapter: passes its data changes on to the wrapping adapter, so the
 * pager sees them.
 */
public final class AdapterObserver extends DataSetObserver {
    public final InfinitePagerAdapter wrappedAdapter;

    public AdapterObserver(InfinitePagerAdapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
    }

    @Override
    public void onChanged() {
        wrappedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        wrappedAdapter.notifyDataSetChanged();
    }
}
