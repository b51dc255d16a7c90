/*
 * Handles a back click as a no-argument function: it logs a screen action first, then calls c0 on
 * the fragment's navigation controller.
 */
package com.garrefen.userprebooking.truck.v3

import app.analytics.AnalyticsManager

class BackClickHandler(
    private val fragment: TruckPackageInfoFragment,
) : Function0<Unit> {
    override fun invoke() {
        AnalyticsManager.logScreenAction(
            "Truck_Package_infor",
            "back")
        NavHostFragment.findNavController(fragment).c0()
    }
}
