package com.ellanex.dev.plantidentify.ui.scan;

import android.app.Application;

import androidx.lifecycle.LiveData;

import g.a.d2.f;
import g.a.e2.c;

import i.f0.r;
import i.f0.s;
import i.f0.w.l_2;
import i.f0.w.s.p_2;
import i.f0.w.t.g_2;
import i.t.d0;
import i.t.n0;
import i.y.i_2;
import i.y.t;

import app.data.ResultModel;
import app.data.dao.PlantDao;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import k.a.a.c.a_2;
import m.r.b.j_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Tracks background work tagged "Identify" and emits events for the scan screen.
 */
public final class ScanViewModel extends j.b.a.h.a_2 {
    public final String uri;
    public final LiveData<List<r>> workInfos;
    public final f<ScanEvent> eventChannel;
    public final c<ScanEvent> eventFlow;
    public final boolean isPreview;
    public final s workManager;
    public final PlantDao plantDao;

    public ScanViewModel(
        @NotNull Application application,
        @NotNull PlantDao plantDao,
        @NotNull n0 state) {
        super(application);
        this.plantDao = plantDao;

        // A missing "preview" entry means the screen is not a preview.
        Boolean bool = (Boolean) state.a.get("preview");
        if (bool == null) {
            bool = Boolean.FALSE;
        }
        j_2.d(bool, "state.get<Boolean>(\"preview\") ?: false");
        isPreview = bool;
        // A missing "uri" entry becomes "", so uri is never null.
        String string = (String) state.a.get("uri");
        if (string == null) {
            string = "";
        }
        j_2.d(string, "state.get<String>(\"uri\") ?: \"\"");
        uri = string;
        l_2 instance = l_2.b(application);
        j_2.d(instance, "WorkManager.getInstance(application)");
        workManager = instance;

        // Work infos of the "Identify" tag, kept up to date by tracking the work tables
        i.f0.w.s.s workSpecDao = (i.f0.w.s.s) ((l_2) workManager).c.r();
        Objects.requireNonNull(workSpecDao);

        // The tag is bound as parameter 1 rather than concatenated into the SQL. The trailing 1 is
        // the number of arguments.
        i.y.s query = i.y.s.g("SELECT id, state, output, run_attempt_count FROM workspec WHERE id IN (SELECT work_spec_id FROM worktag WHERE tag=?)", 1);
        query.s(1, "Identify");
        i.y.j_2 invalidationTracker = workSpecDao.a.e;
        // Both spellings of the tag table are listed. The check below lowercases each name, so
        // every entry must resolve to a known table.
        String[] tableNames = {"WorkTag", "WorkProgress", "workspec", "worktag"};
        i.f0.w.s.r computeFunction = new i.f0.w.s.r(workSpecDao, query);
        i_2 liveDataContainer = invalidationTracker.i;
        String[] resolvedTableNames = invalidationTracker.d(tableNames);
        for (String tableName : resolvedTableNames) {
            // Locale.US keeps lowercasing the same under locales with special casing rules, such
            // as Turkish. An unknown name fails here, before any source is registered.
            if (!invalidationTracker.a.containsKey(tableName.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name " + tableName);
            }
        }
        Objects.requireNonNull(liveDataContainer);
        t list = new t<>(liveDataContainer.b, liveDataContainer, true, computeFunction, resolvedTableNames);

        i.c.a.c.a_2<List<p_2.c>, List<r>> mapper = p_2.r_2;

        i.f0.w.t.v.a_2 taskExecutor = ((l_2) workManager).d;
        Object object = new Object();

        d0 redirectedWorkInfoList = new d0<>();

        d0.a_2 source = new d0.a_2<>(list, new g_2(taskExecutor, object, mapper, redirectedWorkInfoList));

        // Registers list as a source of redirectedWorkInfoList. The returned value is any earlier
        // registration of the same list.
        d0.a_2 previous = (d0.a_2) redirectedWorkInfoList.l.e(list, source);

        // The same list may be added again only with the same callback. A different callback
        // throws.
        if (previous != null && previous.b != source.b) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }

        // The source is started only on its first registration, and only when e() on the container
        // returns true.
        if (previous == null && redirectedWorkInfoList.e()) {
            source.a.g(source);
        }
        // workInfos is the container fed through the mapper, not the raw query result.
        workInfos = redirectedWorkInfoList;
        eventChannel = a_2.a(0, null, null, 7);
        eventFlow = a_2.Z(eventChannel);
    }

    public abstract static class ScanEvent {
        public static final class NavigateToResultEvent extends ScanEvent {
            @NotNull
            public final List<ResultModel> listResults;

            public NavigateToResultEvent(@NotNull List<ResultModel> listResults) {
                super();
                j_2.e(listResults, "listResults");
                this.listResults = listResults;
            }

            /**
             * Equal exactly when the result lists are equal, which matches hashCode below.
             */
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

        /**
         * These events carry no data and do not override equals, so compare them against their
         * shared instance.
         */
        public static final class ResetEvent extends ScanEvent {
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
