/*
 * Seeds an in-memory Room database with three plants, wraps its DAO in a PlantRepository and
 * drives a HistoryViewModel. plants is LiveData, so it is observed forever and the main looper is
 * idled until all three rows arrive. Actions are collected on an unconfined scope, so each
 * HistoryAction is recorded as soon as it is emitted. The test checks selectionState after each
 * step, the ShowDeleteDialog action and its plants, the rows left in the DAO, and the
 * ExitSelectionMode action.
 */
package com.ellanex.dev.plantidentify.ui.history

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.data.PlantModel
import app.data.repository.PlantRepository
import app.history.coroutines.deleteClicked
import app.history.coroutines.deletePlants
import app.history.coroutines.plantSelected
import app.history.coroutines.selectClicked
import com.ellanex.dev.plantidentify.data.db.AppDatabase
import com.ellanex.dev.plantidentify.ui.history.HistoryViewModel.HistoryAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Select mode, one row, select all, and deleting the selection, as the history screen's buttons drive them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryViewModelTest {
    /**
     * In memory, so each test instance starts empty; main-thread queries are allowed because
     * runBlocking calls the DAO on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val dao = db.getPlantDao()

    @After
    fun close() = db.close()

    @Test
    fun selectOneThenAllThenDeleteTheSelection() {
        runBlocking {
            // The dates 300, 100 and 200 give a newest-first list of Fern, Ivy and Oak, which the
            // index and name checks below depend on.
            for ((name, date) in listOf("Fern" to 300L, "Oak" to 100L, "Ivy" to 200L)) {
                dao.checkAndInsert(PlantModel(name, "", "https://wiki/$name", date, 0))
            }
        }
        val viewModel = HistoryViewModel(PlantRepository(dao), SavedStateHandle())
        // Without an active observer the LiveData would not load, and its value would stay null.
        viewModel.plants.observeForever { }
        val deadline = System.currentTimeMillis() + 5000
        // Waits up to 5 s of real time for all three rows.
        while (viewModel.plants.value?.size != 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val actions = mutableListOf<HistoryAction>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.actions.collect { actions += it } }

        runBlocking {
            selectClicked(viewModel)
            // Index 1 of the newest-first list is Ivy, the name asserted below.
            plantSelected(viewModel, viewModel.plants.value!![1])
        }
        // After entering select mode and picking one row, the state is (true, false, 1).
        assertEquals(Triple(true, false, 1), viewModel.selectionState.value)
        assertEquals(listOf("Ivy"), viewModel.getSelectedPlants().map { it.name })

        runBlocking {
            // The second select click selects all rows, giving (true, true, 3). The delete click
            // then emits ShowDeleteDialog with all three plants.
            selectClicked(viewModel)
            deleteClicked(viewModel)
        }
        assertEquals(Triple(true, true, 3), viewModel.selectionState.value)
        val dialog = actions.last() as HistoryAction.ShowDeleteDialog
        assertEquals(3, dialog.plants.size)

        runBlocking {
            // The dialog lists Fern and Ivy first, so deleting the first two leaves only Oak.
            deletePlants(viewModel, dialog.plants.take(2))
            assertEquals(listOf("Oak"), dao.getAll().first().map { it.name })
        }
        assertTrue(actions.contains(HistoryAction.ExitSelectionMode))
    }
}
