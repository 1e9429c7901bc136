/*
 * Enriches the first identification result with a short encyclopedia summary. It reads the string
 * array under "result_identify", the key IdentifyPlantWorker writes on success, takes the text
 * before the first ";;;" in element 0 as the title, and fetches the extract with a blocking GET.
 * On a non-empty extract, element 0 gets ";;;" and the extract appended, the other elements pass
 * through unchanged, and the array is returned under "output_result". Otherwise the work fails.
 */
package com.ellanex.dev.plantidentify.workers

import android.content.Context
import android.net.Uri
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import app.data.WikiResponse2
import okhttp3.OkHttpClient
import okhttp3.Request

class InfoPlantWorker(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {

    /*  Example:
        https://en.wikipedia.org/w/api.php?format=json&action=query&prop=extracts&exintro&explaintext&exchars=340&redirects=1&titles=Cactus
    */

    val wikiUrlPrefix =
        EndpointSettings.wikiPrefix("https://en.wikipedia.org/w/api.php?format=json&action=query&prop=extracts&exintro&explaintext&exchars=340&redirects=1&titles=")

    override fun doWork(): Result {
        val previousWorkResults = inputData.getStringArray("result_identify")
        // Copied to a mutable list so that element 0 can be replaced at the end.
        val previousWorkResults2 = previousWorkResults?.toMutableList()
        try {
            if (previousWorkResults2.isNullOrEmpty()) {
                "Invalid response".d()
                throw IllegalArgumentException("No plant detected")
            }
            /* Only the first element is needed and modified */
            val zeroElement = previousWorkResults2[0]
            // For "A b;;;0.9;;;C;;;t" this gives "A b", which Uri.encode turns into "A%20b".
            val wikiLink = zeroElement.split(";;;")[0]
            val request = Request.Builder()
                .url(wikiUrlPrefix + Uri.encode(wikiLink))
                .method("GET", null)
                .build()
            val response = OkHttpClient().newCall(request).execute()
            if (response.isSuccessful && response.body != null) {
                val summaryObj =
                    Gson().fromJson(response.body!!.string(), WikiResponse2::class.java)
                // A missing query or pages map is thrown so that the catch returns failure, and
                // only the first page's extract is used.
                val plantInfo = summaryObj.query?.pages?.values
                    ?: throw IllegalArgumentException("No plant detected")
                val plantStrInfo = plantInfo.firstOrNull()?.extract

                if (plantStrInfo.isNullOrEmpty()) {
                    return Result.failure()
                } else {
                    previousWorkResults2[0] = "$zeroElement;;;$plantStrInfo"
                    return Result.success(workDataOf("output_result" to previousWorkResults2.toTypedArray()))
                }
            } else {
                response.close()
                return Result.failure()
            }
        } catch (e: Throwable) {
            "No plant detected".d()
            return Result.failure()
        }
    }

}
