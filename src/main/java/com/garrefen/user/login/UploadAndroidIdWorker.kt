/*
 * Runs as a WorkManager job that sends the session's device id, under old_device_id, to the
 * user-extra update endpoint with the session token. The call runs synchronously inside doWork,
 * and the server's answer decides the result. An IOException or most server errors ask WorkManager
 * to retry. A NotFoundException flagged as token-not-found fails permanently, since retrying with
 * the same token would meet the same error.
 */
package com.garrefen.user.login

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.garrefen.library.UserSession
import com.google.gson.JsonObject

import java.io.IOException

import api.UserApiService

import exceptions.NotFoundException

import request.ApiRequest

import task.TaskResult

import utils.Logging

class UploadAndroidIdWorker(context: Context,
                                     workerParameters: WorkerParameters,
                                     private val userApiService: UserApiService
): Worker(context, workerParameters) {
    override fun doWork(): Result {
        val jsonObj = JsonObject()
        jsonObj.addProperty("old_device_id", UserSession.getInstance().getDeviceId())

        val reqBody = ApiRequest(jsonObj)
        // The call is built outside the try; only execute, and the result parsing after it, are
        // covered by the IOException catch.
        val request = userApiService.updateUserExtra(UserSession.getInstance().getToken(), reqBody)

        try {
            val response = request.execute()
            Logging.d("UploadAndroidIdWorker", response.toString())
            val taskResult = TaskResult(response)
            // Example: a NotFoundException with isTokenNotFound gives failure. One without that
            // flag, or any other error, gives retry. No error gives success.
            return if (taskResult.isError())
                if (taskResult.error is NotFoundException)
                    if ((taskResult.error as NotFoundException).isTokenNotFound)
                        Result.failure()
                    else
                        Result.retry()
                else
                    Result.retry()
            else
                Result.success()

        } catch (e: IOException) {
            Logging.e("UploadAndroidIdWorker", e.toString())
            return Result.retry()
        }
    }

}
