package com.ellanex.dev.plantidentify.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.ellanex.dev.plantidentify.R;
import com.ellanex.dev.plantidentify.ShadowFirebaseApp;
import com.ellanex.dev.plantidentify.stubs.CameraDeviceShadows;
import com.ellanex.dev.plantidentify.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/** Camera: taking a photo writes a JPEG named by time into the app's photo folder and opens the preview with it. */
@RunWith(RobolectricTestRunner.class)
@Config(
    shadows = {
        ShadowFirebaseApp.class,
        CameraDeviceShadows.ShadowProcessCameraProviderCompanion.class,
        CameraDeviceShadows.ShadowProcessCameraProvider.class,
        CameraDeviceShadows.ShadowImageCapture.class,
    },
    instrumentedPackages = {"com.google.firebase", "androidx.camera.core", "androidx.camera.lifecycle"})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraScreenTest {
    @Test
    public void takingAPhotoOpensThePreviewWithTheSavedJpeg() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            NavController nav = Navigation.findNavController(controller.get(), R.id.nav_host_fragment);
            nav.navigate(R.id.cameraFragment);
            shadowOf(Looper.getMainLooper()).idle();

            controller.get().findViewById(R.id.button_capture).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

            assertEquals(R.id.previewFragment, nav.getCurrentDestination().getId());
            File photo = new File(nav.getCurrentBackStackEntry().getArguments().getString("path_photo"));
            assertTrue(photo.getName(), photo.getName().matches("\\d{4}-\\d\\d-\\d\\d-\\d\\d-\\d\\d-\\d\\d-\\d{3}\\.jpg"));
            assertTrue(photo.length() > 0);
        }
    }
}
