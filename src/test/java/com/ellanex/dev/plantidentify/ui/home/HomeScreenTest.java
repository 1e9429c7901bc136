/*
 * Starts MainActivity with camera and storage permissions granted and the CameraX entry points
 * replaced by CameraDeviceShadows. The splash delay runs out before home's views are clicked. Each
 * branch is decided by the "IdentOb" SharedPreferences, which the tests write before building a
 * fresh activity: the scan counters for the free-scan limit, and RateC_ID for the icon. Results
 * are read from the navigation destination, the next started intent, the latest dialog or toast,
 * and isFinishing.
 */
package com.ellanex.dev.plantidentify.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import androidx.navigation.Navigation;
import app.ui.dialogs.RateDialog;
import com.ellanex.dev.plantidentify.R;
import com.ellanex.dev.plantidentify.ShadowFirebaseApp;
import com.ellanex.dev.plantidentify.stubs.CameraDeviceShadows;
import com.ellanex.dev.plantidentify.ui.activity.MainActivity;
import com.ellanex.dev.plantidentify.ui.activity.SubScreenActivity;
import com.ellanex.dev.plantidentify.ui.splash.SplashTimerKt;
import java.time.Duration;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home, reached from the start: the free scan limit, the rate/VIP icon and back twice to leave. */
@RunWith(RobolectricTestRunner.class)
@Config(
    shadows = {
        ShadowFirebaseApp.class,
        CameraDeviceShadows.ShadowProcessCameraProviderCompanion.class,
        CameraDeviceShadows.ShadowProcessCameraProvider.class,
        CameraDeviceShadows.ShadowImageCapture.class,
    },
    instrumentedPackages = {"com.google.firebase", "androidx.camera.core", "androidx.camera.lifecycle"})
public class HomeScreenTest {
    // The same preferences file the app reads; values written here take effect for the next
    // activity built by home().
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("IdentOb", Context.MODE_PRIVATE);
    }

    // Each call builds a new activity and idles through the splash time, so it reads whatever the
    // preferences hold at that moment.
    private static ActivityController<MainActivity> home() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashTimerKt.SPLASH_MILLIS));
        return controller;
    }

    // Idles after the click so navigation or dialogs posted by the click have run before the
    // caller checks them.
    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scanOpensTheCameraUntilTheFreeScansOfTheDayAreUsedThenTheSubscriptionScreen() {
        // Count_Free 2 with Count_Scan 1 on today's day of the year: one scan of two used, so scan
        // opens the camera.
        prefs().edit().putLong("Count_Free", 2).putInt("Count_Scan", 1)
                .putInt("Day_Scan", Calendar.getInstance().get(Calendar.DAY_OF_YEAR)).apply();
        try (ActivityController<MainActivity> controller = home()) {
            click(controller.get(), R.id.btn_scan);
            assertEquals(R.id.cameraFragment, Navigation.findNavController(controller.get(), R.id.nav_host_fragment)
                    .getCurrentDestination().getId());
        }
        // With Count_Scan raised to 2 the free count is used up, so scan starts SubScreenActivity
        // with showSub3 and navigation stays on home.
        prefs().edit().putInt("Count_Scan", 2).apply();
        try (ActivityController<MainActivity> controller = home()) {
            click(controller.get(), R.id.btn_scan);
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(SubScreenActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra("showSub3", false));
            assertEquals(R.id.homeFragment, Navigation.findNavController(controller.get(), R.id.nav_host_fragment)
                    .getCurrentDestination().getId());
        }
    }

    @Test
    public void theIconOpensTheSubscriptionScreenOrForAVipTheRateDialog() {
        try (ActivityController<MainActivity> controller = home()) {
            // Without the RateC_ID flag the icon opens SubScreenActivity with showTest1B.
            click(controller.get(), R.id.iconRateAndVip);
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(SubScreenActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra("showTest1B", false));
        }
        // With RateC_ID true the icon shows a RateDialog and starts no activity.
        prefs().edit().putBoolean("RateC_ID", true).apply();
        try (ActivityController<MainActivity> controller = home()) {
            click(controller.get(), R.id.iconRateAndVip);
            assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);
            assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
        }
    }

    @Test
    public void backOnceWarnsAndBackTwiceWithinTwoSecondsLeaves() {
        try (ActivityController<MainActivity> controller = home()) {
            MainActivity activity = controller.get();
            activity.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(activity.getString(R.string.text_press_to_exit), ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));   // the warning runs out
            // After 2.1 s the first press no longer counts, so this press only warns again. The
            // next press follows with no looper time in between, falls inside the window and
            // finishes the activity.
            activity.getOnBackPressedDispatcher().onBackPressed();
            assertFalse(activity.isFinishing());
            activity.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }
}
