/*
 * Lists an order's stops after the first for editing and sends a changed drop-off address to the
 * backend. loadOrder must run first: it stores the order, copies the order's requests onto the
 * provider's request list, and builds one RouteStopInfo per listed stop plus a Route holding every
 * stop. selectStop turns a list position into a path index and opens the stop editor.
 * confirmNewAddress reuses that index to patch the route, log an analytics event and, from index 1
 * up, post the change, refreshing the list when it succeeds.
 */
package app.order.route

import android.os.Bundle
import app.analytics.AnalyticsManager
import app.api.model.ServiceRequest
import app.order.extract.RouteStopInfo
import app.repository.OrderFacade
import app.task.RequestCallback
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.BaseApplication
import com.garrefen.usercore.UserBaseApp
import com.garrefen.library.model.Order
import com.garrefen.library.model.Route
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.userpostbooking.UpdateRouteView

class OrderRoutePresenter(
    private val view: UpdateRouteView,
    private val dataRepository: OrderFacade
) {
    /**
     * Index into order.path, not into stopPoints, and -1 until a stop is picked.
     */
    private var selectedIndex = -1
    private lateinit var order: Order
    private lateinit var stopPoints: ArrayList<RouteStopInfo>
    private lateinit var newRoute: Route

    fun selectStop(index: Int, canUpdateInfo: Boolean, canUpdateAddress: Boolean) {
        // The first path stop is not listed, so list item 0 maps to path index 1.
        selectedIndex = index + 1
        val routeStop = order.path?.get(selectedIndex)
        var request: ServiceRequest? = null
        // If several provider requests share this pathIndex, the last one found is kept.
        order.provider?.requests.orEmpty().forEach {
            if (it.pathIndex == selectedIndex) {
                request = it
            }
        }
        // Nothing opens when the order has no path.
        routeStop?.let { view.openStopEditor(it, request, selectedIndex) }
    }

    fun confirmNewAddress(routeStop: RouteStop, d2dRequest: ServiceRequest?) {
        view.setLoading(true)
        if (selectedIndex >= 0) {
            // Carry the COD amount and remarks of the replaced stop over to the new one
            val stop = order.path?.get(selectedIndex)
            // The new stop gets 0.0 when the old stop has no COD amount.
            routeStop.cod = stop?.cod ?: 0.0
            routeStop.remarks = stop?.remarks
            newRoute.routeStops?.set(selectedIndex, routeStop)
        }
        val bundle = Bundle()
        bundle.putStringArrayList("city_id", BaseApplication.getInstance().topics as ArrayList<String>)
        bundle.putString("user_id", UserBaseApp.getInstance().user?.phone)
        bundle.putString("order_id", order.id)
        bundle.putString("new_address", routeStop.address)
        AnalyticsManager.logEvent("OrderDetail", "update_new_address_confirm", null, bundle)
        // Copied so that the callback updates the index that was current when the request was
        // sent.
        val index = selectedIndex
        // Index 0 and the unset -1 stop here, with loading cleared and no request sent.
        if (index < 1) {
            view.setLoading(false)
            return
        }
        // The new address goes to the backend as the order's change of drop-off; once taken, the
        // list shows the stop with it. An error the backend gives is shown on the screen.
        // Paid as the order is: the payment the order edit sheet also starts from.
        val body = changeDropOffBody(order, routeStop, index, orderPayment(order))
        dataRepository.changeDropOffAutoDebit(false, body, object : RequestCallback<MessageResponse>(view) {
            override fun onSuccess(result: MessageResponse) {
                order.path?.set(index, routeStop)
                // Maps the path index back to its list position, so path index 2 refreshes
                // stopPoints[1].
                stopPoints[index - 1].extractFromOrder(order, index)
                view.showStops(stopPoints)
            }

            override fun onRequest() {
                view.setLoading(false)
            }
        })
    }

    fun loadOrder(order: Order) {
        this.order = order
        val stops: List<RouteStop> = order.path ?: ArrayList()
        // The capacity is one less than the stop count because the first stop is not listed.
        stopPoints = ArrayList(stops.size - 1)
        newRoute = Route()
        newRoute.serviceProvider = order.provider
        newRoute.addRouteStop(stops[0])
        // A provider request with the same category takes this request's value, quantity and
        // codes. Both are marked selected, and delivery options are also appended to the
        // provider's list.
        order.requests?.forEach {
            it.selected = true
            order.provider?.requests?.forEach { providerRequest ->
                if (providerRequest.category == it.category) {
                    providerRequest.selected = true
                    providerRequest.value = it.value
                    providerRequest.quantity = it.quantity
                    providerRequest.optionCode = it.optionCode
                    providerRequest.tierCode = it.tierCode
                }
            }
            if (it.isDeliveryOption) {
                order.provider?.requests?.add(it)
            }
        }
        // Drop the last delivery option that is not bound to a stop
        var removeIndex = -1
        // Keeps the last matching position, so at most one request is removed.
        order.provider?.requests?.indices?.forEach {
            val request = order.provider?.requests?.get(it)
            if (request?.isDeliveryOption == true && request.pathIndex < 0) {
                removeIndex = it
            }
        }
        if (removeIndex >= 0) {
            order.provider?.requests?.removeAt(removeIndex)
        }
        newRoute.couponCode = order.promotionCode
        stops.size.also {
            for (i in 1 until it) {
                val stopInfo = RouteStopInfo()
                // With these two payment methods, no stop's address can be edited.
                if (order.paymentMethod == PaymentMethod.MOMO || order.paymentMethod == PaymentMethod.ZALOPAY) {
                    stopInfo.isAddressEditable = false
                }
                stopInfo.extractFromOrder(order, i)
                stopInfo.setStatus(order.status)
                // Only the first listed stop, path index 1, is pinned.
                stopInfo.setPinned(i == 1)
                stopPoints.add(stopInfo)
                // newRoute ends up holding path[0] followed by each listed stop, in path order.
                newRoute.addRouteStop(stopInfo.routeStop)
            }
        }
        view.showStops(stopPoints)
    }
}
