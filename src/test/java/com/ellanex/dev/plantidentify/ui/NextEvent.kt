package com.ellanex.dev.plantidentify.ui

import android.os.Looper
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/** The next event a view model's flow sends, running the main looper (up to 4 s) until it comes. */
@OptIn(DelicateCoroutinesApi::class)
fun <T> nextEvent(flow: Flow<T>): T {
    val events = mutableListOf<T>()
    GlobalScope.launch(Dispatchers.Unconfined) { events += flow.first() }
    repeat(400) {
        if (events.isNotEmpty()) return events[0]
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    throw AssertionError("no event")
}
