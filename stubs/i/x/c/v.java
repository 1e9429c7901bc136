/** Short name for androidx.recyclerview.widget.ListAdapter, as a base class. */
package i.x.c;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public abstract class v<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
    protected v(DiffUtil.ItemCallback<T> diffCallback) { super(diffCallback); }
}
