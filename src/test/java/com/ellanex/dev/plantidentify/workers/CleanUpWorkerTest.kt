/*
 * Runs CleanUpWorker once through a WorkManager instance installed as the delegate on daemon
 * threads, then checks which files survive. The input gives the worker a directory path under
 * "SavePhoto" and an array of file URIs under "History". The test polls the request's WorkInfo
 * until it reaches a finished state, then expects success. Only the unreferenced photo should be
 * gone.
 */
package com.ellanex.dev.plantidentify.workers

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.nio.file.Files
import java.util.concurrent.Executors

/** The clean-up worker deletes the saved photos no history entry references. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CleanUpWorkerTest {
    @After
    fun tearDown() = WorkManagerImpl.setDelegate(null)

    @Test
    fun deletesOnlyPhotosTheHistoryDoesNotReference() {
        val app: Application = RuntimeEnvironment.getApplication()
        val threads = Executors.newCachedThreadPool { task -> Thread(task).apply { isDaemon = true } }
        val config = Configuration.Builder().setTaskExecutor(threads).setExecutor(threads)
            .setDefaultProcessName(Application.getProcessName()).build()   // run work in this process
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(threads), true))
        val dir = Files.createTempDirectory("SavePhoto").toFile()
        // Each file's text is its own name; the three files are destructured in the order kept,
        // old, other.
        val (kept, old, other) = listOf("kept.jpg", "old.jpg", "note.txt").map { File(dir, it).apply { writeText(it) } }

        val request = OneTimeWorkRequest.Builder(CleanUpWorker::class.java).setInputData(workDataOf(
            "SavePhoto" to dir.absolutePath, "History" to arrayOf(Uri.fromFile(kept).toString()))).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        var info: WorkInfo? = null
        // The loop allows up to 200 rounds of 25 ms, about five seconds, idling the main looper
        // each round and stopping once the state is finished, whether succeeded, failed or
        // cancelled.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            info = workManager.getWorkInfoById(request.id).get()
            if (info?.state?.isFinished == true) break
            Thread.sleep(25)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, info?.state)
        // The referenced kept.jpg stays and the unreferenced old.jpg is deleted, while note.txt,
        // though unreferenced too, also stays.
        assertEquals(listOf(true, false, true), listOf(kept, old, other).map { it.exists() })
    }
}
