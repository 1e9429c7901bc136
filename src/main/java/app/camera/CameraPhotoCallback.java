package app.camera;

import com.ellanex.dev.plantidentify.ui.camera.CameraFragment;
import com.ellanex.dev.plantidentify.ui.camera.CameraViewModel;

import i.e.b.d2;
import i.e.b.i1;
import i.e.b.k1;
import i.e.b.x1;

import java.io.File;

/**
 * Saves-to-file callback. a runs when the photo is stored, b when capture fails.
 */
public final class CameraPhotoCallback implements x1.m_2 {
    public final CameraFragment fragment;
    public final File photoFile;

    @Override
    public void a(x1.o_2 outputFileResults) {
        // Switch the torch off again once the photo has been saved.
        if (fragment.getCameraViewModel().flashOn) {
            i1 camera = fragment.camera;
            // The camera stays null if CameraBinder's binding failed, so both lookups are guarded.
            if (camera != null) {
                k1 cameraControl = camera.e();
                if (cameraControl != null) {
                    cameraControl.i(false);
                }
            }
        }
        CameraViewModel cameraViewModel = fragment.getCameraViewModel();
        String absolutePath = photoFile.getAbsolutePath();
        // Hands the saved file's absolute path to NavigateToPreviewAction.
        k.a.a.c.a_2.R(i.k.b.e.C(cameraViewModel), null, null, new NavigateToPreviewAction(cameraViewModel, absolutePath, null), 3, null);
    }

    @Override
    public void b(d2 exception) {
        // Failure is only logged. No navigation happens and the torch is left as it is.
        p.a.a_2.a("Photo capture failed: " + exception.getMessage());
    }

    public CameraPhotoCallback(CameraFragment cameraFragment, File file) {
        this.fragment = cameraFragment;
        this.photoFile = file;
    }
}
