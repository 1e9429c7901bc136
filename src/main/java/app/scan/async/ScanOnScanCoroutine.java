package app.scan.async;

import com.ellanex.dev.plantidentify.ui.scan.ScanViewModel;
import com.ellanex.dev.plantidentify.workers.IdentifyPlantWorker;
import com.ellanex.dev.plantidentify.workers.InfoPlantWorker;
import com.ellanex.dev.plantidentify.workers.UploadWorker;

import i.f0.n_2;
import i.f0.q;
import i.f0.s;
import i.f0.t;
import i.f0.w.l_2;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import m.m_2;
import m.r.a.p_2;
import m.r.b.j_2;

/**
 * Body of ScanViewModel's onScan coroutine. Each run builds one chain of work: upload, then
 * identify, then info.
 */
@m.p.j.a.e(c = "com.ellanex.dev.plantidentify.ui.scan.ScanViewModel$onScan$1", f = "ScanViewModel.kt", l = {}, m = "invokeSuspend")
public final class ScanOnScanCoroutine extends m.p.j.a.h_2 implements p_2 {

    public final ScanViewModel viewModel;

    @Override
    public final m.p.d<m_2> b(Object value, m.p.d<?> completion) {
        j_2.e(completion, "completion");
        // Each start gets a fresh instance bound to the same viewModel.
        return (m.p.d<m_2>) (m.p.d) new ScanOnScanCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object i(Object receiver, Object completion) {
        return ((ScanOnScanCoroutine) this.b(receiver, (m.p.d<?>) completion)).o(m_2.a);
    }

    @Override
    public final Object o(Object result) {
        k.a.a.c.a_2.o0(result);

        t.a_2 uploadBuilder = new n_2.a_2(UploadWorker.class);
        m.f[] pairs = new m.f[1];
        String uri = viewModel.uri;
        // The upload worker receives the view model's uri under "scan_plant", so the worker must
        // read that key.
        m.f uriPair = new m.f<>("scan_plant", uri);
        int index = 0;
        pairs[0] = uriPair;
        i.f0.e.a_2 dataBuilder = new i.f0.e.a_2();
        // Copies the single pair into the input data. The bound of 1 matches the size of pairs.
        for (; index < 1; index++) {
            m.f pair = pairs[index];
            dataBuilder.b((String) pair.f, pair.g);
        }
        i.f0.e inputData = dataBuilder.a();
        j_2.d(inputData, "dataBuilder.build()");
        uploadBuilder.b.e_2 = inputData;
        t builtUpload = uploadBuilder.a();
        j_2.d(builtUpload, "OneTimeWorkRequestBuilde\u2026ng))\n            .build()");
        n_2 uploadRequest = (n_2) builtUpload;

        // Upload, identify and info requests run as one unique chain that replaces any pending one.
        s workManager = viewModel.workManager;
        i.f0.f policy = i.f0.f.REPLACE;
        Objects.requireNonNull(workManager);
        List requests = Collections.singletonList(uploadRequest);
        l_2 workManagerImpl = (l_2) workManager;
        // Never true here, because the list is a singleton holding uploadRequest.
        if (requests.isEmpty()) {
            throw new IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.");
        }
        // The unique name "identify_plant_worker" is the slot that the replace policy acts on. Any
        // other enqueue under this name competes for the same chain.
        q continuation = new i.f0.w.g_2(workManagerImpl, "identify_plant_worker", policy, requests, null);
        j_2.d(continuation, "workManager.beginUniqueW\u2026  uploadRequest\n        )");
        // IdentifyPlantWorker runs only after the upload request has finished successfully.
        q continuation2 = continuation.b(new n_2.a_2(IdentifyPlantWorker.class).a());
        j_2.d(continuation2, "continuation.then(OneTim\u2026PlantWorker::class.java))");
        t.a_2 infoBuilder = new n_2.a_2(InfoPlantWorker.class);
        // Tagged "Identify" so the info request can be found or observed by that tag.
        infoBuilder.c.add("Identify");
        t infoRequest = infoBuilder.a();
        j_2.d(infoRequest, "OneTimeWorkRequestBuilde\u2026KER)\n            .build()");
        // InfoPlantWorker comes last and waits for identification to succeed.
        q continuation3 = continuation2.b((n_2) infoRequest);
        j_2.d(continuation3, "continuation.then(wikiRequest)");
        continuation3.a();
       return m_2.a;
    }

    public ScanOnScanCoroutine(ScanViewModel viewModel, m.p.d completion) {
        super(2, completion);
        this.viewModel = viewModel;
  }
}
