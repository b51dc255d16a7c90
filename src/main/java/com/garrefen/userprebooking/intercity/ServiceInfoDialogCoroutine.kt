/*
 * After an optional delay, shows an info dialog for one service request and then cancels the given
 * scope. Active requests and PER_UNIT requests get a close label, and their callback does nothing.
 * Every other request gets a select label, and its callback reports the tap to the fragment.
 */
package com.garrefen.userprebooking.intercity

import app.api.model.ServiceRequest
import app.dialog2.SRInfoDialog
import com.garrefen.userprebooking.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

suspend fun serviceInfoDialog(
    delayMs: Long?,
    scope: CoroutineScope,
    fragment: IntercityConfirmOrderFragment,
    request: ServiceRequest,
) {
    if (delayMs != null) delay(delayMs)

    SRInfoDialog.show(
        fm = fragment.childFragmentManager,
        name = request.localizedName,
        body = request.description ?: "",
        iconUrl = request.getImageUrl(),
        requestLabelId = if (request.isActive || request.type == "PER_UNIT") {
            R.string.close_label
        } else {
            R.string.select_request
        },
        selectCallback = {
            if (!request.isActive && request.type != "PER_UNIT") {
                // This repeats the label test, so only the select button reaches the fragment.
                fragment.onRequestTapped(request)
            }
        },
    )

    scope.cancel()
}
