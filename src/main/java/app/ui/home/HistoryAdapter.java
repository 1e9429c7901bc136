package app.ui.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.PlantModel;
import app.ui.binding.SwipeItemBindingBase;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.ellanex.dev.plantidentify.R;

import i.x.c.q;
import i.x.c.v;

public final class HistoryAdapter extends v {
  
  public HistoryAdapter.HistoryListener listener;
  
  public final j.d.a.c selectionState;
  public final LayoutInflater inflater;
  
  public HistoryAdapter(q.e<PlantModel> diffCallback, LayoutInflater inflater) {
    super(diffCallback);  
    this.inflater = inflater;
    selectionState = new j.d.a.c();
  }
  
  /**
   * Every row uses one view type, the item_history layout id.
   */
  @Override
  public int c(int position) {
    return R.layout.item_history;
  }
  
  @Override
  public RecyclerView.a0 e(ViewGroup parent, int viewType) {
    LayoutInflater inflater = this.inflater;
    int bindingInit = SwipeItemBindingBase.classInit;
    i.n.b component = i.n.d.a;
    SwipeItemBindingBase binding = (SwipeItemBindingBase) i.n.d.d(inflater, R.layout.item_history, parent, false,
      ViewDataBinding.c(null));
    return new HistoryAdapter.HistoryViewHolder<>(binding);
  }
  
  @Override
  public void d(RecyclerView.a0 holder, int position) {
    HistoryViewHolder<?> holderT = (HistoryViewHolder<?>) holder;
    PlantModel model = (PlantModel) this.d.f.get(position);
    selectionState.d = true;
    // attach the swipe layout to the helper under the item's id and restore its saved state
    SwipeRevealLayout swipeLayout = holderT.swipeLayout;
    // Swipe state is keyed by the model id as text, so two models with the same id share it.
    String key = String.valueOf(model.id);
    if (swipeLayout.D < 2) {
      swipeLayout.requestLayout();
    }
    // A recycled layout may still be mapped under another item's key; removing it first keeps one
    // key per layout.
    selectionState.b.values().remove(swipeLayout);
    selectionState.b.put(key, swipeLayout);
    swipeLayout.n = true;
    swipeLayout.z.a();
    swipeLayout.setDragStateChangeListener(new j.d.a.b(selectionState, key, swipeLayout));
    // A key seen for the first time is recorded as state 0 and takes the e(false) branch.
    if (!selectionState.a.containsKey(key)) {
      selectionState.a.put(key, 0);
      swipeLayout.e(false);
    } else {
      int state = selectionState.a.get(key).intValue();
      // Saved states other than 0, 1 and 4 take f(false); those three take e(false), as new keys
      // do.
      if (state != 0 && state != 1 && state != 4) {
        swipeLayout.f(false);
      } else {
        swipeLayout.e(false);
      }
    }
    // Drag is locked only for keys held in selectionState.c.
    swipeLayout.setLockDrag(selectionState.c.contains(key));
    selectionState.a(String.valueOf(model.id));
    if (model.isSaved) {
      selectionState.b(true, String.valueOf(model.id));
    } else {
      selectionState.b(false, String.valueOf(model.id));
    }
    // Model and listener are set on every bind, so a recycled row never keeps the previous item's
    // values.
    holderT.binding.l(2, model);
    holderT.binding.l(3, listener);
    holderT.binding.e();
  }
  
  public final static class HistoryViewHolder<T extends j.b.a.f.a_2> extends RecyclerView.a0 {
    public final SwipeItemBindingBase binding;
    public final SwipeRevealLayout swipeLayout;
    
    public HistoryViewHolder(SwipeItemBindingBase binding) {
      super(binding.c);
      this.binding = binding;
      this.swipeLayout = binding.homePlantSwipeLayout;
    }
  }
  
  /**
   * Each callback receives the PlantModel of the affected row; isOpen reports the swipe state.
   */
  public interface HistoryListener {
    void onItemDeleted(PlantModel m);

    void onItemClicked(PlantModel m);

    void onSwipeStateChanged(boolean isOpen, PlantModel m);
  }
}
