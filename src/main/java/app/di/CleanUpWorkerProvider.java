package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.ellanex.dev.plantidentify.workers.CleanUpWorker;

/**
 * Builds CleanUpWorker for the app's HiltWorkerFactory; the worker needs nothing from the component.
 * AppComponent also takes this type as the unused last parameter of its component constructors.
 */
public final class CleanUpWorkerProvider implements WorkerAssistedFactory<CleanUpWorker> {
    public final AppComponent component;

    public CleanUpWorkerProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public CleanUpWorker create(Context context, WorkerParameters parameters) {
        return new CleanUpWorker(context, parameters);
    }
}
