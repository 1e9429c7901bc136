package app.logging

import timber.log.Timber

/** The app's debug log. */
object Logger {
    fun log(message: String) {
        Timber.d(message)
    }
}
