/*
 * Copies a history view model's current plant list into its plantBuffer. Both entry points clear
 * the buffer, read model.plants.getValue() and add every element of that list, or nothing when the
 * value is null. create binds a new instance to the same view model and a given completion.
 * invokeSuspend runs the same body on a resumed result.
 */
package app.history.coroutines;

import com.ellanex.dev.plantidentify.ui.history.HistoryViewModel;

import java.util.ArrayList;
import java.util.List;

import m.m_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import m.r.b.j_2;

import app.data.PlantModel;

@m.p.j.a.e(
    c = "com.ellanex.dev.plantidentify.ui.history.HistoryViewModel$saveData$1",
    f = "HistoryViewModel.kt",
    l = {},
    m = "invokeSuspend"
)
public final class SaveDataContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryViewModel viewModel;

    // Runs the body directly, without creating a new continuation.
    @Override
    public final Object invoke(Object p1, Object p2) {
        Continuation completion = (Continuation) p2;
        j_2.e(completion, "completion");
        HistoryViewModel model = viewModel;
        completion.getContext();
        Object unit = m_2.a;
        k.a.a.c.a_2.o0(unit);
        // Clearing first makes this a replacement, not an append: with plants [A, B] and a buffer
        // of [C], the buffer ends as [A, B].
        model.plantBuffer.clear();
        List buffer = model.plantBuffer;
        List<PlantModel> list = model.plants.getValue();
        // A null value becomes an empty list, so addAll never receives null and the buffer is left
        // empty.
        buffer.addAll(list == null ? new ArrayList() : list);
        return unit;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        j_2.e(completion, "completion");
        SaveDataContinuation continuation = new SaveDataContinuation(viewModel, completion);
        return (Continuation<kotlin.Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        HistoryViewModel model = viewModel;
        // Same steps as invoke, except that the resumed result, not the unit value, is handed to
        // o0.
        k.a.a.c.a_2.o0(result);
        model.plantBuffer.clear();
        {
            List plantsToAdd;
            {
                List resolvedPlants;
                {
                    List nonNullPlants;
                    // The nested blocks only turn a null value into an empty list before the
                    // single addAll below.
                    List currentPlants = (List) model.plants.getValue();
                    if (currentPlants != null)
                    nonNullPlants = currentPlants;
                    else
                    nonNullPlants = new ArrayList();
                    resolvedPlants = nonNullPlants;
                }
                plantsToAdd = resolvedPlants;
            }
            model.plantBuffer.addAll(plantsToAdd);
        }
        return m_2.a;
    }

    public SaveDataContinuation(HistoryViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }
}
