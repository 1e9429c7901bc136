/*
 * A coroutine body that copies isSaved and isSelected from each plant in newPlants onto the first
 * plant in oldPlants with the same int id. invoke runs the pass at once for the given completion
 * and never calls create. invokeSuspend runs the same pass when a copy made by create is resumed.
 * Only plants in oldPlants change, and a null oldPlants leaves everything as it was.
 */
package app.data.repository;

import java.util.Iterator;
import java.util.List;

import app.data.PlantModel;

import m.m_2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import m.r.b.j_2;

@m.p.j.a.e(c = "com.ellanex.dev.plantidentify.data.repository.HistoryRepository$updateData$2", f = "HistoryRepository.kt", l = {}, m = "invokeSuspend")
public final class UpdateHistoryDataContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    // The source of both flags, read in order. It must not be null, since the loop iterates it
    // directly.
    public final List newPlants;
    public final List oldPlants;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation)continuation;
        // The scan gives up when the iterator runs out. In that case candidate is null and this
        // new plant updates nothing.
        j_2.e(completion, "completion");
        Iterable newItems = this.newPlants;
        Iterable oldItems = this.oldPlants;
        completion.getContext();
        Object unit = m_2.a;
        k.a.a.c.a_2.o0(unit);

        for (PlantModel plant : (Iterable<PlantModel>) newItems) {
            if (oldItems != null) {
                Iterator iterator = oldItems.iterator();

                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }

                    candidate = iterator.next();
                } while(!(((PlantModel)candidate).id == plant.id));
                PlantModel match = (PlantModel)candidate;
                if (match != null) {
                    match.isSaved = plant.isSaved;
                    match.isSelected = plant.isSelected;
                }
            }
        }

        return unit;
    }

    public UpdateHistoryDataContinuation(List newPlants, List oldPlants, Continuation continuation) {
        super(2, continuation);
        this.newPlants = newPlants;
        this.oldPlants = oldPlants;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        j_2.e(completion, "completion");
        // Makes a fresh instance over the same two lists with the new completion. value is
        // ignored.
        return (Continuation<kotlin.Unit>)(Continuation)(new UpdateHistoryDataContinuation(this.newPlants, this.oldPlants, completion));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        k.a.a.c.a_2.o0(result);

        for (PlantModel plant : (List<PlantModel>) this.newPlants) {
            // oldPlants is read again for every new plant, and each scan starts from the beginning
            // of the list.
            Iterable oldItems = this.oldPlants;
            if (oldItems != null) {
                Iterator iterator = oldItems.iterator();

                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }

                    candidate = iterator.next();
                } while(!(((PlantModel)candidate).id == plant.id));

                PlantModel match = (PlantModel)candidate;
                if (match != null) {
                    // Both flags are copied together, so the old plant ends up matching the new
                    // one on isSaved and isSelected.
                    match.isSaved = plant.isSaved;
                    match.isSelected = plant.isSelected;
                }
            }
        }

        return m_2.a;
    }
}
