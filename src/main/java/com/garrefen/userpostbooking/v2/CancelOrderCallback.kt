/*
 * Handles the result of a cancel request. On success it tells the presenter to run its cancel
 * action, and on error it shows the error message.
 */
package com.garrefen.userpostbooking.v2

import livedata.repository.Resource
import livedata.repository.Status

internal class CancelOrderCallback(private val cancelReason: String,
                                   private val orderDetailPresenter: OrderDetailPresenter) :  (Resource<out Unit>) -> Unit  {
    override fun invoke(resource: Resource<out Unit>) {
        // Any status other than SUCCESS or ERROR falls through both branches and does nothing.
        if (resource.status == Status.SUCCESS) {
            orderDetailPresenter.cancelOrderAction()
            // The cancel loading view appears only for this exact reason text, and always after
            // cancelOrderAction has run.
            if ("Canceled by user" == cancelReason) {
                orderDetailPresenter.orderDetailView.showCancelLoading()
            }
        } else if (resource.status == Status.ERROR) {

            // An error that has no message object shows an empty string instead of skipping the
            // call.
            orderDetailPresenter.orderDetailView.showMessage(resource.message?.message ?: "")
        }
    }

}
