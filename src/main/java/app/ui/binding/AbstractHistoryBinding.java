/*
 * Declares the history screen's bound views and its two bindable variables. HistoryBinding fills
 * the final view fields through this constructor and implements both setters. backMode and
 * viewModel are plain public fields that those setters write and that HistoryBinding's d() and
 * click handler later read.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import i.n.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baseandroid.baselibrary.widgets.AlphaTextView;
import com.baseandroid.baselibrary.widgets.RippleImageView;
import com.baseandroid.baselibrary.widgets.RippleTextView;
import com.ellanex.dev.plantidentify.ui.history.HistoryViewModel;

public abstract class AbstractHistoryBinding extends ViewDataBinding {
    public final RelativeLayout bannerContainer;
    public final RippleImageView backButton;
    public final RippleTextView clearButton;
    public final LinearLayout layoutEmpty;
    public final ConstraintLayout layoutOption;
    public final AlphaTextView tvSelect;
    public final RippleTextView doneButton;
    public final RecyclerView rvHistory;
    public final TextView tvTitle;
    public final View divider;
    public HistoryViewModel viewModel;
    public Boolean backMode;

    /**
     * Arguments arrive in a different order from the fields. The RecyclerView comes before the
     * clear button, and the ConstraintLayout is stored as layoutOption. clearButton and doneButton
     * share the RippleTextView type, so passing them the wrong way round would still compile.
     */
    public AbstractHistoryBinding(Object component, View root, int i, RelativeLayout relativeLayout, RippleImageView imageView, LinearLayout linearLayout, ConstraintLayout constraintLayout, RecyclerView recyclerView, RippleTextView textView, AlphaTextView button, RippleTextView textView2, TextView textView3, View view) {
        super(component, root, i);
        this.bannerContainer = relativeLayout;
        this.backButton = imageView;
        this.layoutEmpty = linearLayout;

        this.rvHistory = recyclerView;
        this.clearButton = textView;
        this.tvSelect = button;
        this.doneButton = textView2;
        this.tvTitle = textView3;
        this.layoutOption = constraintLayout;
        this.divider = view;

    }

    public abstract void setBackMode(Boolean bl);

    public abstract void setViewModel(HistoryViewModel cViewModel);
}
