package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.baseandroid.baselibrary.widgets.AlphaImageView;
import com.ellanex.dev.plantidentify.ui.home.HomeViewModel;
import com.ellanex.dev.plantidentify.widgets.IndicatorView;
import com.ellanex.dev.plantidentify.widgets.infinite_viewpager.InfiniteViewPager;

/**
 * Holds the home screen's views and its view model. The subclass passes each view in constructor
 * order.
 */
public abstract class AbstractHomeBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final AppCompatImageView rateAndVipIcon;
    public final AlphaImageView rateButton;
    public final AlphaImageView shareButton;
    public final IndicatorView indicatorView;
    public final InfiniteViewPager viewPager;
    public HomeViewModel viewModel;

    /**
     * rateButton takes the first AlphaImageView argument and shareButton the second. Swapping them
     * still compiles because both have the same type.
     */
    public AbstractHomeBinding(Object component, View root, int i, RelativeLayout relativeLayout, Guideline guideline, AppCompatImageView imageView, IndicatorView cView, AlphaImageView button, AlphaImageView button2, InfiniteViewPager stackViewPager) {
        super(component, root, i);
        this.rateButton = button;
        this.shareButton = button2;
        this.rateAndVipIcon = imageView;
        this.indicatorView = cView;
        this.rootLayout = relativeLayout;
        this.viewPager = stackViewPager;
    }

    public abstract void setViewModel(HomeViewModel cViewModel);
}
