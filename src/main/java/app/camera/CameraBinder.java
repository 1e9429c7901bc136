/*
 * Runnable that binds the back camera for CameraFragment once the provider future completes. It
 * connects a new Preview to the binding's previewView and stores a fresh ImageCapture on the
 * fragment. It then rebinds both use cases to the fragment's lifecycle and keeps the returned
 * Camera in fragment.camera.
 */
package app.camera;

import androidx.camera.view.PreviewView;

import com.ellanex.dev.plantidentify.ui.camera.CameraFragment;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import app.ui.binding.CameraBindingBase;

import timber.log.Timber;


public final class CameraBinder implements Runnable {
    public final CameraFragment fragment;
    public final ListenableFuture<ProcessCameraProvider> cameraProviderFuture;

    @Override
    public final void run() {
        Object providerResult;
        try {
            // get blocks until the provider is ready. Any failure, checked or not, leaves run
            // through sneakyThrow as the original throwable, since Runnable.run cannot declare
            // checked exceptions.
            providerResult = this.cameraProviderFuture.get();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
        ProcessCameraProvider cameraProvider = (ProcessCameraProvider) providerResult;
        Preview preview = new Preview.Builder().build();
        PreviewView previewView = ((CameraBindingBase) fragment.getBinding()).previewView;
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        CameraFragment cameraFragment = fragment;
        ImageCapture imageCapture = new ImageCapture.Builder().build();
        // Stored before binding, so if binding fails the fragment holds this new ImageCapture
        // while fragment.camera keeps its earlier value.
        cameraFragment.imageCapture = imageCapture;
        CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
        try {
            // Called before binding, each time this runs.
            cameraProvider.unbindAll();
            // The fragment is the LifecycleOwner, so the bound use cases follow its lifecycle;
            // CameraPhotoCallback later reads fragment.camera to turn the torch off.
            CameraFragment cameraFragment2 = fragment;
            cameraFragment2.camera = cameraProvider.bindToLifecycle(cameraFragment2, cameraSelector, preview, cameraFragment2.imageCapture);
        } catch (Exception e) {
            Timber.e("Use case binding failed: " + e);
        }
    }

    public CameraBinder(CameraFragment cameraFragment, ListenableFuture<ProcessCameraProvider> providerFuture) {
        this.fragment = cameraFragment;
        this.cameraProviderFuture = providerFuture;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
