/*
 * Wraps the sheet's private selectService as a function type, passing the provider and its row
 * position through unchanged.
 */
package com.garrefen.userprebooking.truck.v3

import com.garrefen.library.model.ServiceProvider

internal class SelectServiceFunction(
    private val sheet: ServiceProviderBottomSheet
) : (ServiceProvider?, Int) -> Unit {
    override fun invoke(service: ServiceProvider?, position: Int) {
        ServiceProviderBottomSheet.selectServiceFor(sheet, service, position)
    }
}
