/*
 * The rate dialog is opened through IDSPref.showRateDialog on a plain activity and a star is
 * tapped. Five stars start an ACTION_VIEW intent for the app's market page, store "Rate_ID" as
 * true in "IdentOb" and dismiss the dialog. Three stars only dismiss it, with nothing started and
 * nothing stored.
 */
package app.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.ellanex.dev.plantidentify.R;

import lib.data.shared.prefs.IDSPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** The rate dialog that home's rate icon opens for a VIP device (IDSPref.showRateDialog). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RateDialogTest {

    /**
     * Fails early unless the latest dialog is a RateDialog that is showing.
     */
    private Dialog open(Activity activity) {
        IDSPref.showRateDialog(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void fiveStarsOpenTheStorePageAndRemember() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = open(activity);
        dialog.findViewById(R.id.imgStar5).performClick();

        // The store intent is read from the application shadow.
        Intent store = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The market URI is built from the package name.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getData().toString());
        assertTrue(activity.getSharedPreferences("IdentOb", Context.MODE_PRIVATE).getBoolean("Rate_ID", false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lowStarsOnlyClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = open(activity);
        dialog.findViewById(R.id.imgStar3).performClick();

        // Null means no activity was started.
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
        // Defaults to false, so an absent key reads as not rated.
        assertFalse(activity.getSharedPreferences("IdentOb", Context.MODE_PRIVATE).getBoolean("Rate_ID", false));
        assertFalse(dialog.isShowing());
    }
}
