package app.repository

import com.garrefen.library.model.Order
import app.config3.AppConfig
import com.garrefen.library.BaseApplication
import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import retrofit2.Call

/**
 * [NetworkBoundResource] that sends the order id and source type to the
 * confirm-order endpoint.
 */
internal class OrderRefreshFetcher(
    callback: RequestCallback<Unit>?,
    private val order: Order,
    private val sourceType: Int,
    private val userRepository: UserOrderRepository,
    appExecutors: AppExecutors,
) : NetworkBoundResource<Unit, Unit>(appExecutors, callback) {
    /**
     * The response passes through unchanged; city_id is added to the map only when the provider
     * has one.
     */
    override fun convert(response: Unit): Unit? {
        // Map of the order and city ids; it is not used further
        val analyticMap = mutableMapOf<String, String>()
        analyticMap["order_id"] = order.id
        if (order.provider?.city_id != null) {
            analyticMap["city_id"] = order.provider!!.city_id!!
            order.provider!!.city_id
        }
        return response
    }

    /**
     * Device name, order id and source type are sent as given; sourceType is not checked here.
     */
    override fun createCall(): Call<out Unit>? =
        userRepository
            .userApiService
            .validateIsSupplierInUniform(
                BaseApplication.getInstance().sessionToken.orEmpty(),
                order.id,
                sourceType,
            )
}
