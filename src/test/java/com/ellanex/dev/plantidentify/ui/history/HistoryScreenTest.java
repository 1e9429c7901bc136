/*
 * Runs MainActivity under Robolectric and checks the buttons of a history row. The row helper
 * writes one plant into the "plants" Room database, lets the splash time pass, taps home's history
 * button and polls until the list shows a row. Share must start a chooser whose inner intent
 * carries the URL as text. Tapping the row must navigate to the browser destination with that URL.
 * Delete must show a DeleteDialog with single-line buttons whose confirm empties the list.
 */
package com.ellanex.dev.plantidentify.ui.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import app.data.PlantModel;
import com.ellanex.dev.plantidentify.R;
import com.ellanex.dev.plantidentify.ShadowFirebaseApp;
import com.ellanex.dev.plantidentify.data.db.AppDatabase;
import com.ellanex.dev.plantidentify.ui.activity.MainActivity;
import com.ellanex.dev.plantidentify.ui.dialogs.delete.DeleteDialog;
import com.ellanex.dev.plantidentify.ui.splash.SplashTimerKt;
import java.time.Duration;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * History, reached from home: a row's tap opens its wiki page, its share button hands the link to a
 * chooser, and its delete button asks in the delete dialog, whose Delete removes the row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseApp.class, instrumentedPackages = "com.google.firebase")
public class HistoryScreenTest {
    /**
     * Stored as the plant's wiki URL; both the share text and the browser's url argument must
     * equal it.
     */
    private static final String URL = "https://wiki.example/Rosa";

    private static View row(ActivityController<MainActivity> controller) throws Exception {
        // Opens the database by the name "plants"; the row only appears in the list if the app
        // reads the same database.
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "plants")
                .allowMainThreadQueries().build();
        // Calls the suspend DAO method from Java by passing runBlocking's continuation, so the
        // insert has finished before the database is closed.
        BuildersKt.runBlocking(Dispatchers.getUnconfined(),
                (scope, continuation) -> db.getPlantDao().checkAndInsert(new PlantModel("Rosa", "", URL, 100L, 0), continuation));
        db.close();
        // Advances the clock by the splash time so home is showing before its history button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashTimerKt.SPLASH_MILLIS));
        controller.get().findViewById(R.id.btn_history).performClick();
        // Polls for up to 100 passes of 20 ms, about 2 s, and throws AssertionError if no row ever
        // appears.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = controller.get().findViewById(R.id.rv_history);
            if (list != null && list.getChildCount() > 0) return list.getChildAt(0);
            Thread.sleep(20);
        }
        throw new AssertionError("no history row");
    }

    @Test
    public void aRowOpensItsWikiPageAndSharesItsLink() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            View row = row(controller);
            row.findViewById(R.id.btn_share_item).performClick();
            // The share button's chooser is the next started activity; its EXTRA_INTENT holds the
            // share intent whose EXTRA_TEXT is the URL.
            Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(URL, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

            row.findViewById(R.id.item_layout).performClick();
            NavController nav = Navigation.findNavController(controller.get(), R.id.nav_host_fragment);
            // Waits at most 100 passes while the history screen is still current.
            for (int i = 0; i < 100 && nav.getCurrentDestination().getId() == R.id.historyFragment; i++) {
                shadowOf(Looper.getMainLooper()).idle();   // the row is saved on Room's thread first
                Thread.sleep(20);
            }
            assertEquals(R.id.browserFragment, nav.getCurrentDestination().getId());
            assertEquals(URL, nav.getCurrentBackStackEntry().getArguments().getString("url"));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRowsDeleteButtonAsksInAReadableDialogThenDeletesTheRow() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            row(controller).findViewById(R.id.btn_delete_item).performClick();
            // Gives the dialog 100 ms of looper time to be shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View dialog = null;
            // The dialog is searched among the nav host's child fragments; if none is a
            // DeleteDialog, dialog stays null and the next lookup throws.
            for (Fragment f : controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getFragments()) {
                if (f instanceof DeleteDialog) dialog = f.requireView();
            }
            TextView delete = dialog.findViewById(R.id.btn_confirm_delete);
            // both buttons read on one line each (the dialog once wrapped them a syllable a line)
            assertEquals(1, delete.getLineCount());
            assertEquals(1, ((TextView) dialog.findViewById(R.id.btn_cancel_delete)).getLineCount());

            delete.performClick();
            RecyclerView list = controller.get().findViewById(R.id.rv_history);
            // Polls up to 100 passes while the adapter still has items.
            for (int i = 0; i < 100 && list.getAdapter().getItemCount() > 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();   // the row is deleted on Room's thread
                Thread.sleep(20);
            }
            assertEquals(0, list.getAdapter().getItemCount());
        }
    }
}
