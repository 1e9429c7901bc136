/*
 * Adapter whose rows all use one layout: getItemViewType returns the same viewType for every
 * position, and BaseListAdapter inflates that value as the layout id.
 */
package app.adapter;

import android.view.LayoutInflater;

import app.model.ListItem;

import androidx.recyclerview.widget.DiffUtil;

public final class FixedLayoutAdapter<T extends ListItem> extends BaseListAdapter<T> {

    public final int viewType;

    public FixedLayoutAdapter(DiffUtil.ItemCallback<T> diffUtil, LayoutInflater inflater, int viewType) {
        super(diffUtil, inflater);
        this.viewType = viewType;

    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

}
