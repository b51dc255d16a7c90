package com.garrefen.userprebooking.intercity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenResumed
import app.api.model.ServiceRequest
import kotlinx.coroutines.CoroutineScope

// The dialog step cancels this launching scope, not the inner whenResumed scope.
suspend fun CoroutineScope.serviceInfoLaunch(
    lifecycle: LifecycleOwner,
    delayMs: Long?,
    fragment: IntercityConfirmOrderFragment,
    request: ServiceRequest,
    ) {
    // The dialog runs only while at least resumed, suspending whenever the lifecycle drops below
    // that.
    lifecycle.whenResumed {
        serviceInfoDialog(delayMs, this@serviceInfoLaunch, fragment, request)
    }
}
