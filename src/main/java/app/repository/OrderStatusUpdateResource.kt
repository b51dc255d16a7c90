/*
 * Sends an order status update with the session token. Once the server answers, it updates the
 * same order's status in couponCache so cached reads match.
 */
package app.repository

import com.garrefen.library.BaseApplication
import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import app.util.OrderHelper
import retrofit2.Call

class OrderStatusUpdateResource(
    callback: RequestCallback<Unit>?,
    private val userRepository: UserOrderRepository,
    private val orderId: String,
    private val orderStatus: String,
    appExecutors: AppExecutors
) : NetworkBoundResource<Unit, Unit>(appExecutors, callback) {

    /**
     * Loads every cached order, maps the action in orderStatus to a status on the order with
     * orderId, and saves the whole list back. With no match nothing is saved, and any exception is
     * only printed, so the response is returned in every case.
     */
    override fun convert(response: Unit): Unit? {
        try {
            val readOrder = userRepository.db.couponCache.getAll()
            if (!readOrder.isNullOrEmpty()) {
                val order = readOrder.firstOrNull { it.id == orderId } ?: return response
                order.status = OrderHelper.mapActionToStatus(orderStatus)
                userRepository.db.couponCache.saveAll(readOrder)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }

    override fun createCall(): Call<out Unit>? {
        return userRepository.userApiService.updateOrderNotification(BaseApplication.getInstance().sessionToken.orEmpty(), orderStatus, orderId)
    }
}
