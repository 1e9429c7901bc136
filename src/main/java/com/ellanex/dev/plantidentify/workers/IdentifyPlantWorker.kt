/*
 * Runs as a WorkManager job that sends an uploaded image identifier to a plant identification
 * endpoint and turns the reply into at most five delimited result strings. The id is read from the
 * input key "id_upload" and appended to the image URL prefix inside a JSON body, and the POST runs
 * synchronously on the worker thread. Each kept result has the form name;;;score;;;family;;;thumb
 * and is returned under "result_identify", and every error path ends in Result.failure().
 */
package com.ellanex.dev.plantidentify.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import app.data.PlantResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class IdentifyPlantWorker(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {

    // Encoded endpoint URLs, decoded each time the work runs.
    val identifyUrl = "68747470733A2F2F6170692E706C616E746E65742E6F72672F76312F70726F6A656374732F7468652D706C616E742D6C6973742F717565726965732F6964656E746966793F696C6C75737472617465644F6E6C793D7472756526636C69656E74547970653D77656226636C69656E7456657273696F6E3D332E302E30266C616E673D656E"

    val imageUrlPrefix =
        "68747470733A2F2F62732E706C616E746E65742E6F72672F76312F696D6167652F6F2F"

    override fun doWork(): Result {
        val requestUrl = identifyUrl.decode()
        val imageUrl = imageUrlPrefix.decode()
        try {
            val idFile = inputData.getString("id_upload")
            // A null or empty id is thrown rather than returned so that it reaches the catch
            // block, which also yields failure.
            if (idFile.isNullOrEmpty()) {
                "Invalid id".d()
                throw IllegalArgumentException("Invalid id")
            }
            val bodyJson = "{\"images\":[{\"url\":\"$imageUrl${idFile}\"}]}"
            val request = Request.Builder()
                .url(requestUrl)
                .method("POST", bodyJson.toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
            // execute() blocks, which is acceptable because Worker.doWork runs off the main
            // thread.
            val response = OkHttpClient().newCall(request).execute()
            if (response.isSuccessful && response.body != null) {
                val plantObj =
                    Gson().fromJson(response.body!!.string(), PlantResponse::class.java)
                if (plantObj.results.isNullOrEmpty()) {
                    return Result.failure()
                } else {
                    val all = arrayListOf<String>()
                    // The loop visits every result even after five are kept. Null entries are
                    // skipped, but a missing species or an empty images list throws and fails the
                    // whole job through the catch.
                    plantObj.results.forEach {
                        it?.apply {
                            val score = this.score
                            val name = this.species!!.scientificName
                            val family = this.species.family
                            val thumb = this.images!![0]!!.thumb
                            val output = "$name;;;$score;;;$family;;;${thumb}"
                            // Keeps the first five in response order, so seven results yield
                            // entries 0 to 4.
                            if (all.size < 5)
                                all.add(output)
                        }
                    }

                    return if (all.isNotEmpty()) {
                        Result.success(workDataOf("result_identify" to all.toTypedArray()))
                    } else {
                        Result.failure()
                    }
                }
            } else {
                // The success path consumes the body through string(), which closes it, so only
                // this path closes the response explicitly.
                response.close()
                return Result.failure()
            }
        } catch (e: Exception) {
            "An exception has been occurred $e".d()
            return Result.failure()
        }
    }

}
