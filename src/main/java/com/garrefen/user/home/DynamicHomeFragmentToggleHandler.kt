/*
 * A true value selects home tab 0. A false value does nothing.
 */
package com.garrefen.user.home

class DynamicHomeFragmentToggleHandler(private val fragment: DynamicHomeFragment) {

    suspend fun invokeWithBoolean(event: Boolean) {
        if (event) {
            getHomeViewModelOf(fragment).selectTab(0)
        }
    }
}
