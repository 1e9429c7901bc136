/*
 * RecyclerView adapter that inflates each row as a data-binding layout and binds a ListItem plus a
 * shared listener to it. The DiffUtil callback given to the constructor drives list updates. Each
 * row's view type doubles as the layout resource id to inflate, so subclasses must return a layout
 * id from getItemViewType.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import i.n.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ListItem;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import m.r.b.j_2;

public abstract class BaseListAdapter<T extends ListItem> extends ListAdapter {

    public final LayoutInflater inflater;


    /**
     * Read at each bind, so a listener set later reaches only rows bound after that; null is
     * passed through as is.
     */
    public ItemCallback listener;

    public BaseListAdapter(DiffUtil.ItemCallback<T> diffUtil, LayoutInflater inflater) {
        super(diffUtil);
        this.inflater = inflater;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j_2.e(parent, "parent");
        // viewType is used directly as the layout id; attachToParent is false because RecyclerView
        // adds the row view itself.
        final ViewDataBinding binding = DataBindingUtil.inflate(
                inflater,
                viewType,
                parent,
                false
        );
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BindingViewHolder<T> bindingViewHolder = (BindingViewHolder<T>) holder;
        j_2.e(bindingViewHolder, "holder");
        T item = (T) getItem(position);
        j_2.d(item, "getItem(position)");
        bindingViewHolder.bind(item, listener);
    }

    public static final class BindingViewHolder<T extends ListItem> extends
            RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public BindingViewHolder(final ViewDataBinding binding) {
            super(binding.c);
            j_2.e(binding, "binding");
            this.binding = binding;
        }

        public void bind(T item, ItemCallback listener) {
            // 2 and 3 are the generated ids of the data and listener variables
            binding.l(2, item);
            binding.l(3, listener);
            binding.e();
        }
    }


    public interface ItemCallback {
    }
}
