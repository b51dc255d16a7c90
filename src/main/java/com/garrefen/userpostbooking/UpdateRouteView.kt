/*
 * Screen operations the route-editing presenter drives: show the stop list, open a stop's editor,
 * toggle loading.
 */
package com.garrefen.userpostbooking

import com.garrefen.library.model.RouteStop
import app.api.model.ServiceRequest
import app.order.extract.RouteStopInfo

interface UpdateRouteView {
    fun showStops(stopPoints: List<RouteStopInfo>)

    fun openStopEditor(stopPoint: RouteStop, d2dRequest: ServiceRequest?, index: Int)

    fun setLoading(visible: Boolean)
}
