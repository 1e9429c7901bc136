/*
 * Drives the whole app under Robolectric through the gallery screen. Each test puts the sample
 * pictures from MediaStoreSamples into a temporary folder, grants camera and storage permissions,
 * starts MainActivity and navigates to the gallery destination. It then clicks views and checks
 * the navigation controller's current destination and arguments. Pictures, saving and
 * identification finish off the main thread, so every step is followed by settle, which idles the
 * main looper until a condition holds. tearDown resets two process-wide settings, the WorkManager
 * delegate and the FolderMediaStore directory property, so neither carries into the next test.
 */
package com.ellanex.dev.plantidentify.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.ellanex.dev.plantidentify.R;
import com.ellanex.dev.plantidentify.ShadowFirebaseApp;
import com.ellanex.dev.plantidentify.stubs.FolderMediaStore;
import com.ellanex.dev.plantidentify.stubs.LocalPlantService;
import com.ellanex.dev.plantidentify.stubs.MediaStoreSamples;
import com.ellanex.dev.plantidentify.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Gallery and crop: the media store's pictures are listed with their buckets; a picture's crop
 * button opens the crop screen, and Done saves the cropped JPEG and hands its uri to the scan dialog;
 * a picture picked in the grid shows, is identified through the scan dialog and kept in the history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseApp.class, instrumentedPackages = "com.google.firebase")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryToCropScreenTest {
    /**
     * A new folder for each test; the expected crop uri is built from its root, for example
     * Garden/rose.jpg for grid position 0.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        // The second test installs its own WorkManagerImpl as the static delegate; without
        // clearing it, later tests would reach a WorkManager built for a finished test.
        WorkManagerImpl.setDelegate(null);
        // The property is process-wide and would otherwise still name this test's deleted folder.
        System.clearProperty(FolderMediaStore.DIR_PROPERTY);
    }

    @Test
    public void aPictureFromTheGalleryIsCroppedSavedAndHandedToTheScanDialog() throws Exception {
        MediaStoreSamples.install(folder.getRoot());
        // Granted before the activity is built, so any permission check made during setup already
        // sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
            nav.navigate(R.id.galleryFragment);
            // The grid fills from a background load, so the test waits until its adapter reports
            // the three sample pictures before asserting on them.
            settle(() -> {
                RecyclerView list = activity.findViewById(R.id.rv_gallery);
                return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 3;
            });
            RecyclerView grid = activity.findViewById(R.id.rv_gallery);
            assertEquals(R.id.galleryFragment, nav.getCurrentDestination().getId());
            assertEquals(3, grid.getAdapter().getItemCount());

            // Opening the bucket picker must show its layout with three buckets listed.
            activity.findViewById(R.id.tv_bucket).performClick();
            // A condition of true still idles the looper seven times with six 20 ms sleeps between
            // them, because settle checks nothing before its seventh pass.
            settle(() -> true);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_bucket).getVisibility());
            assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_bucket)).getAdapter().getItemCount());
            // The overlay tap closes the bucket list before the grid is used again.
            activity.findViewById(R.id.view_overlay).performClick();
            settle(() -> true);

            // Position 0 is expected to be Garden/rose.jpg, as the uri_photo check below requires.
            grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_crop).performClick();
            settle(() -> true);
            assertEquals(R.id.cropFragment, nav.getCurrentDestination().getId());
            assertEquals(FolderMediaStore.uriOf(new File(folder.getRoot(), "Garden/rose.jpg")).toString(),
                    nav.getCurrentBackStackEntry().getArguments().getString("uri_photo"));

            // The crop view is looked up by its fully qualified class name.
            com.theartofdev.edmodo.cropper.CropImageView crop = activity.findViewById(R.id.cropImage);
            // Done is pressed only once the crop view reports a crop rectangle.
            settle(() -> crop.getCropRect() != null);
            activity.findViewById(R.id.button_done).performClick();
            settle(() -> nav.getCurrentDestination().getId() == R.id.scanDialog);

            assertEquals(R.id.scanDialog, nav.getCurrentDestination().getId());
            // The scan dialog's uri argument is parsed back to a file path; the saved file must
            // have a .jpg name and be non-empty.
            File saved = new File(Uri.parse(nav.getCurrentBackStackEntry().getArguments().getString("uri")).getPath());
            assertTrue(saved.getName(), saved.getName().endsWith(".jpg") && saved.length() > 0);

            // the app closed within the second before Done's interstitial: no crash after it
            controller.pause().stop().destroy();
            // idleFor advances the looper clock by one second, so work posted with a delay before
            // destroy runs after the activity is gone; any crash there fails the test.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void aPicturePickedInTheGridIsIdentifiedAndKeptInTheHistory() throws Exception {
        // the app's WorkManager of its own for this test (a static one outlives tests), run in the
        // default process as on a device
        Context context = RuntimeEnvironment.getApplication();
        context.getApplicationInfo().processName = context.getPackageName();
        // The configuration comes from the application itself, cast to Configuration.Provider, so
        // the app's own WorkManager settings are kept.
        Configuration config = ((Configuration.Provider) context).getWorkManagerConfiguration();
        // The delegate replaces what WorkManager.getInstance returns for the rest of this test;
        // tearDown sets it back to null.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
        MediaStoreSamples.install(folder.getRoot());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both resources close when the block ends, the activity controller before the service.
        try (LocalPlantService service = LocalPlantService.start().pointSettingsHere();
             ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
            nav.navigate(R.id.galleryFragment);
            // Waits for three grid children and for child 1's image to have a drawable, which
            // shows the picture has actually loaded.
            settle(() -> {
                RecyclerView grid = activity.findViewById(R.id.rv_gallery);
                return grid != null && grid.getChildCount() == 3
                        && ((ImageView) grid.getChildAt(1).findViewById(R.id.iv_gallery_image)).getDrawable() != null;
            });
            ImageView picture = ((RecyclerView) activity.findViewById(R.id.rv_gallery)).getChildAt(1).findViewById(R.id.iv_gallery_image);
            assertNotNull("the picture shows in the grid", picture.getDrawable());

            picture.performClick();
            // The result screen counts as ready only when it is current and its name field has
            // text.
            settle(() -> nav.getCurrentDestination().getId() == R.id.resultFragment
                    && ((TextView) activity.findViewById(R.id.text_name)).length() > 0);
            assertEquals(R.id.resultFragment, nav.getCurrentDestination().getId());
            String plant = ((TextView) activity.findViewById(R.id.text_name)).getText().toString();
            assertFalse(plant.isEmpty());
            // Exactly one upload reached the local service for the one picture.
            assertEquals(1, service.uploadCount());

            nav.navigate(R.id.historyFragment);
            // The history list is filled asynchronously, so the test waits for at least one row.
            settle(() -> {
                RecyclerView list = activity.findViewById(R.id.rv_history);
                return list != null && list.getChildCount() > 0;
            });
            RecyclerView history = activity.findViewById(R.id.rv_history);
            // The first history row must carry the same plant name the result screen showed.
            assertEquals(plant, ((TextView) history.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        }
    }

    /** Runs the main looper, giving background loads time, until the condition holds (or 5 s). */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // Runs at most 250 passes of 20 ms each, about 5 s. On timeout it returns without failing,
        // so the caller's next assertion reports the failure.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is not checked on the first six passes (i from 0 to 5), so the looper
            // always gets at least seven idles.
            if (i > 5 && done.getAsBoolean()) return;
            Thread.sleep(20);
        }
    }
}
