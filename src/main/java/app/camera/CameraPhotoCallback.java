/*
 * Finishes a photo capture for CameraFragment. On success it turns the torch off when flash was on
 * and starts navigation to the preview with the saved file's path; on failure it only logs.
 */
package app.camera;

import com.ellanex.dev.plantidentify.ui.camera.CameraFragment;
import com.ellanex.dev.plantidentify.ui.camera.CameraViewModel;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import java.io.File;

import timber.log.Timber;

/**
 * Saves-to-file callback. onImageSaved runs when the photo is stored, onError when capture fails.
 */
public final class CameraPhotoCallback implements ImageCapture.OnImageSavedCallback {
    public final CameraFragment fragment;
    public final File photoFile;

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        // Switch the torch off again once the photo has been saved.
        if (fragment.getCameraViewModel().flashOn) {
            Camera camera = fragment.camera;
            // A null camera or control leaves the torch unchanged, but navigation below still
            // happens.
            if (camera != null) {
                CameraControl cameraControl = camera.getCameraControl();
                if (cameraControl != null) {
                    cameraControl.enableTorch(false);
                }
            }
        }
        CameraViewModel cameraViewModel = fragment.getCameraViewModel();
        // The path comes from the file given to the constructor, not from outputFileResults.
        String absolutePath = photoFile.getAbsolutePath();
        // A NavigateToPreviewAction built from the view model and that path goes to k.a.a.c.a_2.R
        // along with i.k.b.e.C of the view model.
        k.a.a.c.a_2.R(i.k.b.e.C(cameraViewModel), null, null, new NavigateToPreviewAction(cameraViewModel, absolutePath, null), 3, null);
    }

    @Override
    public void onError(ImageCaptureException exception) {
        // A failed capture neither resets the torch nor navigates.
        Timber.e("Photo capture failed: " + exception.getMessage());
    }

    public CameraPhotoCallback(CameraFragment cameraFragment, File file) {
        this.fragment = cameraFragment;
        this.photoFile = file;
    }
}
