/*
 * Drives the real MainActivity under Robolectric through the scan dialog to the result screen,
 * with Firebase and the RenderScript blur replaced by shadows. Each test opens a LocalPlantService
 * (via pointSettingsHere) and the activity in one try-with-resources, then navigates to
 * R.id.scanDialog with a file URI in the arguments. The identify work runs on WorkManager threads,
 * so the test alternates main-looper idling with short sleeps until navigation reaches the result
 * fragment. The first test feeds a file that is not an image. The second cuts the network first
 * and counts uploads on the service.
 */
package com.ellanex.dev.plantidentify.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import com.ellanex.dev.plantidentify.R;
import com.ellanex.dev.plantidentify.ShadowFirebaseApp;
import com.ellanex.dev.plantidentify.stubs.LocalPlantService;
import com.ellanex.dev.plantidentify.stubs.RenderScriptBlurShadows;
import com.ellanex.dev.plantidentify.ui.activity.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The scan dialog in the app: a refused upload ends on the no-result layout; offline, it says so and retries. */
@RunWith(RobolectricTestRunner.class)
@Config(
    shadows = {
        ShadowFirebaseApp.class,
        RenderScriptBlurShadows.ShadowRenderScript.class,
        RenderScriptBlurShadows.ShadowAllocation.class,
        RenderScriptBlurShadows.ShadowType.class,
        RenderScriptBlurShadows.ShadowElement.class,
        RenderScriptBlurShadows.ShadowScriptIntrinsicBlur.class,
    },
    instrumentedPackages = "com.google.firebase")
public class ScanDialogScreenTest {
    @Test
    public void aRefusedUploadEndsOnTheNoResultScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getApplicationInfo().processName = context.getPackageName();   // WorkManager's default process
        // The file has a .jpg name but holds plain text bytes, so it cannot be decoded as a
        // picture; the scan must still end on the result fragment, with the no-result layout
        // shown.
        File notAnImage = File.createTempFile("note", ".jpg");
        Files.write(notAnImage.toPath(), "no image".getBytes());
        // Resources close in reverse order: the activity controller first, then the service.
        try (LocalPlantService service = LocalPlantService.start().pointSettingsHere();
             ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            NavController nav = Navigation.findNavController(controller.get(), R.id.nav_host_fragment);
            Bundle args = new Bundle();
            // These keys match the SavedStateHandle that ScanViewModel is built from in
            // ScanViewModelTest; preview false here, while the offline test passes no preview key.
            args.putString("uri", Uri.fromFile(notAnImage).toString());
            args.putBoolean("preview", false);
            nav.navigate(R.id.scanDialog, args);
            // The loop allows up to 300 rounds of idle plus a 20 ms sleep, about six seconds, and
            // stops as soon as the destination is resultFragment; if that never happens, the
            // assertion below fails and shows the actual destination.
            for (int i = 0; i < 300 && nav.getCurrentDestination().getId() != R.id.resultFragment; i++) {
                shadowOf(Looper.getMainLooper()).idle();   // the work runs on WorkManager's threads
                Thread.sleep(20);
            }
            // One more idle runs the view updates the result fragment posts after navigation,
            // before its layout is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(R.id.resultFragment, nav.getCurrentDestination().getId());
            // Searching from the activity reaches the views of fragments hosted in the nav host
            // too.
            assertEquals(View.VISIBLE, controller.get().findViewById(R.id.layout_no_result).getVisibility());
        }
    }

    @Test
    public void offlineItShowsTheMessageThenRetriesAfterTwoSeconds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getApplicationInfo().processName = context.getPackageName();
        // A null active network makes the ConnectivityManager report no connection, which the
        // dialog treats as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // A 32 by 32 green bitmap compressed to JPEG at quality 90 gives a decodable photo, unlike
        // the text file in the first test.
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out); }
        try (LocalPlantService service = LocalPlantService.start().pointSettingsHere();
             ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            NavController nav = Navigation.findNavController(controller.get(), R.id.nav_host_fragment);
            Bundle args = new Bundle();
            args.putString("uri", Uri.fromFile(photo).toString());
            nav.navigate(R.id.scanDialog, args);
            // A single idle creates the dialog and runs its first offline check, before any
            // delayed task.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment dialog = null;
            // The dialog is a child of the NavHostFragment, so it is looked up in that fragment's
            // child manager rather than the activity's.
            for (Fragment f : controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getFragments()) {
                if (f instanceof ScanDialog) dialog = f;
            }
            assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.tv_result).getVisibility());
            // Zero uploads shows that nothing was sent while the network was reported down.
            assertEquals(0, service.uploadCount());

            // This advances the main looper's clock by 2000 ms and runs the tasks posted with
            // delays up to that time, which is what lets the retry start.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            for (int i = 0; i < 300 && nav.getCurrentDestination().getId() != R.id.resultFragment; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(R.id.resultFragment, nav.getCurrentDestination().getId());
            // Exactly one upload means the retry sent the photo once.
            assertEquals(1, service.uploadCount());
        }
    }
}
