/*
 * Declares the home screen's bound views and its view model field. HomeBinding supplies the views
 * through the constructor and implements setViewModel, which stores the model and marks it
 * changed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import i.n.ViewDataBinding;

import com.baseandroid.baselibrary.widgets.AlphaImageView;
import com.ellanex.dev.plantidentify.ui.home.HomeViewModel;
import com.ellanex.dev.plantidentify.widgets.IndicatorView;
import com.ellanex.dev.plantidentify.widgets.infinite_viewpager.InfiniteViewPager;

public abstract class AbstractHomeBinding extends ViewDataBinding {
    public final RelativeLayout bannerContainer;
    public final AppCompatImageView iconRateAndVip;
    public final AlphaImageView historyButton;
    public final AlphaImageView scanButton;
    public final IndicatorView indicatorView;
    public final InfiniteViewPager viewFlipper;
    /**
     * Written by setViewModel and read by HomeBinding's click handler at click time. It may be
     * null, and the handler checks for that before using it.
     */
    public HomeViewModel viewModel;

    /**
     * historyButton takes the first AlphaImageView argument and scanButton the second. Swapping them
     * still compiles because both have the same type.
     */
    public AbstractHomeBinding(Object component, View root, int i, RelativeLayout relativeLayout, Guideline guideline, AppCompatImageView imageView, IndicatorView cView, AlphaImageView button, AlphaImageView button2, InfiniteViewPager stackViewPager) {
        super(component, root, i);
        this.historyButton = button;
        this.scanButton = button2;
        this.iconRateAndVip = imageView;
        this.indicatorView = cView;
        this.bannerContainer = relativeLayout;
        this.viewFlipper = stackViewPager;
    }

    public abstract void setViewModel(HomeViewModel cViewModel);
}
