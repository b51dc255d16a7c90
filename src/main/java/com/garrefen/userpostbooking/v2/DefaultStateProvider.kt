/*
 * Builds a fresh MutableStateFlow seeded with a default FindDriverState each time it is invoked.
 */
package com.garrefen.userpostbooking.v2

import kotlinx.coroutines.flow.MutableStateFlow

internal class DefaultStateProvider : () -> MutableStateFlow<OrderDetailActivity.FindDriverState> {

    override fun invoke(): MutableStateFlow<OrderDetailActivity.FindDriverState> {
        return MutableStateFlow(OrderDetailActivity.FindDriverState())
    }
}
