/*
 * Sends the device's Android ID as "old_device_id" in a profile update authenticated with the
 * session token, making the call synchronously on the worker's background thread. A clean response
 * ends the work as success, an auth "not found" error ends it as failure, and every other error or
 * IOException asks WorkManager to retry.
 */
package com.garrefen.userauth

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.exception.AuthException
import app.gateway.UserApi
import app.task.TaskResult
import app.util.Logger
import com.garrefen.library.BaseApplication
import com.garrefen.usercore.api.request.UpdateProfileBody
import com.google.gson.JsonObject
import java.io.IOException

class UploadAndroidIdWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val userApiService: UserApi
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val map = JsonObject()
        map.addProperty("old_device_id", BaseApplication.getInstance().getAndroidId())
        val jobs =
            userApiService.updateProfileWithToken(
                BaseApplication.getInstance().sessionToken,
                UpdateProfileBody(map)
            )
        // Every branch below assigns this before the return.
        var result: Result
        try {
            // This call blocks, which is allowed here because doWork already runs off the main
            // thread; exceptions other than IOException propagate out of doWork.
            val response = jobs.execute()
            Logger.d("UploadAndroidIdWorker", response.toString())
            val taskResult =
                TaskResult(response)
            if (taskResult.hasError()) {
                val error = taskResult.error
                // A not-found auth error is treated as permanent, so failure stops rescheduling;
                // other auth errors are retried.
                if (error is AuthException) {
                    result =
                        if (error.isNotFound()) {
                            Result.failure()
                        } else {
                            Result.retry()
                        }
                } else {
                    result = Result.retry()
                }
            } else {
                result = Result.success()
            }
        } catch (e: IOException) {
            Logger.e("UploadAndroidIdWorker", e.toString())
            result = Result.retry()
        }
        return result
    }

    companion object
}
