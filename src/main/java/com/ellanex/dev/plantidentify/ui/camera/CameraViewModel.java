/*
 * View model for the camera screen. The constructor restores the flash flag from the saved "flash"
 * entry, gets the application's WorkManager and takes the DAO's Flow of saved plants.
 * cleanUpAction starts a CleanUpAction for an output directory in the view-model coroutine scope,
 * which is cancelled when the view model is cleared. CameraEvent subclasses describe screen
 * events; all but NavigateToPreview carry no fields, offer a shared INSTANCE and, with no equals
 * of their own, compare by identity, while NavigateToPreview carries a photo path and compares by
 * it.
 */
package com.ellanex.dev.plantidentify.ui.camera;

import android.app.Application;

import androidx.annotation.NonNull;

import app.base.arch.viewmodel.BaseAndroidViewModel;
import app.data.PlantModel;
import app.data.dao.PlantDao;

import g.a.d2.f;
import g.a.e2.c;
import kotlinx.coroutines.flow.Flow;

import androidx.work.WorkManager;
import androidx.lifecycle.SavedStateHandle;

import java.util.List;

import androidx.lifecycle.ViewModelKt;
import app.camera.CleanUpAction;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import m.r.b.j_2;

public final class CameraViewModel extends BaseAndroidViewModel
{
    public final WorkManager workManager;
    public final Flow<List<PlantModel>> plants;
    public final f<CameraEvent> events = k.a.a.c.a_2.a(0, null, null, 7);
    /**
     * Wraps events, so events must be initialised first and this declaration must stay below it.
     */
    public final c<CameraEvent> eventFlow = k.a.a.c.a_2.Z(events);
    /**
     * Mutable flash state; only its starting value comes from saved state, and this class never
     * writes it back to the SavedStateHandle.
     */
    public boolean flashOn;

    public CameraViewModel(@NonNull PlantDao plantDao,
                           @NonNull Application application,
                           @NonNull SavedStateHandle state
    )
    {
        super(application);
        j_2.e(plantDao, "plantDao");
        j_2.e(application, "application");
        j_2.e(state, "state");

        Boolean flash = (Boolean) state.get("flash");
        // A missing entry means flash starts off.
        if (flash == null) flash = false;
        j_2.d(flash, "state.get<Boolean>(\"flash\") ?: false");
        flashOn = flash;

        WorkManager manager = WorkManager.getInstance(application);
        j_2.d(manager, "WorkManager.getInstance(application)");
        workManager = manager;

        // The DAO's stream of PlantModel lists is exposed as it is; this class does not collect
        // it.
        plants = plantDao.getAll();
    }

    /**
     * Queues the removal of photos in the directory that no history entry references.
     */
    public void cleanUpAction(@NonNull String outputDirectory)
    {
        // Launched in the view-model scope with the default start mode, so the cleanup is
        // scheduled at once and is cancelled if the view model is cleared first; CleanUpAction
        // receives this view model and the directory.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new CleanUpAction(this, outputDirectory).invoke(continuation));
    }

    /**
     * CameraViewModel Events
     */
    public static abstract class CameraEvent
    {
        /**
         * Indicates a photo click event
         */
        public final static class TakePhoto extends CameraEvent
        {
            /**
             * Callers that compare events with equals must use this INSTANCE, because a newly
             * built TakePhoto is never equal to it.
             */
            final static public  TakePhoto INSTANCE = new TakePhoto();
            public TakePhoto(){ super(); }
        }

        /**
         * Indicates idle event state
         */
        public final static class Idle extends CameraEvent
        {
            final static public  Idle INSTANCE = new Idle();
            public Idle(){ super(); }
        }

        /**
         * Indicates navigate back
         */
        public final static class Back extends CameraEvent
        {
            final static public Back INSTANCE = new Back();
            public Back(){ super(); }
        }

        /**
         * Indicates navigate to gallery
         */
        public final static class OpenGallery extends CameraEvent
        {
            final static public OpenGallery INSTANCE = new OpenGallery();
            public OpenGallery(){ super(); }
        }

        /**
         * Indicates toggle flash
         */
        public final static class ToggleFlash extends CameraEvent
        {
            final static public ToggleFlash INSTANCE = new ToggleFlash();
            public ToggleFlash() { super(); }
        }

        /**
         * Indicates navigate to preview
         */
        public final static class NavigateToPreview extends CameraEvent
        {
            final public String pathPhoto;

            public NavigateToPreview(@NonNull String pathPhoto)
            {
                super();
                j_2.e(pathPhoto, "pathPhoto");
                this.pathPhoto = pathPhoto;
            }

            /**
             * Equal when it is the same object, or another NavigateToPreview whose pathPhoto
             * matches under j_2.a; any other type, including other CameraEvent kinds, is unequal.
             */
            @Override
            public boolean equals(Object o)
            {
                if (this != o)
                {
                    if (o instanceof NavigateToPreview)
                    {
                        NavigateToPreview other = (NavigateToPreview) o;
                        if (j_2.a(pathPhoto, other.pathPhoto))
                        {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode()
            {
                // The hash is the path string's own hash, or 0 if the path is null.
                String path = pathPhoto;
                return path != null ? path.hashCode() : 0;
            }

            @Override
            public String toString()
            {
                // For a path of /tmp/a.jpg this returns NavigateToPreview(pathPhoto=/tmp/a.jpg).
                return "NavigateToPreview(pathPhoto=" + pathPhoto + ")";
            }
        }
    }
}
