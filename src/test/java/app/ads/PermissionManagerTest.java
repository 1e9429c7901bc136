/*
 * PermissionManager.requestStoragePermissions is tested on a themed AppCompatActivity. The request
 * starts DexterActivity, which the helper builds from the started intent. The helper then answers
 * every permission that activity asked for with one grant-or-deny result. A one-element flag
 * records whether the success callback ran. Tests grant some permissions beforehand through the
 * application shadow, so only the rest are asked.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.DialogInterface;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ellanex.dev.plantidentify.R;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Unit;

/** The scan's permission request (camera and storage) through Dexter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PermissionManagerTest {

    /**
     * An array, so the lambda can set it. JUnit makes a new instance for each test, so the flag
     * starts false every time.
     */
    private final boolean[] granted = {false};

    private Activity activity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme has to be set before setup(), which runs onCreate and builds the views.
        controller.get().setTheme(R.style.Theme_PlantIdentify);
        return controller.setup().get();
    }

    /** Runs the request; the user answers the system prompt for the permissions not granted yet. */
    private void request(Activity activity, boolean allowWhenAsked) {
        PermissionManager.requestStoragePermissions(activity, () -> {
            granted[0] = true;
            return Unit.INSTANCE;
        });
        // Dexter asks from its own activity, so the request shows up as the next started intent.
        Intent dexter = shadowOf(activity).getNextStartedActivity();
        // Building it with that intent runs its lifecycle, which issues the permission request.
        DexterActivity dexterActivity = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexterActivity).getLastRequestedPermission();
        // When nothing was requested, asked is null and no result is fed back.
        if (asked != null) {
            int[] results = new int[asked.requestedPermissions.length];
            // Every asked permission gets the same answer.
            java.util.Arrays.fill(results, allowWhenAsked ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            dexterActivity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        }
        // This idle lets the callback or dialog that follows the result run before the asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void allowedPermissionsRunTheScan() {
        Activity activity = activity();
        request(activity, true);
        assertTrue(granted[0]);
    }

    @Test
    public void deniedCameraOffersTheSettings() {
        Activity activity = activity();
        // Storage is already granted, so only the camera is asked for, and it is denied.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        request(activity, false);

        assertFalse(granted[0]);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clears earlier started intents, so the intent read below is the one the positive button
        // starts.
        shadowOf(activity.getApplication()).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The package: URI points the settings screen at this app's details page.
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
    }

    @Test
    public void deniedWriteAloneCountsAsGrantedFromApi29() {
        Activity activity = activity();
        // Only WRITE_EXTERNAL_STORAGE is left to ask for, and it is denied; the callback still
        // runs under the SDK this test runs on.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        request(activity, false);
        assertTrue(granted[0]);
    }
}
