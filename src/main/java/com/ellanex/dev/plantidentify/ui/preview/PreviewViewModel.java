/*
 * Backs the photo preview screen. It reads the photo path from saved state, builds the event
 * source, and declares four events: moving on to scanning, editing the photo, going back, or
 * fetching a blurred bitmap. navigateToCamera and blurPreviewBitmap each launch a coroutine in
 * viewModelScope that receives this view model and runs a task function from app.preview.tasks.
 * The class itself sends no event.
 */
package com.ellanex.dev.plantidentify.ui.preview;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.preview.tasks.PreviewBlurTaskKt;
import app.preview.tasks.PreviewNavigateToCameraTaskKt;
import android.graphics.Bitmap;
import android.net.Uri;

import g.a.d2.f;
import g.a.e2.c;

import androidx.lifecycle.SavedStateHandle;

import k.a.a.c.a_2;
import m.r.b.j_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreviewViewModel extends j.b.a.h.b {

    /**
     * Value of "path_photo", or "" when the key is missing, so it is never null.
     */
    public final String photoPath;
    public final f<PreviewViewModel.PreviewEvent> eventChannel;
    public final c<PreviewViewModel.PreviewEvent> eventFlow;

    public PreviewViewModel(
        @NotNull SavedStateHandle state
    ) {
        super();
        String string = (String) state.get("path_photo");
        if (string == null) {
            string = "";
        }
        photoPath = string;
        eventChannel = a_2.a(0, null, null, 7);
        eventFlow = a_2.Z(eventChannel);
    }

    /**
     * Goes back to the camera after a short pause, when the scan dialog asks for a new photo.
     */
    public void navigateToCamera() {
        // Runs in viewModelScope, so any work the task still has left is cancelled when the view
        // model is cleared. Repeated calls start independent coroutines.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, c) -> PreviewNavigateToCameraTaskKt.runPreviewNavigateToCameraTask(this, c));
    }

    /**
     * Hands the rendered screen and the photo's uri on to the scan step.
     */
    public void blurPreviewBitmap(@NotNull Bitmap bitmap, @NotNull String uri) {
        // The lambda captures the bitmap and uri and passes them unchanged to runPreviewBlurTask;
        // nothing here checks them.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, c) -> PreviewBlurTaskKt.runPreviewBlurTask(this, bitmap, uri, c));
    }

    public abstract static class PreviewEvent {

        public static final class NavigateToScanPlantEvent extends PreviewEvent {

            /**
             * Kept as a String, unlike GetBitmapBlurEvent, which holds a parsed Uri.
             */
            @NotNull
            public final String uri;
            @NotNull
            public final Bitmap bitmap;

            public NavigateToScanPlantEvent(@NotNull Bitmap bitmap, @NotNull String uri) {
                super();
                this.bitmap = bitmap;
                this.uri = uri;
            }

            /**
             * Equal for the same object, or for another NavigateToScanPlantEvent whose bitmap and
             * uri both pass j_2.a. The bitmap is checked first, and the uri only if the bitmap
             * passes.
             */
            @Override
            public boolean equals(@Nullable Object object) {
                if (this != object) {
                    if (object instanceof NavigateToScanPlantEvent) {
                        NavigateToScanPlantEvent previewEvent = (NavigateToScanPlantEvent) object;
                        if (j_2.a(bitmap, previewEvent.bitmap) && j_2.a(uri, previewEvent.uri)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Combines the fields as bitmapHash * 31 + uriHash, each 0 when null. For example,
                // hashes 2 and 5 give 67, while swapping them gives 5 * 31 + 2 = 157, so field
                // order matters.
                int bitmapHash = bitmap != null ? bitmap.hashCode() : 0;
                String string = uri;
                return bitmapHash * 31 + (string != null ? string.hashCode() : 0);
            }

            @NotNull
            public String toString() {
                // Label is NavigateToScanPlant, and the bitmap is printed through its own
                // toString.
                return new StringBuilder("NavigateToScanPlant(bitmap=")
                    .append(bitmap)
                    .append(", uri=")
                    .append(uri)
                    .append(")")
                    .toString();
            }
        }

        public static final class NavigateToEditPhotoEvent extends PreviewEvent {
            public final String pathPhoto;

            public NavigateToEditPhotoEvent(
                @NotNull String pathPhoto
            ) {
                super();
                this.pathPhoto = pathPhoto;
            }

            @Override
            public boolean equals(@Nullable Object object) {
                if (this != object) {
                    if (object instanceof NavigateToEditPhotoEvent) {
                        NavigateToEditPhotoEvent previewEvent = (NavigateToEditPhotoEvent) object;
                        if (j_2.a(pathPhoto, previewEvent.pathPhoto)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            /**
             * Hash of pathPhoto alone, or 0 when it is null.
             */
            @Override
            public int hashCode() {
                String string = pathPhoto;
                if (string != null) {
                    return string.hashCode();
                }
                return 0;
            }

            @NotNull
            public String toString() {
                return new StringBuilder("NavigateToEditPhoto(pathPhoto=").append(pathPhoto).append(")").toString();
            }
        }

        public static final class BackEvent extends PreviewEvent {
            /**
             * Shared instance; BackEvent keeps Object equality, so a freshly built BackEvent is
             * not equal to it.
             */
            public static final BackEvent instance = new BackEvent();

            public BackEvent() {
                super();
            }
        }

        public static final class GetBitmapBlurEvent extends PreviewEvent {

            /**
             * An android.net.Uri rather than a String; hashCode below delegates to Uri's own
             * hashCode.
             */
            @NotNull
            public final Uri uri;

            public GetBitmapBlurEvent(@NotNull Uri uri) {
                super();
                this.uri = uri;
            }

            @Override
            public boolean equals(@Nullable Object object) {
                if (this != object) {
                    if (object instanceof GetBitmapBlurEvent) {
                        GetBitmapBlurEvent previewEvent = (GetBitmapBlurEvent) object;
                        if (j_2.a(uri, previewEvent.uri)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                Uri uri = this.uri;
                if (uri != null) {
                    return uri.hashCode();
                }
                return 0;
            }

            @NotNull
            public String toString() {
                // For example, a Uri whose toString is "u" prints "GetBitmapBlur(uri=u)".
                return new StringBuilder("GetBitmapBlur(uri=")
                    .append(uri)
                    .append(")")
                    .toString();
            }
        }

        public PreviewEvent() {
        }
    }
}
