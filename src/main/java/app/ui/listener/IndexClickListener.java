/*
 * Click listener that binds a fixed index to a callback, so one callback can serve many views and
 * learn which position was tapped, along with the view itself.
 */
package app.ui.listener;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {

    public interface ItemClickCallback {
        void onItemClick(int index, View view);
    }

    public final ItemClickCallback callback;
    public final int index;

    public IndexClickListener(ItemClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(index, view);
    }
}
