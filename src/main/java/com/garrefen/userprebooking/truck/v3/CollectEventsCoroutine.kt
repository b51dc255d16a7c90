package com.garrefen.userprebooking.truck.v3

import wz.l0_2
import wz.m0_2
import wz.v0_2

class CollectEventsCoroutine(
    private val delayMillis: Long?,
    private val outerScope: l0_2,
    private val fragment: TruckPackageInfoFragment,
) {
    suspend fun run() {
        // A null delayMillis skips this call entirely, so collection starts straight away.
        if (delayMillis != null) {
            v0_2.b(delayMillis)
        }
        // The scope call below is reached only after this collection returns.
        TruckPackageInfoFragment.packageViewModelOf(fragment).uiState.a(UiStateCollector(fragment))
        // Cancels the launching scope once collection has ended.
        m0_2.d(outerScope)
    }
}
