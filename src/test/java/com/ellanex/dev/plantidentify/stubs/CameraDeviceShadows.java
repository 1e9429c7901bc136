// Stand-in for the camera device under Robolectric. CameraX (camera-core, camera-lifecycle) stays
// in use; only the two points where it would reach a device are replaced:
// ProcessCameraProvider.getInstance hands out a provider whose bindToLifecycle gives a back camera
// with a flash unit and a torch, and ImageCapture.takePicture writes a plain generated picture
// (a JPEG) where the OutputFileOptions ask for it, then reports onImageSaved on the given executor.
// Register the three shadows with @Config(shadows = ...), with instrumentedPackages
// "androidx.camera.core" and "androidx.camera.lifecycle".
package com.ellanex.dev.plantidentify.stubs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.concurrent.Executor;

/**
 * Holds three Robolectric shadows plus the helpers they share: the provider shadows hand back one
 * proxy Camera per bind, and the capture shadow writes picture() to the requested output.
 */
public final class CameraDeviceShadows {
    /** The torch state of the one stand-in camera: enableTorch sets it, getTorchState gives it. */
    private static final MutableLiveData<Integer> torch = new MutableLiveData<>(TorchState.OFF);

    private CameraDeviceShadows() {
    }

    @Implements(value = ProcessCameraProvider.Companion.class, isInAndroidSdk = false)
    public static class ShadowProcessCameraProviderCompanion {
        @Implementation
        protected ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
            // The future is complete before it is returned, so a listener added to it runs as soon
            // as its executor lets it. Each call makes a new provider instance.
            ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
            future.set(Shadow.newInstanceOf(ProcessCameraProvider.class));
            return future;
        }
    }

    @Implements(value = ProcessCameraProvider.class, isInAndroidSdk = false)
    public static class ShadowProcessCameraProvider {
        /**
         * Does nothing, since bindToLifecycle keeps no record of what it bound.
         */
        @Implementation
        protected void unbindAll() {
        }

        /**
         * The owner, the selector and the use cases are all ignored. Any ImageCapture passed in
         * only ever reaches its shadowed takePicture.
         */
        @Implementation
        protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
            // Each bind builds fresh Camera, CameraControl and CameraInfo proxies, but the torch
            // LiveData they use is the same one.
            return camera();
        }
    }

    @Implements(value = ImageCapture.class, isInAndroidSdk = false)
    public static class ShadowImageCapture {
        /**
         * No camera frame is read, and capture settings have no effect: the same generated bitmap
         * is written every time.
         */
        @Implementation
        protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor,
                                   ImageCapture.OnImageSavedCallback callback) {
            Bitmap picture = picture();
            File file = options.getFile();
            // Picks the output in this order: the file, then the caller's stream, then a new
            // MediaStore row inserted into the save collection with the given content values.
            // try-with-resources closes whichever stream was opened, including the caller's own.
            try (OutputStream out = file != null ? new FileOutputStream(file)
                    : options.getOutputStream() != null ? options.getOutputStream()
                    : options.getContentResolver().openOutputStream(
                            options.getContentResolver().insert(options.getSaveCollection(), options.getContentValues()))) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException | RuntimeException e) {
                executor.execute(() -> callback.onError(
                        new ImageCaptureException(ImageCapture.ERROR_FILE_IO, "Cannot save the picture", e)));
                return;
            }
            // Only the file output has a Uri here. Stream and MediaStore outputs report a null
            // saved Uri.
            Uri saved = file != null ? Uri.fromFile(file) : null;
            // The result goes through the given executor. With a main-thread executor, the test
            // has to run the main looper before the callback fires.
            executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(saved)));
        }
    }

    /** The plain generated picture: a leaf-green oval on a sky-blue ground. */
    static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(135, 206, 235));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(34, 139, 34));
        // Bounds 160..480 by 80..400 give a 320 x 320 oval centred at (320, 240), the middle of
        // the 640 x 480 picture, so it is drawn as a circle.
        canvas.drawOval(160, 80, 480, 400, paint);
        return bitmap;
    }

    /**
     * Builds three java.lang.reflect.Proxy objects. The Camera proxy answers with the
     * CameraControl and CameraInfo proxies, and any method not handled by name falls to
     * defaultValue.
     */
    private static Camera camera() {
        InvocationHandler control = (proxy, method, args) -> {
            if (method.getName().equals("enableTorch")) {
                // args[0] is enableTorch's boolean. ON or OFF is posted to the shared torch
                // LiveData.
                torch.postValue((Boolean) args[0] ? TorchState.ON : TorchState.OFF);
            }
            // Any method whose declared return type is ListenableFuture gets a future already
            // completed with null, so callers waiting on it resume at once.
            if (ListenableFuture.class.equals(method.getReturnType())) {
                ResolvableFuture<Object> done = ResolvableFuture.create();
                done.set(null);
                return done;
            }
            return defaultValue(method.getReturnType());
        };
        CameraControl cameraControl = (CameraControl) Proxy.newProxyInstance(
                CameraControl.class.getClassLoader(), new Class<?>[]{CameraControl.class}, control);
        InvocationHandler info = (proxy, method, args) -> {
            switch (method.getName()) {
                case "hasFlashUnit":
                    return true;
                case "getTorchState":
                    // Returns the shared LiveData, so an observer of this camera sees later
                    // enableTorch calls.
                    return torch;
                case "getLensFacing":
                    return CameraSelector.LENS_FACING_BACK;
                case "getImplementationType":
                    return CameraInfo.IMPLEMENTATION_TYPE_FAKE;
                case "getCameraSelector":
                    return CameraSelector.DEFAULT_BACK_CAMERA;
                default:
                    return defaultValue(method.getReturnType());
            }
        };
        CameraInfo cameraInfo = (CameraInfo) Proxy.newProxyInstance(
                CameraInfo.class.getClassLoader(), new Class<?>[]{CameraInfo.class}, info);
        InvocationHandler camera = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getCameraControl":
                    // Gives the same two proxies on every call for this camera.
                    return cameraControl;
                case "getCameraInfo":
                    return cameraInfo;
                default:
                    return defaultValue(method.getReturnType());
            }
        };
        return (Camera) Proxy.newProxyInstance(Camera.class.getClassLoader(), new Class<?>[]{Camera.class}, camera);
    }

    /**
     * A proxy handler that returns null for a primitive return type causes a NullPointerException,
     * so these four primitives get false or zero. Other primitives, such as double, still get
     * null. Object methods fall here too: hashCode gives 0, equals gives false and toString gives
     * null.
     */
    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        return null;
    }
}
