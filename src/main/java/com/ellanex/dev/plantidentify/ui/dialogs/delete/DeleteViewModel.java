/*
 * Holds the plant models passed to the delete dialog under the "history" key, a flag telling
 * whether there are several, and the events the dialog can emit. The constructor reads the saved
 * state once and then builds eventChannel; eventFlow comes from passing eventChannel to a_2.Z.
 * DeleteHistoryEvent carries the list to delete, and DismissEvent offers a shared instance.
 */
package com.ellanex.dev.plantidentify.ui.dialogs.delete;

import g.a.d2.f;
import g.a.e2.c;

import androidx.lifecycle.SavedStateHandle;

import app.data.PlantModel;

import java.util.ArrayList;
import java.util.List;

import k.a.a.c.a_2;
import m.r.b.j_2;

import org.jetbrains.annotations.NotNull;

public final class DeleteViewModel extends j.b.a.h.b {

    public final f<DeleteEvent> eventChannel;
    public final c<DeleteEvent> eventFlow;
    public final List<PlantModel> histories;
    public final boolean hasMultiple;

    /**
     * When "history" is absent, histories becomes a new empty ArrayList and hasMultiple is false.
     * The cast throws ClassCastException if that key holds anything other than a PlantModel array.
     */
    public DeleteViewModel(
        @NotNull SavedStateHandle state
    ) {
        super();
        PlantModel[] plantModels = (PlantModel[]) state.get("history");
        histories = plantModels != null ? a_2.s0(plantModels) : new ArrayList<>();
        // Counts the list built just above: two models give true, while one or none give false.
        hasMultiple = histories.size() > 1;
        eventChannel = a_2.a(0, null, null, 7);
        eventFlow = a_2.Z(eventChannel);
    }

    public abstract static class DeleteEvent {
        public static final class DeleteHistoryEvent extends DeleteEvent {

            @NotNull
            public final ArrayList<PlantModel> listDelete;

            public DeleteHistoryEvent(@NotNull ArrayList<PlantModel> listDelete) {
                super();
                this.listDelete = listDelete;
            }

            /**
             * Equal when it is the same object, or when it is another DeleteHistoryEvent whose
             * listDelete passes j_2.a against this one's.
             */
            @Override
            public boolean equals(Object object) {
                if (this != object) {
                    if (object instanceof DeleteHistoryEvent) {
                        DeleteHistoryEvent deleteHistoryEvent = (DeleteHistoryEvent) object;
                        if (j_2.a(listDelete, deleteHistoryEvent.listDelete)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Uses the list's own hash, or 0 when the field is null despite its annotation.
                ArrayList<PlantModel> arrayList = listDelete;
                if (arrayList != null) {
                    return arrayList.hashCode();
                }
                return 0;
            }

            @NotNull
            public String toString() {
                return new StringBuilder("DeleteHistory(listDelete=")
                    .append(listDelete)
                    .append(")")
                    .toString();
            }
        }

        public static final class DismissEvent extends DeleteEvent {
            /**
             * DismissEvent does not override equals, so only the same object compares equal. Code
             * matching on this event should use instance, not a new DismissEvent().
             */
            public static final DismissEvent instance = new DismissEvent();

            public DismissEvent() {
                super();
            }
        }

        public DeleteEvent() {
        }
    }
}
