/*
 * Wraps OrderService calls for order details, complaint tickets and payment methods, running them
 * through NetworkBoundResource tasks that report to a RequestCallback, or through a
 * LiveDataBoundResource that yields LiveData. Order detail lookups with a user id read cached
 * service providers and payments from CacheManager. They then fill in provider, payment and
 * out-of-stock data on the fetched order and write providers, payments and the order back to the
 * cache. The two payment lists live in memory on this singleton and are shared by
 * fetchOrderPayments, fetchRidePayments and OrderDetailTask, so a list loaded by one call serves
 * later ones.
 */
package app.api

import androidx.lifecycle.LiveData
import app.config3.AppConfig
import com.garrefen.library.BaseApplication
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.model.ListOfServiceProvider
import com.garrefen.library.model.Order
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.store.StoreItem
import app.extensions.isNotNullOrEmpty
import app.task.AppExecutors
import app.task.RequestCallback
import app.task.TaskResult
import app.util.Logger
import flow.DispatcherProvider
import livedata.repository.LiveDataBoundResource
import livedata.repository.Resource
import com.garrefen.library.api.response.MessageResponse as BaseResponse
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Call

@Singleton
open class OrderRepository @Inject constructor(
    val apiService: OrderService,
    private val appExecutors: AppExecutors,
    private val db: CacheManager,
    private val dispatcherProvider: DispatcherProvider
) {
    /**
     * Filled from the network by fetchOrderPayments or, while still null, from walletCache in
     * OrderDetailTask.loadFromDb. A failed or unsuccessful fetch leaves it as it was, while a
     * successful response with no body resets it to null.
     */
    var cachedPayments: List<Payment>? = null
    /**
     * Ride payments are kept only in this field and never written to CacheManager, so a new
     * repository instance starts without them.
     */
    var cachedRidePayments: List<Payment>? = null
    fun submitComplaint(
        subject: String,
        description: String?,
        comment: String?,
        type: String,
        orderId: String?,
        serviceId: String?,
        callback: RequestCallback<Unit>?
    ) {
        // Null optional fields are left out because createTicket's map cannot hold null values.
        // The token falls back to "" when sessionToken is null.
        val options: MutableMap<String, String> = HashMap()
        if (orderId != null) {
            options["order_id"] = orderId
        }
        if (comment != null) {
            options["comment"] = comment
        }
        if (serviceId != null) {
            options["service_id"] = serviceId
        }
        options["token"] = BaseApplication.getInstance().sessionToken ?: ""
        options["subject"] = subject
        if (description != null) {
            options["description"] = description
        }
        options["type"] = type
        enqueueRequest(options, callback)
    }

    /**
     * The map is sent as given, so a caller other than submitComplaint must add the token itself.
     */
    fun enqueueRequest(options: Map<String, String>, callback: RequestCallback<Unit>?) {
        val task: NetworkBoundResource<Unit, BaseResponse?> =
            SubmitComplaintTask(callback, options, appExecutors)
        task.fetch()
    }

    private inner class SubmitComplaintTask(
        callback: RequestCallback<Unit>?,
        private val options: Map<String, String>,
        appExecutors: AppExecutors
    ) : NetworkBoundResource<Unit, BaseResponse?>(appExecutors, callback) {
        /**
         * Every response, including a null body, is reported as Unit, and the body's content is
         * not read.
         */
        override fun convert(response: BaseResponse?): Unit? {
            return Unit
        }

        override fun saveCallResult(order: BaseResponse?) {
            // Only tickets of this one type record the complaint time in CacheManager, and other
            // types save nothing.
            if ("lala_app_complain" == options["type"]) {
                db.saveComplainAppTime()
            }
        }

        override fun createCall(): Call<out BaseResponse?>? {
            return apiService.createTicket(options)
        }
    }

    /**
     * When mapPaymentMethod returns true for the cached list, no request is made. A null order
     * skips that check and always calls the network, but nothing is mapped onto it afterwards.
     */
    fun fetchOrderPayments(order: Order?) {
        if (order != null && order.mapPaymentMethod(cachedPayments ?: emptyList())) {
            return
        }
        //API get all payment methods "order"
        val orderCall = fetchPaymentMethods("order")
        try {
            // execute() blocks the calling thread until the response arrives.
            val response = orderCall.execute()
            if (response.isSuccessful) {
                val dataResponse = response.body()
                cachedPayments = if (dataResponse != null) dataResponse.data else null
                // Save Payments to Cache
                cachedPayments?.let {
                    db.walletCache.saveAll(it)
                }
                order?.mapPaymentMethod(cachedPayments ?: emptyList())
            }
        } catch (e: Exception) {
            // Network and parsing exceptions are printed and dropped, leaving the order unmapped
            // and the in-memory list unchanged.
            e.printStackTrace()
        }
    }

    fun fetchRidePayments(order: Order) {
        if (!order.mapPaymentMethod(cachedRidePayments ?: emptyList())) {
            //API get ride payment methods
            val rideCall = fetchPaymentMethods("ride")
            try {
                val response = rideCall.execute()
                if (response.isSuccessful) {
                    val dataResponse = response.body()
                    cachedRidePayments = if (dataResponse != null) dataResponse.data else null
                    order.mapPaymentMethod(cachedRidePayments ?: emptyList())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads the private detail endpoint directly and does no provider, payment or stock
     * enrichment. An error result gives null data.
     */
    fun getOrderDetail(orderId: String): LiveData<Resource<Order>> {
        return object : LiveDataBoundResource<Order, Order>(appExecutors) {
            override fun createCall(): LiveData<TaskResult<Order>> {
                return apiService.getOrderLiveData(orderId)
            }

            override fun processResponse(response: TaskResult<Order>): Order? {
                return response.data
            }
        }.asLiveData()
    }

    open fun fetchOrderDetail(
        orderId: String, userId: String?, isIntercityOrder: Boolean?,
        callback: RequestCallback<Order>?
    ) {
        val orderDetailTask =
            OrderDetailTask(callback, userId, orderId, isIntercityOrder, appExecutors)
        orderDetailTask.fetch()
    }

    private inner class OrderDetailTask(
        callback: RequestCallback<Order>?, private val userId: String?,
        private val orderId: String,
        private val isIntercityOrder: Boolean?,
        appExecutors: AppExecutors
    ) : NetworkBoundResource<Order, Order?>(appExecutors, callback) {
        /**
         * Set in loadFromDb only when userId is non-empty. convert dereferences it with !! under
         * the same check, so loadFromDb must have run on this task first.
         */
        private var providerList: ListOfServiceProvider? = null
        override fun loadFromDb(): Order? {
            // Any failure while reading the cache makes this return null instead of the result of
            // super.loadFromDb().
            try {
                if (userId.isNotNullOrEmpty()) {
                    providerList = ListOfServiceProvider()
                    db.tripCache.getAllProviders()
                        ?.let { providerList!!.serviceProviders = it.toMutableList() }
                    if (cachedPayments == null) {
                        cachedPayments = db.walletCache.getAll()
                    }
                }
                return super.loadFromDb()
            } catch (e: Exception) {
            }
            return null
        }

        /**
         * Checks each out-of-stock id first against an item's storeItemId and then against that
         * item's customization option ids. Example: ids [5, 9], item A with storeItemId 5 and item
         * B with storeItemId 3 holding option 9. Id 5 adds A and stops the item scan. Id 9 skips
         * A, finds option 9 on B, records it through addOutOfStockOption and adds B once, giving
         * [A, B].
         */
        fun filterOutOfStockItems(order: Order) {
            if (userId.isNotNullOrEmpty() && order.storeId > 0 && order.outOfStockItemIds != null) {
                if (order.outOfStockItemIds != null && !order.outOfStockItemIds!!.isEmpty()) {
                    val outOfStockIds = order.outOfStockItemIds
                        ?: ArrayList()
                    val outOfStockItems: MutableList<StoreItem> =
                        ArrayList(outOfStockIds.size)
                    val orderItems = order.items
                        ?: ArrayList()
                    for (itemId in outOfStockIds) {
                        for (item in orderItems) {
                            // A direct match ends the item scan for this id, so only the first
                            // item with that storeItemId is listed.
                            if (itemId == item.storeItemId) {
                                outOfStockItems.add(item)
                                break
                            }
                            val customizations = item.customizations
                            if (customizations != null) {
                                for (customization in customizations) {
                                    var outOfStock = false
                                    for (option in customization.options) {
                                        if (itemId == option.id) {
                                            // An item whose own id is in the list gets no
                                            // per-option marks.
                                            if (!outOfStockIds.contains(item.storeItemId)) {
                                                item.addOutOfStockOption(option)
                                                if (!outOfStockItems.contains(item)) {
                                                    outOfStockItems.add(item)
                                                }
                                            }
                                            outOfStock = true
                                            // Breaking here only leaves the customization loops.
                                            // The scan goes on to later items, so one option id
                                            // can mark several items.
                                            break
                                        }
                                    }
                                    if (outOfStock) {
                                        break
                                    }
                                }
                            }
                        }
                    }
                    order.outOfStockItems = outOfStockItems
                }
            }
        }

        /**
         * Only lookups with a user id are enriched, and otherwise the order passes through
         * unchanged. The provider and payment calls below run synchronously on the calling thread.
         */
        override fun convert(order: Order?): Order? {
            if (userId.isNotNullOrEmpty()) {
                // The network lookup runs only when enrichProviderForOrderDetail returns false,
                // meaning the cached list could not fill in the order.
                if ((order != null) && !providerList!!.enrichProviderForOrderDetail(order)) {
                    val serviceProviderCall = apiService.getServiceProvider(order.serviceId)
                    val providerFetched = try {
                        val getProviderTask = TaskResult(serviceProviderCall.execute())
                        if (getProviderTask.hasError()) {
                            // Rethrowing sends an error result to the same catch as a thrown
                            // exception, so it counts as a failed lookup.
                            throw getProviderTask.error!!
                        }
                        val provider: ServiceProvider? = getProviderTask.data
                        if (provider != null) {
                            providerList!!.addProvider(provider)
                        }
                        // These fields are set even when the provider is null, which clears them
                        // to null.
                        order.serviceName = provider?.getName()
                        order.serviceIconUrl = provider?.iconUrl
                        order.serviceMapIconUrl = provider?.mapIconUrl
                        order.tooltip = provider?.tooltip
                        val requests = order.requests
                        if (requests != null) {
                            for (request in requests) {
                                provider?.enRichRequest(request)
                            }
                        }
                        order.requests = requests
                        order.provider = provider
                        true
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Logger.logError("orderGetServiceProvider", e.message)
                        false
                    }
                    // The provider list is cached only when the provider lookup succeeded
                    if (providerFetched) {
                        providerList?.serviceProviders?.let { db.tripCache.saveAll(it) }
                    }
                }
                // Ride orders use the ride list. A null order goes to fetchOrderPayments, which
                // still fetches and stores the order payment list.
                if (order != null && order.isRide) {
                    fetchRidePayments(order)
                } else {
                    fetchOrderPayments(order)
                }
                if (order != null) {
                    filterOutOfStockItems(order)
                }
                return order
            } else {
                return order
            }
        }

        override fun saveCallResult(order: Order?) {
            // The order is persisted only for lookups with a user id.
            if (userId.isNotNullOrEmpty() && order != null) {
                db.couponCache.saveOrder(order)
            }
        }

        override fun createCall(): Call<out Order?>? {
            // Example with no user id: orderId "ICT123" with isIntercityOrder null goes to
            // getIntercityOrder, while the same id with isIntercityOrder false goes to
            // getOrderDetailWithParams. An explicit flag always wins over the prefix.
            return if (userId != null && userId.length > 0) {
                apiService.getUserOrderDetail(orderId, userId, HashMap())
            } else {
                if (isIntercityOrder ?: orderId.startsWith("ICT"))
                    apiService.getIntercityOrder(orderId) else apiService.getOrderDetailWithParams(
                    orderId, HashMap()
                )
            }
        }
    }

    open fun fetchPaymentMethods(type: String): Call<DataResponse<List<Payment>>> {
        return apiService.getPaymentMethods(type)
    }

    companion object
}
