package com.garrefen.userprebooking.truck.v3

import androidx.lifecycle.a0_2
import androidx.lifecycle.q0_2
import wz.l0_2

class LifecycleCollectorCoroutine(
    private val lifecycleOwner: a0_2,
    private val delayMillis: Long?,
    private val fragment: TruckPackageInfoFragment,
) {
    /**
     * The block builds a new CollectEventsCoroutine each time it runs, so no state carries between
     * runs.
     */
    suspend fun run(scope: l0_2) {
        q0_2.b(lifecycleOwner) {
            CollectEventsCoroutine(delayMillis, scope, fragment).run()
        }
    }
}
