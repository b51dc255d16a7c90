package com.garrefen.userprebooking.create

import androidx.compose.runtime.Composable
import app.prebooking.truck.ServiceBadgeSumUpWidget
/**
 * Internal use only; not part of the public API.
 */
internal object NewOrderComposableSingletons {

    internal val lambda1: @Composable () -> Unit = {
        ServiceBadgeSumUpWidget()
    }

    /**
     * Empty composable content; invoking it draws nothing.
     */
    internal val lambda2: @Composable () -> Unit = {
    }
}
