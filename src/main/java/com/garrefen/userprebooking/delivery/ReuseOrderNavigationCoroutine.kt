/*
 * Opens the estimate-fee screen through the fragment's NavController, then cancels the given scope
 * so the launching coroutine ends right after navigating.
 */
package com.garrefen.userprebooking.delivery

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ReuseOrderNavigationCoroutine(
    private val fragment: DeliveryHomeFragment,
) {
    suspend fun run(scope: CoroutineScope) {
        val action = EstimateFeeNavigation.createOpenAction()
        fragment.findNavController().navigate(action)
        scope.cancel()
    }
}
