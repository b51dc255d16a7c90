/*
 * Pushes the current service's d2D route, when present, to the map and the request, then requests
 * the estimate whether or not a route exists.
 */
package com.garrefen.userprebooking.delivery

internal fun EstimateFeeFragment.confirmD2dService() {
    val route = newOrderInfo.currentService?.d2DServiceRequest
    if (route != null) {
        mapViewModel.updateRoute(route)
        applyRequest(route)
    }
    estimateViewModel.requestEstimate()
}
