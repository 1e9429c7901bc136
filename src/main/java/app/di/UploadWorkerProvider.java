package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.ellanex.dev.plantidentify.workers.UploadWorker;

/**
 * Builds UploadWorker for the app's HiltWorkerFactory; the worker needs nothing from the component.
 */
public final class UploadWorkerProvider implements WorkerAssistedFactory<UploadWorker> {
    public final AppComponent component;

    public UploadWorkerProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public UploadWorker create(Context context, WorkerParameters parameters) {
        return new UploadWorker(context, parameters);
    }
}
