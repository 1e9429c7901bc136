/*
 * Builds IdentifyPlantWorker for the app's worker factory from WorkManager's context and
 * parameters alone.
 */
package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.ellanex.dev.plantidentify.workers.IdentifyPlantWorker;

/**
 * Builds IdentifyPlantWorker for the app's HiltWorkerFactory; the worker needs nothing from the component.
 */
public final class IdentifyPlantWorkerProvider implements WorkerAssistedFactory<IdentifyPlantWorker> {
    /**
     * Kept but not read by this class.
     */
    public final AppComponent component;

    public IdentifyPlantWorkerProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public IdentifyPlantWorker create(Context context, WorkerParameters parameters) {
        // A new worker on each call; nothing is shared between runs.
        return new IdentifyPlantWorker(context, parameters);
    }
}
