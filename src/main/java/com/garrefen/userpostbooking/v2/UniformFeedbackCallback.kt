/*
 * Reacts to a uniform feedback request. It shows loading when the request starts and shows the
 * error on failure. On success it stores the feedback value on the order and updates the feedback
 * UI.
 */
package com.garrefen.userpostbooking.v2

import app.task.RequestCallback

class UniformFeedbackCallback(private val uniformFeedBack : Int,
                                       private val orderDetailPresenter: OrderDetailPresenter) :
    RequestCallback<Unit>() {
    override fun onError(t: Throwable): Boolean {
        orderDetailPresenter.orderDetailView.showError(t)
        return super.onError(t)
    }

    override fun onRequest() {
        orderDetailPresenter.orderDetailView.showLoading()
    }

    override fun onSuccess(data: Unit) {
        // Only the values 0 and 1 trigger a refresh of the order info, and any other value skips
        // it.
        if (1 == uniformFeedBack || uniformFeedBack == 0) {
           orderDetailPresenter.orderDetailView.refreshOrderInfo()
        }

        // The value is stored whether or not the refresh ran. Nothing is stored when the presenter
        // has no order.
        orderDetailPresenter.order?.uniformUserFeedback = uniformFeedBack
        orderDetailPresenter.orderDetailView.updateFeedbackUi(isResetUISubmitFeedBackCase = false, null)
    }
}
