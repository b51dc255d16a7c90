/*
 * Reacts to the outcome of an order cancel request made from PartnerOrderDetail: success logs an
 * "order_cancel" event with the order id and closes the screen, an error shows a long toast, and
 * every outcome hides the loading indicator.
 */
package com.garrefen.user.order.create

import android.widget.Toast
import com.garrefen.user.App
import com.garrefen.user.R
import pm.CancelResponse
import v6.ApiCallback

internal class OrderCancelCallback(private val detail: PartnerOrderDetail) : ApiCallback<CancelResponse>() {

    override fun onSuccess(response: CancelResponse?) {
        App.R.session().logEvent("order_cancel", detail.orderId)
        detail.finish()
    }

    override fun onError(error: Throwable): Boolean {
        val message = detail.getString(R.string.text_partner_cancel_order)
        Toast.makeText(detail, message, Toast.LENGTH_LONG).show()
        return super.onError(error)
    }

    override fun onFinally() {
        detail.hideLoading()
    }
}
