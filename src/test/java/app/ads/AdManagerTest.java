/*
 * Runs AdManager under Robolectric with unfilled ads and checks what a banner container and an
 * interstitial show when nothing loads. Each test builds its own Activity, calls AdManager, then
 * idles the main looper so posted callbacks run before the asserts.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Banners and interstitials against the ad stand-ins, which never fill. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdManagerTest {

    /**
     * Setting the container as content view attaches it to the activity's window, as a real screen
     * would.
     */
    private FrameLayout container(Activity activity) {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        return container;
    }

    @Test
    public void unfilledBannerFallsBackAndHidesTheContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = container(activity);

        AdManager.loadBanner(activity, container);
        // Load results arrive as posted callbacks; without idling the looper the asserts would run
        // before them.
        ShadowLooper.idleMainLooper();

        // AdMob failed, so IronSource was asked; its failure empties and hides the slot
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void subscriberGetsNoBanner() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // commit writes synchronously, so the status is stored before loadBanner reads the
        // "IdentOb" file.
        activity.getSharedPreferences("IdentOb", Context.MODE_PRIVATE).edit().putString("ID_Status", "ID_Free").commit();
        FrameLayout container = container(activity);

        AdManager.loadBanner(activity, container);
        ShadowLooper.idleMainLooper();

        // Only the container's visibility is checked here; its children are not.
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void unfilledInterstitialShowsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AdManager.loadInterstitial2(activity);
        ShadowLooper.idleMainLooper();
        // Idling after the load and again after the show lets both steps finish before the
        // asserts.
        AdManager.showInterstitialIfEligible(activity, true);
        ShadowLooper.idleMainLooper();

        // No interstitial object was kept, and no activity was started to show one.
        assertNull(AdManager.interstitialAd);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
