package app.camera;

import android.util.Rational;
import android.util.Size;

import androidx.camera.view.PreviewView;

import com.ellanex.dev.plantidentify.ui.camera.CameraFragment;

import i.e.b.n2;
import i.e.b.v2;
import i.e.b.x1;
import i.e.b.y2.a1;
import i.e.b.y2.c1;
import i.e.b.y2.k1;
import i.e.b.y2.n1;
import i.e.b.y2.o1;
import i.e.b.y2.u0;
import i.e.b.y2.x0;

import app.ui.binding.CameraBindingBase;

import java.util.concurrent.Executor;

/**
 * Builds the preview and capture use cases and binds them to the fragment. Call it only once the
 * provider future is done, because get() blocks until then.
 */
public final class CameraBinder implements Runnable {
    public final CameraFragment fragment;
    public final j.e.c.a.a.a_2 cameraProviderFuture;

    @Override
    public final void run() {
        Object providerResult;
        try {
            providerResult = this.cameraProviderFuture.get();
        } catch (Throwable thrown) {
            // Rethrows the future's failure unwrapped and unchecked.
            throw sneakyThrow(thrown);
        }
        i.e.c.c cameraProvider = (i.e.c.c) providerResult;
        k1 previewConfig = k1.B();
        n2.b previewBuilder = new n2.b(previewConfig);
        u0.a_2 targetAspectRatioOption = c1.b;
        // The two options are mutually exclusive, so setting both throws.
        if (previewConfig.d(targetAspectRatioOption, null) != null && previewBuilder.a.d(c1.d, null) != null) {
            throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
        }
        n2 preview = new n2(previewBuilder.b());
        PreviewView previewView = ((CameraBindingBase) fragment.getBinding()).previewView;
        n2.d previewSurfaceProvider = previewView.getSurfaceProvider();
        Executor executor = n2.s;
        i.b.a_2.e();
        // With no surface provider, the preview is marked inactive instead of being given a
        // provider and executor.
        if (previewSurfaceProvider == null) {
            preview.l = null;
            preview.c_3 = v2.b.INACTIVE;
            preview.j();
        } else {
            preview.l = previewSurfaceProvider;
            preview.m = executor;
            preview.c_3 = v2.b.ACTIVE;
            preview.j();
            // A pending flag is cleared only after u() succeeds, so a failed attempt is retried on
            // the next attach.
            if (preview.p) {
                if (preview.u()) {
                    preview.v();
                    preview.p = false;
                }
            } else if (preview.g != null) {
                preview.k = preview.t(preview.c(), (o1) preview.f_3, preview.g).d();
                preview.i();
            }
        }
        CameraFragment cameraFragment = fragment;
        k1 captureConfig = k1.B();
        x1.e captureBuilder = new x1.e(captureConfig);
        if (captureConfig.d(targetAspectRatioOption, null) != null && captureBuilder.a.d(c1.d, null) != null) {
            throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
        }
        // An explicit format must not coexist with x0.w. Without one, the default depends on
        // whether x0.w is set.
        Integer bufferFormat = captureBuilder.a.d(x0.x, null);
        if (bufferFormat != null) {
            i.k.b.e.g(captureBuilder.a.d(x0.w, null) == null, "Cannot set buffer format with CaptureProcessor defined.");
            captureBuilder.a.D(a1.a, u0.c.OPTIONAL, bufferFormat);
        } else if (captureBuilder.a.d(x0.w, null) != null) {
            captureBuilder.a.D(a1.a, u0.c.OPTIONAL, 35);
        } else {
            captureBuilder.a.D(a1.a, u0.c.OPTIONAL, 256);
        }
        x1 imageCapture = new x1(captureBuilder.b());
        Size targetResolution = captureBuilder.a.d(c1.d, null);
        if (targetResolution != null) {
            // The crop ratio is width over height, e.g. 1920x1080 gives 1920/1080.
            imageCapture.s = new Rational(targetResolution.getWidth(), targetResolution.getHeight());
        }
        // The default of 2 applies when unset, and 0 or negative values throw.
        i.k.b.e.g(captureBuilder.a.d(x0.y, 2).intValue() >= 1, "Maximum outstanding image count must be at least 1");
        i.k.b.e.i(captureBuilder.a.d(i.e.b.z2.f.o, i.b.a_2.r()), "The IO executor can't be null");
        n1 captureOptions = captureBuilder.a;
        u0.a_2<Integer> flashModeOption = x0.u;
        if (captureOptions.b(flashModeOption)) {
            int flashMode = captureBuilder.a.a(flashModeOption).intValue();
            // Only flash modes 0, 1 and 2 are accepted.
            if (flashMode != 0 && flashMode != 1 && flashMode != 2) {
                throw new IllegalArgumentException("The flash mode is not allowed to set: " + flashMode);
            }
        }
        // Stored before binding, so the fragment holds the capture use case even if binding fails.
        cameraFragment.imageCapture = imageCapture;
        i.e.b.o1 cameraSelector = i.e.b.o1.c;
        try {
            // Called before binding with a(...), each time this runs.
            cameraProvider.b();
            CameraFragment cameraFragment2 = fragment;
            cameraFragment2.camera = cameraProvider.a(cameraFragment2, cameraSelector, preview, cameraFragment2.imageCapture);
        } catch (Exception e) {
            p.a.a_2.a("Use case binding failed: " + e);
        }
    }

    public CameraBinder(CameraFragment cameraFragment, j.e.c.a.a.a_2 providerFuture) {
        this.fragment = cameraFragment;
        this.cameraProviderFuture = providerFuture;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
