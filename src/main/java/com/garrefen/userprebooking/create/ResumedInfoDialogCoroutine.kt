/*
 * Shows the info dialog for one service request once the lifecycle is resumed and after an
 * optional delay, then cancels the scope it was given.
 */
package com.garrefen.userprebooking.create

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenResumed
import com.garrefen.userprebooking.R
import app.dialog2.SRInfoDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import app.api.model.ServiceRequest

internal class ResumedInfoDialogCoroutine(
    private val lifecycle: Lifecycle,
    private val delayMillis: Long?,
    private val activity: CreateOrderActivity,
    private val serviceRequest: ServiceRequest,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        lifecycle.whenResumed {
            delayMillis?.let { millis ->
                delay(millis)
            }
            // The button label reads close when the request is already active and select
            // otherwise, and its EnsureTierCallback adds the request at index only if it is still
            // inactive; a null description shows as empty text.
            SRInfoDialog.show(
                activity.supportFragmentManager,
                serviceRequest.localizedName, serviceRequest.description ?: "", serviceRequest.getImageUrl(),
                if (serviceRequest.isActive) R.string.close_label else R.string.select_request,
                EnsureTierCallback(serviceRequest, activity, index),
            )
            scope.cancel()
        }
    }
}
