/*
 * Drives the scan dialog. It reads a preview flag and a uri from saved state, observes WorkManager
 * work tagged "Identify", and routes every public action through a private launch helper that
 * starts a coroutine in viewModelScope. Scanning and retrying run the same ScanOnScanCoroutine.
 * Cancelling first cancels the unique work "identify_plant_worker" and then runs onBack, while
 * saving history and the no-result path each call their own coroutine function with this view
 * model. Events tell the screen to show results, reset, start or pick.
 */
package com.ellanex.dev.plantidentify.ui.scan;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import g.a.d2.f;
import g.a.e2.c;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.lifecycle.SavedStateHandle;

import app.base.arch.viewmodel.BaseAndroidViewModel;
import app.data.ResultModel;
import app.scan.async.ScanNoResultCoroutineKt;
import app.scan.async.ScanOnBackCoroutineKt;
import app.scan.async.ScanOnScanCoroutine;
import app.scan.async.ScanSaveHistoryCoroutineKt;
import app.data.dao.PlantDao;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import k.a.a.c.a_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import m.r.b.j_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScanViewModel extends BaseAndroidViewModel {
    public final String uri;
    /**
     * LiveData from WorkManager keyed by the tag "Identify", a different string from the unique
     * work name that cancelWorker cancels.
     */
    public final LiveData<List<WorkInfo>> workInfos;
    public final f<ScanEvent> eventChannel;
    public final c<ScanEvent> eventFlow;
    public final boolean isPreview;
    public final WorkManager workManager;
    public final PlantDao plantDao;

    public ScanViewModel(
        @NotNull Application application,
        @NotNull PlantDao plantDao,
        @NotNull SavedStateHandle state) {
        super(application);
        this.plantDao = plantDao;

        // A missing "preview" entry counts as false, so isPreview is false unless Boolean.TRUE was
        // stored. A non-Boolean value under that key throws ClassCastException.
        Boolean bool = (Boolean) state.get("preview");
        if (bool == null) {
            bool = Boolean.FALSE;
        }
        j_2.d(bool, "state.get<Boolean>(\"preview\") ?: false");
        isPreview = bool;
        String string = (String) state.get("uri");
        if (string == null) {
            string = "";
        }
        j_2.d(string, "state.get<String>(\"uri\") ?: \"\"");
        uri = string;
        // Uses the application passed to the super constructor; this one WorkManager instance
        // serves both the LiveData below and cancelWorker.
        WorkManager instance = WorkManager.getInstance(application);
        j_2.d(instance, "WorkManager.getInstance(application)");
        workManager = instance;

        // Work infos of the "Identify" tag, kept up to date by tracking the work tables
        workInfos = workManager.getWorkInfosByTagLiveData("Identify");
        eventChannel = a_2.a(0, null, null, 7);
        eventFlow = a_2.Z(eventChannel);
    }

    /**
     * Starts the upload, identify and info chain (ScanViewModel$onScan$1).
     */
    public final void startScan() {
        // Each call builds a fresh ScanOnScanCoroutine, so calling startScan twice runs two scans
        // side by side.
        launch(new ScanOnScanCoroutine(this, null));
    }

    /**
     * Starts the chain again after the offline message.
     */
    public final void retryScan() {
        // Does the same as startScan: it starts a new run and does not cancel one still in
        // progress.
        launch(new ScanOnScanCoroutine(this, null));
    }

    /**
     * Stops the chain, then closes the dialog as back does: to picking from a preview, else to
     * start.
     */
    public final void cancelWorker() {
        // The cancel request is issued before onBack is launched, so the work has already been
        // asked to stop when the back handling runs.
        workManager.cancelUniqueWork("identify_plant_worker");
        launch((scope, completion) -> ScanOnBackCoroutineKt.onBack(this, completion));
    }

    /**
     * Saves the first result to history and sends the results to the result screen.
     */
    public final void saveHistory(List<String> results) {
        // The results arrive as strings and are passed unchanged to onSaveHistory.
        launch((scope, completion) -> ScanSaveHistoryCoroutineKt.onSaveHistory(this, results, completion));
    }

    /**
     * Sends an empty result list: the result screen then shows that nothing was found.
     */
    public final void revertToNoResult() {
        launch((scope, completion) -> ScanNoResultCoroutineKt.onNoResultFound(this, completion));
    }

    /**
     * Single launch point: each coroutine here starts in viewModelScope with an empty extra
     * context and default start, so all of them are cancelled together when the view model is
     * cleared.
     */
    private void launch(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT, block);
    }

    public abstract static class ScanEvent {
        public static final class NavigateToResultEvent extends ScanEvent {
            @NotNull
            public final List<ResultModel> listResults;

            public NavigateToResultEvent(@NotNull List<ResultModel> listResults) {
                super();
                // j_2.e is called with the list and its parameter name before the list is stored.
                j_2.e(listResults, "listResults");
                this.listResults = listResults;
            }

            @Override
            public boolean equals(@Nullable Object object) {
                if (this != object) {
                    if (object instanceof ScanEvent.NavigateToResultEvent) {
                        ScanEvent.NavigateToResultEvent scanEvent = (ScanEvent.NavigateToResultEvent) object;
                        if (j_2.a(listResults, scanEvent.listResults)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Hash of listResults alone, or 0 if it is null; under the List contract an empty
                // list hashes to 1.
                List<ResultModel> listOfRetroApiResult = listResults;
                if (listOfRetroApiResult != null) {
                    return listOfRetroApiResult.hashCode();
                }
                return 0;
            }

            @NotNull
            public String toString() {
                return new StringBuilder("NavigateToResult(listResults=")
                    .append(listResults)
                    .append(")")
                    .toString();
            }
        }

        public static final class ResetEvent extends ScanEvent {
            /**
             * ResetEvent, StartEvent and PickEvent are shared instances without equals overrides,
             * so matching must use these instance objects.
             */
            public static final ResetEvent instance = new ResetEvent();

            public ResetEvent() {
                super();
            }
        }

        public static final class StartEvent extends ScanEvent {
            public static final StartEvent instance = new StartEvent();

            public StartEvent() {
                super();
            }
        }

        public static final class PickEvent extends ScanEvent {
            public static final PickEvent instance = new PickEvent();

            public PickEvent() {
                super();
            }
        }

        public ScanEvent() {
        }
    }
}
