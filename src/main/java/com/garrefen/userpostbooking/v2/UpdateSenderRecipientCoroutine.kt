/*
 * Applies the result of a sender/recipient edit on the main dispatcher. On success it shows a
 * toast, copies the updated path onto the presenter's order and rebuilds the parts display. Any
 * non-success state shows only an error toast.
 */
package com.garrefen.userpostbooking.v2

import com.garrefen.library.model.Order
import flow.ApiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateSenderRecipientCoroutine (private val orderDetailPresenter: OrderDetailPresenter) {
    suspend fun run(it : ApiState<Order>) {
        if (it is ApiState.SuccessState) {
            withContext(Dispatchers.Main) {
                orderDetailPresenter.orderDetailView.showTypedMessage(com.garrefen.userwidget.R.string.edit_order_info_success_toast_title, 0)
                // Only the path is taken from the returned order, and the rest of the presenter's
                // order stays as it was.
                orderDetailPresenter.order?.path = (it.data as Order).path
                divideToPartsAndUpdateStatic(orderDetailPresenter, orderDetailPresenter.order)
            }
        } else {
            withContext(Dispatchers.Main) {
                orderDetailPresenter.orderDetailView.showTypedMessage(com.garrefen.userwidget.R.string.edit_order_info_error_toast_title, 3)
            }
        }
    }
}
