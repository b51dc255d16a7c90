/*
 * Logs the status name of each fare-alert response resource, skipping the loading state so only
 * non-loading statuses reach the log.
 */
package com.garrefen.userprebooking.delivery

import com.garrefen.library.api.response.MessageResponse
import app.util.Logger
import livedata.repository.Resource
import livedata.repository.Status

object FareAlertStatusLogger : (Resource<MessageResponse>) -> Unit {
    override fun invoke(resource: Resource<MessageResponse>) {
        if (resource.status != Status.LOADING) {
            Logger.log("LogFareAlertAction", resource.status.name)
        }
    }
}
