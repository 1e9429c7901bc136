/*
 * Opens MainActivity, navigates straight to the crop destination and presses its back button,
 * expecting the discard dialog destination. Pressing Discard in that dialog must then lead to the
 * splash destination. The dialog's view is reached through the nav host's child fragment manager.
 * Short clock advances of the main looper let each navigation settle.
 */
package com.ellanex.dev.plantidentify.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.ellanex.dev.plantidentify.R;
import com.ellanex.dev.plantidentify.ShadowFirebaseApp;
import com.ellanex.dev.plantidentify.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Discard dialog: back on the crop screen asks first; "Discard" leaves the crop screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseApp.class, instrumentedPackages = "com.google.firebase")
public class DiscardDialogScreenTest {
    @Test
    public void backOnTheCropScreenAsksAndDiscardLeavesIt() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            NavController nav = Navigation.findNavController(controller.get(), R.id.nav_host_fragment);
            Bundle args = new Bundle();
            args.putString("uri_photo", "");
            // The crop destination gets its uri_photo argument, so it can open without a captured
            // photo.
            nav.navigate(R.id.cropFragment, args);
            shadowOf(Looper.getMainLooper()).idle();

            controller.get().findViewById(R.id.button_back).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            assertEquals(R.id.discardDialog, nav.getCurrentDestination().getId());

            Fragment host = controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            // The newest child of the nav host's fragment manager is the dialog that was just
            // shown.
            Fragment dialog = host.getChildFragmentManager().getFragments().get(host.getChildFragmentManager().getFragments().size() - 1);
            dialog.requireView().findViewById(R.id.button_discard).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));

            // Comparing entry names rather than ints makes a failure show which destination was
            // reached.
            assertEquals(getResourceName(R.id.splashFragment), getResourceName(nav.getCurrentDestination().getId()));
        }
    }

    private static String getResourceName(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
    }
}
