/*
 * Leaves selection mode on a history view model. Both entry points clear the model's selectMode
 * and selectAll flags and then call publishSelectionState, so observers see both flags off
 * together. create binds a new instance to the same view model and a given completion, ignoring
 * its value argument. invokeSuspend runs the same body on a resumed result.
 */
package app.history.coroutines;

import com.ellanex.dev.plantidentify.ui.history.HistoryViewModel;

import m.m_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import m.r.b.j_2;

@m.p.j.a.e(
    c = "com.ellanex.dev.plantidentify.ui.history.HistoryViewModel$disableSelect$1",
    f = "HistoryViewModel.kt",
    l = {},
    m = "invokeSuspend"
)
public final class DisableSelectContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Every copy made by create shares this view model.
    public final HistoryViewModel viewModel;

    // Runs the body directly, without creating a new continuation.
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only the second argument is used; the first is ignored.
        Continuation completion = (Continuation) p2;
        j_2.e(completion, "completion");
        HistoryViewModel model = viewModel;
        completion.getContext();
        Object unit = m_2.a;
        k.a.a.c.a_2.o0(unit);
        model.selectMode = false;
        model.selectAll = false;
        // Publishing comes after both writes, because publishing earlier would send the old flag
        // values.
        HistoryViewModel.publishSelectionState(model);
        return unit;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        j_2.e(completion, "completion");
        DisableSelectContinuation continuation = new DisableSelectContinuation(viewModel, completion);
        return (Continuation<kotlin.Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Same steps as invoke, except that the resumed result, not the unit value, is handed to
        // o0.
        HistoryViewModel model = viewModel;
        k.a.a.c.a_2.o0(result);
        model.selectMode = false;
        model.selectAll = false;
        HistoryViewModel.publishSelectionState(model);
        return m_2.a;
    }

    public DisableSelectContinuation(HistoryViewModel viewModel, Continuation completion) {
        // The arity of 2 matches the two-argument invoke above.
        super(2, completion);
        this.viewModel = viewModel;
    }
}
