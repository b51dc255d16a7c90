/*
 * Function object that passes a possibly null Intent to the activity's handleRateCallback.
 */
package com.garrefen.userpostbooking.v2

import android.content.Intent

internal class RateCallbackFunction(private val receiver: OrderDetailActivity) : (Intent?) -> Unit {
    override fun invoke(intent: Intent?) {
        receiver.handleRateCallback(intent)
    }
}
