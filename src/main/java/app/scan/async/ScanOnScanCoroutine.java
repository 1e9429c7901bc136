/*
 * Queues the plant-scan work for a ScanViewModel. invokeSuspend builds an upload request whose
 * input data holds the view model's uri under "scan_plant", then chains an IdentifyPlantWorker
 * request and a tagged InfoPlantWorker request after it as unique work named
 * "identify_plant_worker". create makes a fresh instance for the same viewModel, and invoke
 * creates one and runs invokeSuspend. invokeSuspend makes no suspending calls, so it enqueues the
 * chain and returns m_2.a in one pass.
 */
package app.scan.async;

import com.ellanex.dev.plantidentify.ui.scan.ScanViewModel;
import com.ellanex.dev.plantidentify.workers.IdentifyPlantWorker;
import com.ellanex.dev.plantidentify.workers.InfoPlantWorker;
import com.ellanex.dev.plantidentify.workers.UploadWorker;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkManager;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import m.m_2;
import kotlin.jvm.functions.Function2;
import m.r.b.j_2;

@m.p.j.a.e(c = "com.ellanex.dev.plantidentify.ui.scan.ScanViewModel$onScan$1", f = "ScanViewModel.kt", l = {}, m = "invokeSuspend")
public final class ScanOnScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ScanViewModel viewModel;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        j_2.e(completion, "completion");
        return (Continuation<Unit>) (Continuation) new ScanOnScanCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ScanOnScanCoroutine) (Continuation) this.create(receiver, (Continuation<?>) completion)).invokeSuspend(m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        k.a.a.c.a_2.o0(result);

        OneTimeWorkRequest.Builder uploadBuilder = new OneTimeWorkRequest.Builder(UploadWorker.class);
        String uri = viewModel.uri;
        Data.Builder dataBuilder = new Data.Builder();
        // Only the upload request gets input data; the identify and info requests have none set
        // here.
        dataBuilder.putString("scan_plant", uri);
        Data inputData = dataBuilder.build();
        j_2.d(inputData, "dataBuilder.build()");
        uploadBuilder.setInputData(inputData);
        OneTimeWorkRequest builtUpload = uploadBuilder.build();
        j_2.d(builtUpload, "OneTimeWorkRequestBuilde\u2026ng))\n            .build()");
        OneTimeWorkRequest uploadRequest = builtUpload;

        // Upload, identify and info requests run as one unique chain that replaces any pending one.
        WorkManager workManager = viewModel.workManager;
        // With REPLACE, a new call while an earlier chain of this name is still unfinished cancels
        // that chain before the new one runs.
        ExistingWorkPolicy policy = ExistingWorkPolicy.REPLACE;
        // Throws NullPointerException if viewModel.workManager is null, before any request is
        // queued.
        Objects.requireNonNull(workManager);
        WorkContinuation continuation = workManager.beginUniqueWork("identify_plant_worker", policy, uploadRequest);
        j_2.d(continuation, "workManager.beginUniqueW\u2026  uploadRequest\n        )");
        // then makes each request wait until the previous one succeeds, and WorkManager by default
        // passes a finished request's output Data as input to the next.
        WorkContinuation continuation2 = continuation.then(new OneTimeWorkRequest.Builder(IdentifyPlantWorker.class).build());
        j_2.d(continuation2, "continuation.then(OneTim\u2026PlantWorker::class.java))");
        OneTimeWorkRequest.Builder infoBuilder = new OneTimeWorkRequest.Builder(InfoPlantWorker.class);
        // The "Identify" tag is set only on the final info request, so a lookup by that tag finds
        // the chain's last step.
        infoBuilder.addTag("Identify");
        OneTimeWorkRequest infoRequest = infoBuilder.build();
        j_2.d(infoRequest, "OneTimeWorkRequestBuilde\u2026KER)\n            .build()");
        WorkContinuation continuation3 = continuation2.then(infoRequest);
        j_2.d(continuation3, "continuation.then(wikiRequest)");
        // Nothing runs before this call; the continuations built above only describe the chain.
        continuation3.enqueue();
       return m_2.a;
    }

    // The arity 2 matches Function2, and create relies on this constructor to make each fresh
    // instance.
    public ScanOnScanCoroutine(ScanViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
  }
}
