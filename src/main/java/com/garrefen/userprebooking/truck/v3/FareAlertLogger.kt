/*
 * Singleton observer that logs the status name of each fare alert result, usable directly as a
 * function.
 */
package com.garrefen.userprebooking.truck.v3

import com.garrefen.library.api.response.MessageResponse
import app.util.Logger
import livedata.repository.Resource
import livedata.repository.Status

internal object FareAlertLogger : (Resource<MessageResponse>) -> Unit {
    override fun invoke(result: Resource<MessageResponse>) = logFareAlertState(result)
    fun logFareAlertState(result: Resource<MessageResponse>) {
        // Loading updates are skipped, so each request logs only its later statuses.
        if (result.status != Status.LOADING) {
            Logger.log("LogFareAlertAction", result.status.name)
        }
    }
}
