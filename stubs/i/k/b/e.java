/** Short name for a class R8 merged statics into: lifecycle-viewmodel-ktx, databinding-adapters, core-ktx and fragment-ktx members the code calls. */
package i.k.b;

import android.os.Bundle;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;

public final class e {
    private e() {}
    public static CoroutineScope C(ViewModel viewModel) { return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel); }
    public static void P(TextView view, CharSequence text) { androidx.databinding.adapters.TextViewBindingAdapter.setText(view, text); }
    @SafeVarargs
    public static Bundle d(Pair<String, ? extends Object>... pairs) { return androidx.core.os.BundleKt.bundleOf(pairs); }
    public static void L(Fragment fragment, String requestKey, Bundle result) { androidx.fragment.app.FragmentKt.setFragmentResult(fragment, requestKey, result); }
}
