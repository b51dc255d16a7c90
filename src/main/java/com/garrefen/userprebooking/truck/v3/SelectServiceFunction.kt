package com.garrefen.userprebooking.truck.v3

import com.garrefen.library.model.ServiceProvider

internal class SelectServiceFunction(
    private val sheet: ServiceProviderBottomSheet
) : (ServiceProvider?, Int) -> Unit {
    /**
     * Routes the adapter's click to the sheet's private selectService.
     */
    override fun invoke(p1: ServiceProvider?, p2: Int) {
        ServiceProviderBottomSheet.selectServiceFor(sheet, p1, p2)
    }
}
