/*
 * Passes the created order's id to services, doing nothing if the response data or its order id is
 * null.
 */
package app.booking.viewmodel

import com.garrefen.library.model.nationwide.IntercityOrderCreateResponse
import livedata.repository.Resource

internal suspend fun IntercityViewModel.runCreateOrder(resource: Resource<IntercityOrderCreateResponse>) {
    val response = resource.data ?: return
    val orderId = response.orderId ?: return
    services(orderId)
}
