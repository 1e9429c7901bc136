package base.utils

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** View and LiveData helpers the history screen calls. */
object ViewExtensions {
    /** Hands every value of liveData to block while owner is at least STARTED. */
    fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, block: (T?) -> Unit) {
        liveData.observe(owner) { block(it) }
    }

    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    fun gone(view: View) {
        view.visibility = View.GONE
    }
}
