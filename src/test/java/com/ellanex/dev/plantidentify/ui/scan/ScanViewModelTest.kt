/*
 * Tests ScanViewModel against an in-memory Room database and a WorkManager instance installed as
 * the delegate, both built for each test instance and released in tearDown. The view model gets
 * its uri and preview from a SavedStateHandle, and each test reads the next item of eventFlow with
 * nextEvent. One test feeds result strings straight into saveHistory. The other points the upload
 * address at a socket that never replies, starts the scan chain and cancels it.
 */
package com.ellanex.dev.plantidentify.ui.scan

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.ellanex.dev.plantidentify.data.db.AppDatabase
import com.ellanex.dev.plantidentify.stubs.LocalPlantService
import com.ellanex.dev.plantidentify.ui.nextEvent
import com.ellanex.dev.plantidentify.workers.EndpointSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.Executors

/** The scan dialog's view model: saving the first result, and cancel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Room rejects queries on the main thread by default, and these tests call the DAO from the
     * test thread, which Robolectric runs as the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()

    init {
        // The threads are daemons, so work still blocked on the silent socket cannot keep the JVM
        // alive after the test.
        val threads = Executors.newCachedThreadPool { task -> Thread(task).apply { isDaemon = true } }
        val config = Configuration.Builder().setTaskExecutor(threads).setExecutor(threads)
            .setDefaultProcessName(Application.getProcessName()).build()   // run work in this process
        // Once set as the delegate, this instance is what WorkManager.getInstance(app) returns in
        // the view model and in the test.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(threads), true))
    }

    @After
    fun tearDown() {
        db.close()
        // Clearing the delegate stops the next test from reusing this instance and its threads.
        WorkManagerImpl.setDelegate(null)
    }

    private fun viewModel(preview: Boolean) = ScanViewModel(
        app, db.getPlantDao(), SavedStateHandle(mapOf("uri" to "file:///photo.jpg", "preview" to preview)))

    @Test
    fun savingResultsKeepsTheFirstInHistoryAndSendsAllToTheResultScreen() {
        val viewModel = viewModel(false)
        // Fields are split on ";;;" in the order name, accuracy, species, thumbnail URL and an
        // optional extract, which the second entry omits; accuracy 0.87 arrives as 87.0.
        viewModel.saveHistory(listOf(
            "Rosa canina;;;0.87;;;Rosaceae;;;http://thumb/0.png;;;The dog rose.",
            "Ficus elastica;;;0.1;;;Moraceae;;;http://thumb/5.png"))
        // The cast throws if the first event is not a navigation to the result screen.
        val event = nextEvent(viewModel.eventFlow) as ScanViewModel.ScanEvent.NavigateToResultEvent
        assertEquals(listOf("Rosa canina", "Ficus elastica"), event.listResults.map { it.name })
        with(event.listResults[0]) {
            assertEquals(87.0, accurate, 1e-9)
            assertEquals("Rosaceae", species)
            assertEquals("http://thumb/0.png", urlImage)
            assertEquals("The dog rose.", extract)
        }
        // single() fails unless exactly one row exists, so only the first of the two results may
        // be stored.
        val saved = runBlocking { db.getPlantDao().getAll().first() }.single()
        assertEquals("Rosa canina", saved.name)
        assertEquals("file:///photo.jpg", saved.urlPhoto)
        // The wiki URL is the English Wikipedia prefix plus the name, with its space left as is.
        assertEquals("https://en.wikipedia.org/wiki/Rosa canina", saved.wikiUrl)
    }

    @Test
    fun cancelStopsTheChainAndGoesBackToPickingFromAPreview() {
        // Port 0 takes a free port with a backlog of one; the socket accepts nothing, so the
        // upload hangs until cancel, and use() closes it at the end.
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { silent ->   // never answers
            val key = EndpointSettings.PREFIX + LocalPlantService.UPLOAD_KEY
            // The upload address is set under EndpointSettings.PREFIX plus UPLOAD_KEY, and the
            // finally block removes it so later tests see the defaults again.
            System.setProperty(key, "http://127.0.0.1:${silent.localPort}/upload")
            try {
                val viewModel = viewModel(true)
                viewModel.startScan()
                viewModel.cancelWorker()
                // With preview true, cancelling sends the user back to picking, as a PickEvent.
                assertTrue(nextEvent(viewModel.eventFlow) is ScanViewModel.ScanEvent.PickEvent)
                val infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("identify_plant_worker").get()
                // The unique work holds three chained requests, and cancelling must leave each of
                // them CANCELLED.
                assertEquals(3, infos.size)
                assertTrue(infos.all { it.state == WorkInfo.State.CANCELLED })
            } finally {
                System.clearProperty(key)
            }
        }
    }
}
