/*
 * Shows PlantModel history rows in a RecyclerView, each row inflated from one layout through data
 * binding and holding a swipe-to-reveal layout. One ViewBinderHelper is shared by all rows and
 * keyed by the model id, so it tracks swipe state per entry rather than per recycled view. On each
 * bind the row is closed, its swipe is locked when the model is saved, and the model and the
 * listener field are handed to the binding.
 */
package app.ui.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.PlantModel;
import app.model.ListItem;
import app.ui.binding.SwipeItemBindingBase;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.ellanex.dev.plantidentify.R;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

public final class HistoryAdapter extends ListAdapter {
  
  /**
   * Set from outside after construction; if it is still null at bind time, null is passed to each
   * row's binding.
   */
  public HistoryAdapter.HistoryListener listener;
  
  public final ViewBinderHelper viewBinderHelper;
  public final LayoutInflater inflater;
  
  public HistoryAdapter(DiffUtil.ItemCallback<PlantModel> diffCallback, LayoutInflater inflater) {
    super(diffCallback);  
    this.inflater = inflater;
    viewBinderHelper = new ViewBinderHelper();
  }
  
  @Override
  public int getItemViewType(int position) {
    // Every position reports the same layout id, so all rows share one view type and one pool of
    // holders.
    return R.layout.item_history;
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = this.inflater;
    SwipeItemBindingBase binding = (SwipeItemBindingBase) DataBindingUtil.inflate(inflater, R.layout.item_history, parent, false);
    return new HistoryAdapter.HistoryViewHolder<>(binding);
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    HistoryViewHolder<?> holderT = (HistoryViewHolder<?>) holder;
    PlantModel model = (PlantModel) getItem(position);
    // Lets at most one swipe row stay open at a time.
    viewBinderHelper.setOpenOnlyOne(true);
    // attach the swipe layout to the helper under the item's id and restore its saved state
    SwipeRevealLayout swipeLayout = holderT.swipeLayout;
    String key = String.valueOf(model.id);
    viewBinderHelper.bind(swipeLayout, key);
    // Closes the row right after binding so a recycled view does not show up swiped open; entries
    // with the same id share one key and so one swipe state.
    viewBinderHelper.closeLayout(String.valueOf(model.id));
    // Saved entries have their swipe locked; unsaved ones are unlocked explicitly, because the
    // same holder may have shown a saved entry before.
    if (model.isSaved) {
      viewBinderHelper.setLockSwipe(true, String.valueOf(model.id));
    } else {
      viewBinderHelper.setLockSwipe(false, String.valueOf(model.id));
    }
    holderT.binding.l(2, model);
    holderT.binding.l(3, listener);
    holderT.binding.e();
  }
  
  public final static class HistoryViewHolder<T extends ListItem> extends RecyclerView.ViewHolder {
    public final SwipeItemBindingBase binding;
    public final SwipeRevealLayout swipeLayout;
    
    public HistoryViewHolder(SwipeItemBindingBase binding) {
      super(binding.c);
      this.binding = binding;
      this.swipeLayout = binding.swipeLayout;
    }
  }
  
  /**
   * Row events the bound layout can report; the adapter itself only stores the listener and passes
   * it into each binding.
   */
  public interface HistoryListener {
    void onItemDeleted(PlantModel m);

    void onItemClicked(PlantModel m);

    void onSwipeStateChanged(boolean isOpen, PlantModel m);
  }
}
