/*
 * Calls refreshSubscription once for each SUBSCRIPTION section in the state, so duplicate sections
 * refresh more than once.
 */
package com.garrefen.user.home

import app.ui.state.HomeConfigUiState

class DynamicHomeFragmentSubscriptionHandler(private val fragment: DynamicHomeFragment) {

    suspend fun handle(event: HomeConfigUiState) {
        event.data.forEach {
            if (it.section == "SUBSCRIPTION") {
                getHomeViewModelOf(fragment).refreshSubscription()
            }
        }

    }
}
