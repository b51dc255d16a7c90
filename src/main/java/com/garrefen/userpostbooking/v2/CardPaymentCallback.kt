/*
 * Request callback that receives an order and its card-payment link response. It puts both into
 * the shared bundle and opens OrderDetailActivity. Errors go to the activity's message handler.
 */
package com.garrefen.userpostbooking.v2

import android.os.Bundle
import app.task.RequestCallback
import com.garrefen.library.BaseActivity
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.model.Order
import com.garrefen.usercore.api.response.CardConnectUrl

class CardPaymentCallback(
    private val activity: BaseActivity?,
    private val bundle: Bundle,
    private val requestId: Int?,
    private val flags: IntArray,
    private val onDone: (() -> Unit)?
) : RequestCallback<Pair<Order?, DataResponse<CardConnectUrl>?>>(activity) {
    override fun onError(error: Throwable): Boolean {
        activity?.onMessageEvent(error)
        return true
    }

    /**
     * Hides the loading indicator, then runs onDone if one was given.
     */
    override fun onRequest() {
        activity?.hideLoading()
        onDone?.invoke()
    }

    override fun onSuccess(data: Pair<Order?, DataResponse<CardConnectUrl>?>) {
        val (order, urlStr) = data
        // Orders that already have a tracking link are not opened here
        if (order?.trackingLink.isNullOrEmpty().not()) {
            return
        }
        bundle.putParcelable("order", order)
        bundle.putParcelable("card_payment_info", urlStr?.data)
        // A null order alone does not set pay_now to false, but a null or failed URL response
        // does. Otherwise any pay_now the caller already put in the bundle is kept.
        if (order?.isPaying() == false || urlStr?.isSuccess() != true) {
            bundle.putBoolean("pay_now", false)
        }
        // The flags array is spread into the vararg parameter of start.
        OrderDetailActivity.start(activity, bundle, requestId, *flags)
    }
}
