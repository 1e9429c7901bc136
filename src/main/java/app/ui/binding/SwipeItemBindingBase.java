/*
 * Abstract binding base for a swipeable history row. It keeps the image, swipe layout, title and
 * detail views it is given, and exposes a PlantModel item and a HistoryListener for a subclass to
 * fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import i.n.ViewDataBinding;

import app.data.PlantModel;
import app.ui.home.HistoryAdapter.HistoryListener;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

public abstract class SwipeItemBindingBase extends ViewDataBinding {
    public static final int defaultState = 0;
    public final AppCompatImageView imageView;
    public final SwipeRevealLayout swipeLayout;
    public final TextView titleView;
    public final TextView detailView;
    /**
     * Both start null until assigned, and nothing in this base reads them.
     */
    public PlantModel item;
    public HistoryListener callback;

    public SwipeItemBindingBase(Object component, View root, int index,
                                AppCompatImageView iv, SwipeRevealLayout swipe,
                                TextView title, TextView detail) {
        super(component, root, index);
        this.imageView = iv;
        this.swipeLayout = swipe;
        this.titleView = title;
        this.detailView = detail;
    }
}
