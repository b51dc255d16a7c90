/*
 * Function object that hands a possibly null Intent straight to the activity's handleRateCallback.
 */
package com.garrefen.userpostbooking.v2

import android.content.Intent

internal class RateCallbackReference(private val receiver: OrderDetailActivity) : (Intent?) -> Unit {
    override fun invoke(intent: Intent?) {
        receiver.handleRateCallback(intent)
    }
}
