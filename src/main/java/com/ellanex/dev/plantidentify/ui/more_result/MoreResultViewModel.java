/*
 * Backs the more-results screen. It keeps the PlantDao and builds the event source. On saveHistory
 * it starts a coroutine in viewModelScope that passes this view model and the chosen result to
 * runMoreResultSaveHistoryTask. Its events are a shared DismissEvent and NavigateToWikiEvent,
 * which carries a url and is compared by it.
 */
package com.ellanex.dev.plantidentify.ui.more_result;

import g.a.d2.f;
import g.a.e2.c;

import androidx.lifecycle.SavedStateHandle;

import androidx.lifecycle.ViewModelKt;

import app.data.ResultModel;
import app.data.dao.PlantDao;
import app.moreresult.nav.MoreResultSaveHistoryTaskKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import k.a.a.c.a_2;
import m.r.b.j_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MoreResultViewModel extends j.b.a.h.b {

    public final f<MoreResultEvent> eventChannel;
    public final c<MoreResultEvent> eventFlow;
    /**
     * Public; saveHistory passes the whole view model, not the DAO alone, to the save task.
     */
    public final PlantDao plantDao;

    public MoreResultViewModel(
        @NotNull PlantDao plantDao,
        @NotNull SavedStateHandle state
    ) {
        super();
        this.plantDao = plantDao;
        String string = (String) state.get("uri");
        if (string == null) {
            string = "";
        }
        j_2.d(string, "state.get<String>(\"uri\") ?: \"\"");
        eventChannel = a_2.a(0, null, null, 7);
        eventFlow = a_2.Z(eventChannel);
    }

    /**
     * Saves the chosen result to history, then opens its wiki page.
     */
    public final void saveHistory(@NotNull ResultModel result) {
        // Launched in viewModelScope, so the task is cancelled if the view model is cleared before
        // it finishes. Each call starts a separate coroutine, so two quick taps run the task
        // twice.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            (scope, completion) -> MoreResultSaveHistoryTaskKt.runMoreResultSaveHistoryTask(this, result, completion));
    }

    public abstract static class MoreResultEvent {
        public static final class DismissEvent extends MoreResultEvent {
            public static final DismissEvent instance = new DismissEvent();

            public DismissEvent() {
                super();
            }
        }

        public static final class NavigateToWikiEvent extends MoreResultEvent {

            @NotNull
            public final String urlWiki;

            public NavigateToWikiEvent(
                @NotNull String urlWiki) {
                super();
                this.urlWiki = urlWiki;
            }

            /**
             * Equal for the same object, or for another NavigateToWikiEvent whose urlWiki passes
             * j_2.a against this one's.
             */
            @Override
            public boolean equals(@Nullable Object object) {
                if (this != object) {
                    if (object instanceof NavigateToWikiEvent) {
                        NavigateToWikiEvent navigateToWikiEvent = (NavigateToWikiEvent) object;
                        if (j_2.a(urlWiki, navigateToWikiEvent.urlWiki)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Hash of urlWiki alone, or 0 if it is null, matching the single field that equals
                // compares.
                String string = urlWiki;
                if (string != null) {
                    return string.hashCode();
                }
                return 0;
            }

            /**
             * Prints under the label NavigateToViewWiki, not the class name; for example, urlWiki
             * "w" gives "NavigateToViewWiki(urlWiki=w)".
             */
            @NotNull
            public String toString() {
                return new StringBuilder("NavigateToViewWiki(urlWiki=").append(urlWiki).append(")").toString();
            }
        }

        public MoreResultEvent() {
        }
    }
}
