/*
 * One-shot UI actions that the truck view model emits on its shared flow. Two carry no data; the
 * others carry a group type or a service request.
 */
package app.booking.viewmodel

import app.api.model.ServiceRequest

sealed class TruckEvent {

    data object CheckServiceAvailabilityEvent: TruckEvent()

    data object HighLightPackageSectionEvent: TruckEvent()

    data class ChooseTruckServiceGroupEvent(val group: String): TruckEvent()

    data class ShowServiceRequestInfoEvent(val request: ServiceRequest) : TruckEvent()

    data class UpdateServiceRequestEvent(val request: ServiceRequest) : TruckEvent()

}
