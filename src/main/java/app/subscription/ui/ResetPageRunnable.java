/*
 * Runnable that moves the subscription screen's ViewPager to index 1, the second page, and reads
 * the binding afresh from the activity each time it runs.
 */
package app.subscription.ui;

import androidx.viewpager.widget.ViewPager;

import com.ellanex.dev.plantidentify.ui.activity.SubScreenActivity;

import m.r.b.j_2;

public final class ResetPageRunnable implements Runnable {
    public final SubScreenActivity activity;

    public ResetPageRunnable(SubScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ViewPager viewPager =
                SubScreenActivity.getBinding(activity).viewPager;
        j_2.d(viewPager, "binding.viewPager");
        viewPager.setCurrentItem(1);
    }
}
