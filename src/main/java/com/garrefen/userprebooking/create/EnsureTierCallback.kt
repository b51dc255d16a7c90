/*
 * Callback for the request info dialog that adds the request at index to the activity only when
 * the request is not already active.
 */
package com.garrefen.userprebooking.create

import app.api.model.ServiceRequest

internal class EnsureTierCallback(
    private val serviceRequest: ServiceRequest,
    private val activity: CreateOrderActivity,
    private val index: Int,
) : () -> Unit {
    override operator fun invoke() {
        if (!serviceRequest.isActive) CreateOrderActivity.addRequestFromDialog(activity, index)
    }
}
