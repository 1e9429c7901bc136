/*
 * Backs the result screen. It parses the "uri" entry into a Uri and keeps a list of ResultModel.
 * Once, in the constructor, it derives the first result's name, species and extract plus a
 * multiple-results flag from that list. Its events send the user to a wiki url, back, or to the
 * more-results screen with a url and result data. The derived fields are public and non-final, and
 * they are not recomputed if listResults changes later.
 */
package com.ellanex.dev.plantidentify.ui.result;

import android.net.Uri;

import g.a.d2.f;
import g.a.e2.c;

import androidx.lifecycle.SavedStateHandle;

import app.data.ResultModel;

import java.util.ArrayList;
import java.util.List;

import k.a.a.c.a_2;
import m.r.b.j_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResultViewModel extends j.b.a.h.b {

    public final Uri uri;
    public final List<ResultModel> listResults;
    public String firstName;
    public String firstSubtitle;
    public String firstImage;
    public boolean hasMultiple;
    public final f<ResultViewModel.ResultEvent> eventChannel;
    public final c<ResultViewModel.ResultEvent> eventFlow;

    public ResultViewModel(
        @NotNull SavedStateHandle state
    ) {
        super();
        String string = (String) state.get("uri");

        Uri uri;
        // A missing "uri" entry is parsed from "", so uri is never null.
        if (string != null) {
            uri = Uri.parse(string);
        } else {
            uri = Uri.parse("");
        }

        j_2.b(uri, "Uri.parse(this)");
        this.uri = uri;
        // The list is created here, and the three first-item fields below are read from it
        // straight away; each falls back to "" when the list has no elements.
        List<ResultModel> listOf = new ArrayList<>();
        this.listResults = listOf;
        firstName = (listOf.isEmpty()) ? "" : listOf.get(0).name;
        firstSubtitle = (listOf.isEmpty()) ? "" : listOf.get(0).species;

        // firstImage takes the first result's extract field, not an image field.
        firstImage = (listOf.isEmpty()) ? "" : listOf.get(0).extract;
        // For example, three results give true, while one or none give false.
        hasMultiple = listOf.size() > 1;
        eventChannel = a_2.a(0, null, null, 7);
        eventFlow = a_2.Z(eventChannel);
    }

    public abstract static class ResultEvent {
        /**
         * This field is named url, while the MoreResultViewModel event of the same name uses
         * urlWiki; both print under the label NavigateToViewWiki.
         */
        public static final class NavigateToWikiEvent extends ResultEvent {
            @NotNull
            public final String url;

            public NavigateToWikiEvent(
                @NotNull String url
            ) {
                super();
                this.url = url;
            }

            @Override
            public boolean equals(@Nullable Object object) {
                if (this != object) {
                    if (object instanceof NavigateToWikiEvent) {
                        NavigateToWikiEvent resultEvent = (NavigateToWikiEvent) object;
                        if (j_2.a(url, resultEvent.url)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                String string = url;
                if (string != null) {
                    return string.hashCode();
                }
                return 0;
            }

            @NotNull
            public String toString() {
                return new StringBuilder("NavigateToViewWiki(url=").append(url).append(")").toString();
            }
        }

        public static final class BackEvent extends ResultEvent {
            /**
             * Shared instance; BackEvent does not override equals, so only this exact object
             * equals it.
             */
            public static final BackEvent instance = new BackEvent();

            public BackEvent() {
                super();
            }
        }

        /**
         * Carries a url and a result list, and both take part in equals and hashCode.
         */
        public static final class NavigateToMoreResultEvent extends ResultEvent {
            @NotNull
            public final String url;
            @NotNull
            public final List<ResultModel> data;

            public NavigateToMoreResultEvent(@NotNull String url, @NotNull List<ResultModel> data) {
                super();
                this.url = url;
                this.data = data;
            }

            /**
             * The url must pass j_2.a before data is compared at all.
             */
            @Override
            public boolean equals(@Nullable Object object) {
                if (this != object) {
                    if (object instanceof NavigateToMoreResultEvent) {
                        NavigateToMoreResultEvent resultEvent = (NavigateToMoreResultEvent) object;
                        if (j_2.a(url, resultEvent.url) && j_2.a(data, resultEvent.data)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Computes urlHash * 31 + dataHash, each 0 when null; for example, url hash 1 and
                // data hash 3 give 34. A List's hash depends on every element, so changing any
                // ResultModel's hash changes the result.
                String string = url;
                int stringHash = (string != null ? string.hashCode() : 0) * 31;
                List<ResultModel> listOfRetroApiResult = data;
                return stringHash + (listOfRetroApiResult != null ? listOfRetroApiResult.hashCode() : 0);
            }

            @NotNull
            public String toString() {
                return new StringBuilder("NavigateToMoreResult(url=")
                    .append(url)
                    .append(", data=")
                    .append(data)
                    .append(")")
                    .toString();
            }
        }

        public ResultEvent() {
        }
    }
}
