/** Short name for a class R8 merged statics into: kotlin stdlib, kotlinx-coroutines and Hilt members the code calls. */
package k.a.a.c;

import android.app.Application;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.Preconditions;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.ReceiveChannel;

public final class a_2 {
    private a_2() {}

    @SuppressWarnings("unchecked")
    public static <E> g.a.d2.f<E> a(int capacity, BufferOverflow overflow, kotlin.jvm.functions.Function1<? super E, kotlin.Unit> onUndelivered, int defaults) {
        // A null overflow is turned into SUSPEND here, even when bit 2 of defaults is clear, where
        // kotlinx.coroutines' Channel rejects a null overflow with a NullPointerException.
        return g.a.d2.f.Companion.of(ChannelKt.Channel((defaults & 1) != 0 ? 0 : capacity, (defaults & 2) != 0 || overflow == null ? BufferOverflow.SUSPEND : overflow, (defaults & 4) != 0 ? null : onUndelivered));
    }
    public static <T> g.a.e2.c<T> Z(ReceiveChannel<? extends T> channel) { return g.a.e2.c.Companion.of(kotlinx.coroutines.flow.FlowKt.receiveAsFlow(channel)); }
    public static Job R(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults, Object unused) {
        // A null context or start is turned into the default here, whatever the bits, where
        // kotlinx.coroutines' launch rejects null with a NullPointerException.
        return BuildersKt.launch(scope, (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context, (defaults & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start, block);
    }
    public static void o0(Object result) { kotlin.ResultKt.throwOnFailure(result); }
    public static <T> List<T> T(T element) { return kotlin.collections.CollectionsKt.listOf(element); }
    public static int c0(double value) { return kotlin.math.MathKt.roundToInt(value); }
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int w(Comparable a, Comparable b) { return kotlin.comparisons.ComparisonsKt.compareValues(a, b); }
    public static <T> List<T> s0(T[] array) { return kotlin.collections.ArraysKt.toList(array); }
    public static <T> List<T> t0(T[] array) { return kotlin.collections.ArraysKt.toList(array); }
    public static void t(boolean expression, String errorMessage, Object... args) { Preconditions.checkState(expression, errorMessage, args); }
    public static Application Y(ApplicationContextModule module) { return ApplicationContextModule_ProvideApplicationFactory.provideApplication(module); }
    public static ViewModelProvider.Factory H(Fragment fragment) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, new SavedStateViewModelFactory(fragment.requireActivity().getApplication(), fragment, fragment.getArguments()));
    }
}
