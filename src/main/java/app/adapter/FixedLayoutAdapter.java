package app.adapter;

import android.view.LayoutInflater;

import app.model.ListItem;

import i.x.c.q;

/**
 * Every position reports the same view type, so all rows share one layout. viewType must be a
 * layout id, because the base class inflates it.
 */
public final class FixedLayoutAdapter<T extends ListItem> extends BaseListAdapter<T> {

    public final int viewType;

    public FixedLayoutAdapter(q.e<T> diffUtil, LayoutInflater inflater, int viewType) {
        super(diffUtil, inflater);
        this.viewType = viewType;

    }

    @Override
    public int c(int position) {
        return viewType;
    }

}
