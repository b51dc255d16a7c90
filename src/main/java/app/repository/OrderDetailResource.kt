/*
 * Loads an order's details, fills in its service provider, payment methods, out-of-stock items and
 * visible route stops, and saves it to the coupon cache. loadFromDb reads all cached providers
 * into providers and caches payment records on userRepository before the base load. convert then
 * uses providers to enrich the order. Only when that enrichment fails does it fetch the provider
 * from the API, add it to providers and write the whole list back to tripCache. createCall chooses
 * among three order endpoints by orderCode, ictOverride and orderId.
 */
package app.repository

import com.garrefen.library.model.ListOfServiceProvider
import com.garrefen.library.model.Order
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.store.StoreItem
import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import app.task.TaskResult
import app.util.Logger
import app.util2.isRideOrRental
import retrofit2.Call
import java.util.HashMap

/**
 * Handles fetching order details from the network and saving them to the database.
 */
class OrderDetailResource(
    callback: RequestCallback<Order>?,
    private val userRepository: UserOrderRepository,
    private val orderCode: String?,
    private val orderId: String,
    private val ictOverride: Boolean?,
    appExecutors: AppExecutors
) : NetworkBoundResource<Order, Order>(appExecutors, callback) {

    /**
     * Stays null until loadFromDb runs; while null, convert skips the provider step entirely.
     */
    private var providers: ListOfServiceProvider? = null

    /**
     * Any failure while reading the caches or in the base load returns null instead of throwing.
     */
    override fun loadFromDb(): Order? {
        try {
            providers = ListOfServiceProvider()
            userRepository.db.tripCache.getAllProviders().let {
                providers?.serviceProviders = it.toMutableList()
            }
            // Cached items are read from the database only once, and later loads reuse the
            // userRepository copy.
            if (userRepository.cachedPayments == null) {
                userRepository.cachedPayments = userRepository.db.walletCache.getAll()
            }
            return super.loadFromDb()
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Maps outOfStockItemIds to order items: an id equal to an item's storeItemId adds the whole
     * item. An id equal to a customization option id marks that option on its item and adds the
     * item once, unless the item itself is also listed. Example: ids [5, 42], where item 5 has
     * option 42, adds item 5 only and leaves option 42 unmarked. outOfStockItems is set only when
     * storeId is above 0 and the id list is non-empty.
     */
    fun fillOutOfStockItems(order: Order) {
        if (order.storeId > 0 && order.outOfStockItemIds != null) {
            order.outOfStockItemIds?.let {
                if (it.isNotEmpty()) {
                    val list: MutableList<StoreItem> = ArrayList(it.size)
                    val orderItems = order.items ?: emptyList()
                    for (itemId in it) {
                        for (item in orderItems) {
                            if (itemId == item.storeItemId) {
                                list.add(item)
                                // Stops at the first item carrying this id, so later items are not
                                // checked for it.
                                break
                            } else {
                                val customizations = item.customizations
                                if (!customizations.isNullOrEmpty()) {
                                    var found = false
                                    for (c in customizations) {
                                        for (option in c.options) {
                                            if (itemId == option.id) {
                                                found = true
                                                // Only single options are marked when the whole item is not out of stock
                                                if (!it.contains(item.storeItemId)) {
                                                    item.addOutOfStockOption(option)
                                                    if (!list.contains(item)) {
                                                        list.add(item)
                                                    }
                                                }
                                                break
                                            }
                                        }
                                        if (found) {
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                    order.outOfStockItems = list
                }
            }
        }
    }

    override fun convert(response: Order): Order? {
        var c: TaskResult<ServiceProvider?>
        // The labeled run block lets the error paths leave with return@loadProvider, which skips
        // both the field copies and the tripCache save.
        if (response != null && providers != null && !providers!!.enrichProviderForOrderDetail(response)) run loadProvider@{
            val request = userRepository.apiService.getServiceProvider(response.serviceId)
            try {
                // The provider request runs synchronously; a result with an error is only logged,
                // and the order keeps its fields unchanged.
                c = TaskResult(request.execute())
                if (c.hasError()) {
                    Logger.error("orderGetServiceProvider", c.error?.message)
                    return@loadProvider
                }
                val provider = c.data
                if (provider != null) {
                    providers?.addProvider(provider)
                }
                response.serviceName = provider?.getName()
                response.serviceIconUrl = provider?.iconUrl
                response.serviceMapIconUrl = provider?.mapIconUrl
                response.tooltip = provider?.tooltip
                val orderRequests = response.requests

                if (orderRequests != null) {
                    for (r in orderRequests) {
                        // Each request of the order is enriched from the provider.
                        provider?.enRichRequest(r)
                    }
                }
                response.requests = orderRequests
                response.provider = provider
            } catch (e: Throwable) {
                Logger.error("orderGetServiceProvider", e.message)
                return@loadProvider
            }

            // The whole provider list, including the new one, is saved so later loadFromDb calls
            // find it.
            providers?.serviceProviders?.let { userRepository.db.tripCache.saveAll(it)}
        }

        // Ride and rental orders take the ride payment methods, and all others, including null, the
        // order payment methods.
        if (response != null && response.isRideOrRental()) {
            userRepository.fetchRidePayments(response)
        } else {
            userRepository.fetchOrderPayments(response)
        }
        response?.let { fillOutOfStockItems(it) }

        // Keeps stops whose isHidden is false or null, so only explicitly hidden stops are
        // removed.
        response?.path = response?.path?.filter { it.isHidden != true } as? MutableList<RouteStop>
        return response
    }

    /**
     * After the base save the order is also written to couponCache, which
     * OrderStatusUpdateResource later reads and updates.
     */
    override fun saveCallResult(item: Order?) {
        super.saveCallResult(item)

        item?.let {
            userRepository.db.couponCache.saveOrder(it)
        }
    }

    override fun createCall(): Call<out Order>? {
        return when {
            // Case 1: We have an orderCode, fetch the order by its code
            !orderCode.isNullOrEmpty() -> {
                userRepository.apiService.getUserOrderDetail(orderId, orderCode, HashMap())
            }
            // Case 2: No orderCode, but it's an ICT order.
            ictOverride ?: orderId.contains("ICT") -> {
                userRepository.apiService.getIntercityOrder(orderId)
            }

            // Case 3: Default case. Use the regular order call.
            else -> {
                userRepository.apiService.getOrderDetailWithParams(orderId, HashMap())
            }
        }
    }
}
