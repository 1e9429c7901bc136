/*
 * fragment_home is inflated under the app theme, its root wrapped in HomeBinding and a
 * HomeViewModel bound. The test checks both button icons, then clicks Scan and History and
 * collects what the view model's eventFlow emits. Exactly two events must arrive, in click order,
 * as the shared OpenScanEvent and PickEvent instances.
 */
package app.ui.binding

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.ellanex.dev.plantidentify.R
import com.ellanex.dev.plantidentify.ui.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home screen's Scan and History buttons, from fragment_home through HomeBinding to the view model's events. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeBindingTest {
    @Test
    fun scanAndHistoryButtonsSendTheirEvents() {
        // The wrapper gives the layout the app theme without needing an activity.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_PlantIdentify)
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_home, null)
        val binding = HomeBinding(null, root)
        val viewModel = HomeViewModel()
        binding.setViewModel(viewModel)
        // Applies the view model to the views now, instead of on the next frame.
        binding.executePendingBindings()
        // the buttons' icons are the drawables pinned to the numbers HomeBinding names
        assertEquals(R.drawable.ic_home_scan, shadowOf(binding.scanButton.drawable).createdFromResId)
        assertEquals(R.drawable.ic_home_history, shadowOf(binding.historyButton.drawable).createdFromResId)

        val events = mutableListOf<HomeViewModel.HomeEvent>()
        // The Unconfined dispatcher starts collecting at once on this thread, so the collector is
        // running before the first click.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.eventFlow.collect { events += it } }
        binding.scanButton.performClick()
        // Idling after each click delivers its event before the next click.
        shadowOf(Looper.getMainLooper()).idle()
        binding.historyButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, events.size)
        assertSame(HomeViewModel.HomeEvent.OpenScanEvent.instance, events[0])
        // The History button sends PickEvent.
        assertSame(HomeViewModel.HomeEvent.PickEvent.instance, events[1])
    }
}
