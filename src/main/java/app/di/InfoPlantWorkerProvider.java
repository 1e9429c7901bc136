package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.ellanex.dev.plantidentify.workers.InfoPlantWorker;

/**
 * Builds InfoPlantWorker for the app's HiltWorkerFactory; the worker needs nothing from the component.
 */
public final class InfoPlantWorkerProvider implements WorkerAssistedFactory<InfoPlantWorker> {
    public final AppComponent component;

    public InfoPlantWorkerProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public InfoPlantWorker create(Context context, WorkerParameters parameters) {
        return new InfoPlantWorker(context, parameters);
    }
}
