/*
 * After an optional delay, either reports an unsupported area or dismisses the adapter, but only
 * while the fragment has a context and is ready to submit.
 */
package com.garrefen.userprebooking.delivery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal suspend fun dismissAfterDelay(delayMillis: Long?, scope: CoroutineScope, fragment: EstimateFeeFragment, notSupported: Boolean?) {
    if (delayMillis != null) {
        delay(delayMillis)
    }
    if (fragment.context != null) {
        if (fragment.isReadyToSubmit()) {
            // notSupported must be non-null whenever this branch is reached, or the !! throws.
            if (notSupported!!)
                fragment.onNotSupportedArea()
            else {
                try {
                    // Any exception from dismiss is swallowed, so the scope below is still
                    // cancelled.
                    fragment.adapter?.dismiss()
                }
                catch (e: Exception) {

                }
            }
        }
    }
    // The launching scope is cancelled once the delayed action has run.
    scope.cancel()
}
