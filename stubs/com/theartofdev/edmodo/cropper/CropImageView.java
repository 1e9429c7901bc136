package com.theartofdev.edmodo.cropper;

// Stand-in for CropImageView of Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper,
// not served): a small working view that loads a picture from a Uri, keeps a crop window (free or
// with a fixed aspect ratio), rotates and flips the picture, and saves the part inside the window
// as a JPEG. Only the members the app calls.

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CropImageView extends View {

    /** Told on the main thread when saveCroppedImageAsync has written the file, or failed. */
    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** Outcome of a save: the uri written to, or the error. */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }

    /** Share of each side left out of the window after a load or reset. */
    private static final float PADDING = 0.1f;
    private static final Executor WORKER = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix imageToView = new Matrix();

    private Bitmap bitmap;
    /** The crop window, in pixels of the current (rotated, flipped) bitmap. */
    private final RectF window = new RectF();
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean autoZoomEnabled = true;
    private OnCropImageCompleteListener onCropImageCompleteListener;
    private float lastTouchX;
    private float lastTouchY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Decodes the picture off the main thread and shows it with a fresh crop window. */
    public void setImageUriAsync(Uri uri) {
        WORKER.execute(() -> {
            Bitmap decoded = null;
            try (InputStream in = openInput(uri)) {
                decoded = BitmapFactory.decodeStream(in);
            } catch (IOException | RuntimeException ignored) {
                // an unreadable picture leaves the view empty
            }
            final Bitmap loaded = decoded;
            mainHandler.post(() -> setImageBitmap(loaded));
        });
    }

    public void setImageBitmap(Bitmap picture) {
        bitmap = picture;
        resetCropRect();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        fixedAspectRatio = true;
        fitWindowToAspectRatio();
        invalidate();
    }

    /** The window keeps its place but may be given any shape again. */
    public void clearAspectRatio() {
        fixedAspectRatio = false;
        invalidate();
    }

    /** Back to the window a load gives: the picture less PADDING on each side. */
    public void resetCropRect() {
        window.setEmpty();
        if (bitmap != null) {
            float dx = bitmap.getWidth() * PADDING;
            float dy = bitmap.getHeight() * PADDING;
            window.set(dx, dy, bitmap.getWidth() - dx, bitmap.getHeight() - dy);
            if (fixedAspectRatio) {
                fitWindowToAspectRatio();
            }
        }
        invalidate();
    }

    /** Turns the picture clockwise by the given degrees (negative: anticlockwise); the window turns with it. */
    public void rotateImage(int degrees) {
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        transform(matrix);
    }

    /** Mirrors the picture left to right; the window is mirrored with it. */
    public void flipImageHorizontally() {
        Matrix matrix = new Matrix();
        matrix.setScale(-1, 1);
        transform(matrix);
    }

    public boolean isAutoZoomEnabled() {
        return autoZoomEnabled;
    }

    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
        this.autoZoomEnabled = autoZoomEnabled;
    }

    public void setMultiTouchEnabled(boolean multiTouchEnabled) {
        // the stand-in has no multi-touch: dragging with one finger moves the window
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    /** The window in picture pixels, or null when no picture is shown. */
    public Rect getCropRect() {
        if (bitmap == null) {
            return null;
        }
        Rect rect = new Rect();
        window.round(rect);
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return rect;
    }

    /** The part of the picture inside the window, or null when no picture is shown. */
    public Bitmap getCroppedImage() {
        Rect rect = getCropRect();
        if (rect == null || rect.isEmpty()) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    /** Writes the cropped part as a JPEG to the uri off the main thread, then tells the listener. */
    public void saveCroppedImageAsync(Uri saveUri) {
        final OnCropImageCompleteListener listener = onCropImageCompleteListener;
        if (listener == null) {
            throw new IllegalArgumentException("mOnCropImageCompleteListener is not set");
        }
        final Bitmap cropped = getCroppedImage();
        WORKER.execute(() -> {
            Exception error = null;
            if (cropped == null) {
                error = new IllegalStateException("No image to crop");
            } else {
                try (OutputStream out = openOutput(saveUri)) {
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException | RuntimeException e) {
                    error = e;
                }
            }
            final CropResult result = new CropResult(saveUri, error);
            mainHandler.post(() -> listener.onCropImageComplete(this, result));
        });
    }

    private void transform(Matrix matrix) {
        if (bitmap == null) {
            return;
        }
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        matrix.mapRect(window);
        window.offset(-bounds.left, -bounds.top);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (fixedAspectRatio) {
            fitWindowToAspectRatio();
        }
        invalidate();
    }

    /** The largest window of the fixed ratio inside the padded picture, centred on it. */
    private void fitWindowToAspectRatio() {
        if (bitmap == null) {
            return;
        }
        float maxWidth = bitmap.getWidth() * (1 - 2 * PADDING);
        float maxHeight = bitmap.getHeight() * (1 - 2 * PADDING);
        float width = maxWidth;
        float height = width * aspectRatioY / aspectRatioX;
        if (height > maxHeight) {
            height = maxHeight;
            width = height * aspectRatioX / aspectRatioY;
        }
        float left = (bitmap.getWidth() - width) / 2;
        float top = (bitmap.getHeight() - height) / 2;
        window.set(left, top, left + width, top + height);
    }

    private InputStream openInput(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(new File(uri.getPath()));
        }
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    private OutputStream openOutput(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileOutputStream(new File(uri.getPath()));
        }
        OutputStream out = getContext().getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("Cannot write " + uri);
        }
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        imageToView.setScale(scale, scale);
        imageToView.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        canvas.drawBitmap(bitmap, imageToView, bitmapPaint);
        RectF shown = new RectF(window);
        imageToView.mapRect(shown);
        canvas.drawRect(0, 0, getWidth(), shown.top, dimPaint);
        canvas.drawRect(0, shown.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, shown.top, shown.left, shown.bottom, dimPaint);
        canvas.drawRect(shown.right, shown.top, getWidth(), shown.bottom, dimPaint);
        canvas.drawRect(shown, borderPaint);
    }

    /** Dragging moves the window within the picture. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || !isEnabled()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
            float dx = (event.getX() - lastTouchX) / scale;
            float dy = (event.getY() - lastTouchY) / scale;
            dx = Math.max(-window.left, Math.min(dx, bitmap.getWidth() - window.right));
            dy = Math.max(-window.top, Math.min(dy, bitmap.getHeight() - window.bottom));
            window.offset(dx, dy);
            invalidate();
        }
        lastTouchX = event.getX();
        lastTouchY = event.getY();
        return true;
    }
}
