/*
 * Reads the view model's plant list once, keeps the photo URLs that contain the output directory's
 * file URI, and queues a one-time CleanUpWorker with that directory and those URLs as its input.
 */
package app.camera

import android.net.Uri
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import com.ellanex.dev.plantidentify.ui.camera.CameraViewModel
import com.ellanex.dev.plantidentify.workers.CleanUpWorker
import kotlinx.coroutines.flow.first
import java.io.File

class CleanUpAction(
    private val vm: CameraViewModel,
    private val outputDirectory: String
) {
    suspend operator fun invoke() {
        // Photos from the history that live in the output directory; none if the list is missing
        val history = vm.plants
            .first()
            ?.filter { it.urlPhoto.contains(Uri.fromFile(File(outputDirectory)).toString()) }
            ?.map { it.urlPhoto }
            .orEmpty()
            .toTypedArray()

        // A null plant list gives an empty History array, and that empty array is still put into
        // the input.
        val data = Data.Builder()
            .putString("SavePhoto", outputDirectory)
            .putStringArray("History", history)
            .build()

        val request = OneTimeWorkRequestBuilder<CleanUpWorker>()
            .setInputData(data)
            .build()

        // The work runs later under WorkManager, after this call returns.
        vm.workManager.enqueue(request)
    }
}
