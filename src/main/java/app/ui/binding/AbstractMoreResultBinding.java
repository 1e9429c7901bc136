/*
 * Declares the result list screen's bound views and view model field. MoreResultBinding passes the
 * views in through the constructor and implements setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import i.n.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baseandroid.baselibrary.widgets.RippleImageView;
import com.ellanex.dev.plantidentify.ui.more_result.MoreResultViewModel;

public abstract class AbstractMoreResultBinding extends ViewDataBinding {
    public final RelativeLayout bannerContainer;
    public final RippleImageView backButton;
    public final RecyclerView resultList;
    public final View divider;
    /**
     * Read by MoreResultBinding's click handler when the back button is pressed. A null value
     * makes that click do nothing.
     */
    public MoreResultViewModel viewModel;

    public AbstractMoreResultBinding(Object component, View root, int i, RelativeLayout relativeLayout, RippleImageView imageView, RecyclerView recyclerView, View view) {
        super(component, root, i);
        this.bannerContainer = relativeLayout;
        this.backButton = imageView;
        this.resultList = recyclerView;
        this.divider = view;
    }

    public abstract void setViewModel(MoreResultViewModel cViewModel);
}
