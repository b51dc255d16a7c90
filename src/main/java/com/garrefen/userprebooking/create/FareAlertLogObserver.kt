/*
 * Logs the status name of each fare alert response under LogFareAlertAction, acting as an observer
 * function for a Resource stream.
 */
package com.garrefen.userprebooking.create

import com.garrefen.library.api.response.MessageResponse
import livedata.repository.Resource
import livedata.repository.Status
import app.util.Logger

/**
 * Log fare alert action.
 */
internal object FareAlertLogObserver : (Resource<MessageResponse>) -> Unit {
    override fun invoke(resource: Resource<MessageResponse>) {
        // Skipping LOADING keeps the in-progress emission out of the log, and every other status
        // is logged once per emission.
        if (resource.status != Status.LOADING) {
            Logger.log("LogFareAlertAction", resource.status.name)
        }
    }
}
