package app.extensions

import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** True when the device runs the given API level or a later one. */
fun isSdkAtLeast(sdk: Int): Boolean = Build.VERSION.SDK_INT >= sdk

fun isAtLeastSdk(sdk: Int): Boolean = isSdkAtLeast(sdk)

/** Observes the live data for as long as the fragment's view lives. */
fun <T> Fragment.observe(liveData: LiveData<T>, onChanged: (T?) -> Unit) {
    liveData.observe(viewLifecycleOwner) { onChanged(it) }
}
