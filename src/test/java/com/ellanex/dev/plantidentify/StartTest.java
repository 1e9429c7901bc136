/*
 * MainActivity is built with ShadowFirebaseApp, so Firebase is initialised when PlantApp asks for
 * it. The nav host must start on splashFragment. After the main looper's clock moves on by
 * SPLASH_MILLIS, it must show homeFragment.
 */
package com.ellanex.dev.plantidentify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import com.ellanex.dev.plantidentify.ui.activity.MainActivity;
import com.ellanex.dev.plantidentify.ui.splash.SplashTimerKt;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The start: PlantApp, then MainActivity shows the splash screen, which moves on to home. */
@Config(shadows = ShadowFirebaseApp.class, instrumentedPackages = "com.google.firebase")
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashThenHome() {
        // try-with-resources closes the controller once the checks finish.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            // Running the pending main-looper work puts the navigation graph's start destination
            // in place.
            shadowOf(Looper.getMainLooper()).idle();
            NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
            assertEquals(R.id.splashFragment, nav.getCurrentDestination().getId());
            assertNotNull(activity.findViewById(R.id.iv_background));

            // idleFor moves the looper's clock forward with no real waiting, so a splash timer
            // posted with that delay fires here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashTimerKt.SPLASH_MILLIS));
            assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
        }
    }
}
