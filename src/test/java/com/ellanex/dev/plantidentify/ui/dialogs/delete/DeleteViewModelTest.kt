/*
 * Builds DeleteViewModel from saved state holding two plants under "history". It then drives the
 * view model through the OnDeleteCoroutine and OnCancelCoroutine actions, reading each result as
 * the first event of eventFlow inside runBlocking.
 */
package com.ellanex.dev.plantidentify.ui.dialogs.delete

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.data.PlantModel
import app.ui.dialogs.delete.OnCancelCoroutine
import app.ui.dialogs.delete.OnDeleteCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The delete dialog's two buttons: delete hands back exactly the plants it was opened with, cancel only dismisses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeleteViewModelTest {
    /**
     * Two plants, so hasMultiple must be true.
     */
    private val plants = arrayOf(
        PlantModel("Fern", "", "https://wiki/Fern", 300L, 1),
        PlantModel("Ivy", "", "https://wiki/Ivy", 200L, 2)
    )

    @Test
    fun deleteSendsTheDialogsPlantsAndCancelOnlyDismisses() = runBlocking {
        val viewModel = DeleteViewModel(SavedStateHandle(mapOf("history" to plants)))
        assertTrue(viewModel.hasMultiple)

        // The waiting async starts before the delete action, so the first event it takes is the
        // one that action sends.
        val deleted = async { viewModel.eventFlow.first() }
        OnDeleteCoroutine(viewModel).invoke()
        val event = deleted.await() as DeleteViewModel.DeleteEvent.DeleteHistoryEvent
        assertEquals(plants.toList(), event.listDelete)

        val cancelled = async { viewModel.eventFlow.first() }
        OnCancelCoroutine(viewModel).invoke()
        // assertSame, because dismissal is sent as the single DismissEvent instance.
        assertSame(DeleteViewModel.DeleteEvent.DismissEvent.instance, cancelled.await())
    }
}
