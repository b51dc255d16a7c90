/*
 * Passes an ETA value and its API response to the presenter's setEta. The value may be any Number
 * type and is converted to Float first.
 */
package com.garrefen.userpostbooking.v2

import com.garrefen.library.api.response.ETAResponse

internal class ProcessAndUpdateEtaCoroutine (private val orderDetailPresenter: OrderDetailPresenter,
                                           private val value : Number,
                                           private val response: ETAResponse) {
    fun run() {
        orderDetailPresenter.setEta(value.toFloat(), response)
    }
}
