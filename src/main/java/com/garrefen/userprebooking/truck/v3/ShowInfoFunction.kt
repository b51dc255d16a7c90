/*
 * A callable that forwards an info-button tap on a provider to the sheet's showInfo.
 */
package com.garrefen.userprebooking.truck.v3

import com.garrefen.library.model.ServiceProvider

internal class ShowInfoFunction(
    private val sheet: ServiceProviderBottomSheet
) : (ServiceProvider?) -> Unit {
    override fun invoke(service: ServiceProvider?) {
        ServiceProviderBottomSheet.showInfoFor(sheet, service)
    }
}
