package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.api.BaseRepository
import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import app.task.TaskResult
import com.garrefen.library.AppConfig
import com.garrefen.library.api.request.OrderRateBody
import com.garrefen.library.api.response.CreateOrderResponse
import com.garrefen.library.api.response.OrderListResponse
import com.garrefen.library.api.response.PaymentResponse
import com.garrefen.library.model.ListOfOrders
import com.garrefen.library.model.ListOfServiceProvider
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.Order
import com.garrefen.library.model.Rate
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.nationwide.NWNewOrderInfo
import com.garrefen.library.model.nationwide.NWOrderCreateResponse
import com.garrefen.library.model.nationwide.NWRecipientInfo
import com.garrefen.library.model.payment.Payment
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.api.request.CreateOrderBody
import com.garrefen.usercore.api.request.SuggestTruckServiceRequest
import com.garrefen.usercore.api.response.RecommendVehicleResponse
import com.garrefen.usercore.model.RecommendType
import com.garrefen.usercore.model.RecommendVehicleDTO
import java.util.Date
import java.util.GregorianCalendar
import payment.PaymentAppLauncher
import app.api.model.PayOrderBody
import app.api.model.ServiceProviderRequest
import result.OrderResult
import retrofit2.Call

class UserOrderRepository : BaseRepository() {

    private class CancelledOrdersCall(callback: RequestCallback<ListOfOrders>,
                                      private val repository: UserOrderRepository, appExecutors: AppExecutors) : NetworkBoundResource<ListOfOrders, List<Order>>(appExecutors, callback) {

        override fun showsLoading(): Boolean {
            return true
        }

        override fun createCall(): Call<List<Order>> {
            // Start and end of the current day, in seconds
            val startTime = GregorianCalendar()
            startTime.time = Date()
            startTime.set(GregorianCalendar.HOUR_OF_DAY, 0)
            startTime.set(GregorianCalendar.MINUTE, 0)
            startTime.set(GregorianCalendar.SECOND, 0)
            startTime.set(GregorianCalendar.MILLISECOND, 0)
            // fromTime is passed as its own argument, while to_time goes in the query map.
            val fromTime = startTime.timeInMillis / 1000
            startTime.set(GregorianCalendar.HOUR_OF_DAY, 23)
            startTime.set(GregorianCalendar.MINUTE, 59)
            startTime.set(GregorianCalendar.SECOND, 59)
            startTime.set(GregorianCalendar.MILLISECOND, 59)
            // Dividing by 1000 drops the milliseconds, so toTime is always 86399 seconds after
            // fromTime on a 24-hour day.
            val toTime = startTime.timeInMillis / 1000
            val map = HashMap<String, String>()
            map["to_time"] = "" + toTime
            map["status"] = "CANCELLED"

            val select = ("cancel_by_user,supplier_id,user_id,distance_fee,stop_fee,request_fee,vat_fee")
            // At most 100 cancelled orders are requested.
            return repository.userApi.getOrders(AppConfig.getInstance().deviceName, 100, fromTime, select, map)
        }

        override fun convertResponse(response: List<Order>?): ListOfOrders {
            val listOfOrders = ListOfOrders()
            listOfOrders.orders = response?.toMutableList()
            return listOfOrders
        }
    }


    fun getCancelledOrders(callback: RequestCallback<ListOfOrders>) {
        // mAppExecutors must be set before any request is made, or this throws.
        val call = CancelledOrdersCall(callback, this, mAppExecutors!!)
        call.execute()
    }

    //region update order
    fun updateOrder(onlyShare: Boolean, callback: RequestCallback<Unit>,
                    orderId: String, status: String, note: String, monitor: Boolean) {
        // monitor is passed through as the isFinal flag of the update.
        val call = OrderUpdateCall(callback, onlyShare, this, orderId, status, note, monitor, mAppExecutors!!)
        call.execute()

    }

    //endregion

    private class OrderListCall(callback: RequestCallback<OrderListResponse>,
                                private val repository: UserOrderRepository, private val type: String, private val status: String, private val offset: Int,
                                private val limit: Int, appExecutors: AppExecutors) : NetworkBoundResource<OrderListResponse, OrderListResponse>(appExecutors, callback) {

        override fun createCall(): Call<OrderListResponse> {
            return repository.userApi.getOrderList(type, status, offset, limit)
        }

        /**
         * Orders are enriched in place and the same response object is returned. A null order list
         * returns the response unchanged.
         */
        override fun convertResponse(response: OrderListResponse?): OrderListResponse? {
            val providers = repository.cache.serviceProviderDao().getAll()
            val payments: MutableList<Payment>? = repository.cache.paymentDao().all
            val listOfServiceProviders = ListOfServiceProvider()
            listOfServiceProviders.serviceProviders = providers?.toMutableList()
            val orders = response?.orders
            if (orders != null) {
                orders.forEach { order ->
                    if (providers != null) {
                        // There is no break, so when several providers share an id the last one
                        // wins.
                        providers!!.forEach { serviceProvider ->
                            if (serviceProvider.id.equals(order.serviceId)) {
                                order.provider = serviceProvider
                            }
                        }
                    }
                    payments?.forEach { payment ->
                        if (payment.code.equals(order.paymentMethod?.value, ignoreCase = true))
                            order.paymentDetail = payment
                    }
                    listOfServiceProviders.enrichProviderForOrderDetail(order)
                }
            }

            return response
        }
    }

    fun loadPendingOrder(callback: RequestCallback<OrderListResponse>,
                         type: String, status: String, offset: Int, limit: Int) {
        val call = OrderListCall(callback, this, type, status, offset, limit, mAppExecutors!!)
        call.execute()
    }

    private class RateOrderCall(callback: RequestCallback<Unit>,
                                private val rate: Rate, private val repository: UserOrderRepository, appExecutors: AppExecutors) : NetworkBoundResource<Unit, Unit>(appExecutors, callback) {
        private var comment: String? = null

        override fun createCall(): Call<Unit> {
            // Each suggestion is wrapped in square brackets unless it already has them, and the
            // free comment is appended last: ["fast", "[polite]"] plus "ok" gives
            // "[fast][polite]ok".
            val suggestionBuilder = StringBuilder()
            if (rate.suggestions != null) {
                for (s in rate.suggestions!!) {
                    if (!s.startsWith("["))
                        suggestionBuilder.append("[")

                    suggestionBuilder.append(s)

                    if (!s.endsWith("]"))
                        suggestionBuilder.append("]")
                }
            }
            if (rate.comment != null)
                suggestionBuilder.append(rate.comment)

            comment = suggestionBuilder.toString()
            // A null userId marks a rating by the ordering user; otherwise it is rated as the
            // receiver, and the same choice picks the endpoint below.
            val feedbackObject = OrderRateBody(
                    if (rate.userId == null) {
                        "user"
                    } else
                        "receiver",
                    rate.userId,
                    rate.rate,
                    comment,
                    rate.badgeIds
            )
            return if (rate.userId == null) {
                repository.orderApi.rateOrderByUser(rate.orderId, feedbackObject)
            } else
                repository.orderApi.rateOrderByReceiver(rate.orderId, feedbackObject)
        }

        override fun convertResponse(response: Unit): Unit {
            // Any rating below 5 stars files an issue report; the lala flavour sends the built
            // comment text, the other sends the rating and summary.
            if (rate.rate < 5) {
                if (rate.isLalaApp)
                    repository.reportIssue("User: BAD RATING FOR DRIVER", comment, null, "lala_bad_rating_driver", rate.orderId, null, null)
                else
                    repository.reportIssue("User : " + rate.cityId + " - " + rate.currentUserId +
                            " : BAD RATING - " + rate.rate + "*", "Rating : " + rate.rate + "\n" + rate.summary,
                            null, "garrefen_bad_rating", rate.orderId, null, null)
            }
            return response
        }


    }


    fun rateOrder(rate: Rate, callback: RequestCallback<Unit>) {
        val call = RateOrderCall(callback, rate, this, mAppExecutors!!)
        call.execute()
    }

    //region Create order
    private class CreateOrderCall internal constructor(
        val callback: RequestCallback<String>?,
        val repository: UserOrderRepository, val order: Order, appExecutors: AppExecutors
    ) : NetworkBoundResource<String, CreateOrderResponse>(appExecutors, callback) {
        override fun showsLoading(): Boolean {
            return true
        }

        override fun createCall(): Call<CreateOrderResponse> {
            val call = repository.userApi.createOrder(CreateOrderBody(order))
            // The callback is tagged with the request URL before the call is returned for
            // execution.
            callback?.setTag(call.request().url().toString())

            return call
        }

        override fun convertResponse(response: CreateOrderResponse): String {
            return response.orderId
        }

        override fun processResponse(result: TaskResult<CreateOrderResponse>) {
            // The base handling runs first, then errors are also passed to the repository's
            // handleError.
            super.processResponse(result)
            if (result.hasError())
                repository.handleError(result.error)
        }
    }

    fun createOrderV2(callback: RequestCallback<String>?, order: Order) {
        val call = CreateOrderCall(callback, this, order, mAppExecutors!!)
        call.execute()
    }

    private class OrderUpdateCall(
        callback: RequestCallback<Unit>,
        val onlyShare: Boolean,
        private val repository: UserOrderRepository,
        private val orderId: String, private val status: String, private val note: String, private val isFinal: Boolean, appExecutors: AppExecutors
    ) : NetworkBoundResource<Unit, Unit>(appExecutors, callback) {

        override fun createCall(): Call<Unit> {
            // A share request sends only orderId; status, note and the final flag are ignored.
            return if (onlyShare) {
                repository.userApi.shareOrder(orderId)
            } else {
                repository.userApi.updateOrder(AppConfig.getInstance().deviceName, orderId, status, note, null, isFinal)
            }
        }

        override fun convertResponse(response: Unit): Unit {
            return response
        }

    }

    private class ServiceInfoCall(callback: RequestCallback<OrderResult>, private val repository: UserOrderRepository, private val serviceId: String, private val methodType: String, private val orderId: String, private val amount: Int, appExecutors: AppExecutors) : NetworkBoundResource<OrderResult, OrderResult>(appExecutors, callback) {

        override fun createCall(): Call<OrderResult> {
            val payOrderBody = PayOrderBody(serviceId, methodType, orderId, amount)
            return repository.userApi.payOrder(payOrderBody)
        }

        override fun convertResponse(response: OrderResult): OrderResult {
            return response
        }
    }

    //endregion

    private class PaymentCall(callback: RequestCallback<PaymentResponse>, private val repository: UserOrderRepository, private val type: Int, private val orderId: String, private val method: String, appExecutors: AppExecutors) : NetworkBoundResource<PaymentResponse, PaymentResponse>(appExecutors, callback) {

        override fun createCall(): Call<PaymentResponse> {
            val paymentData = PaymentAppLauncher.instance.createPaymentData(type, orderId, method)
            return repository.userApi.createPayment(paymentData)
        }

        override fun convertResponse(response: PaymentResponse): PaymentResponse {
            return response
        }


    }

    fun createPaymentRequest(callback: RequestCallback<PaymentResponse>, type: Int, orderId: String, method: String) {
        // When mAppExecutors is null nothing is queued and the callback is never called, unlike
        // the methods that use mAppExecutors!!.
        mAppExecutors?.networkIO()?.execute { PaymentCall(callback, this, type, orderId, method, mAppExecutors!!).execute() }
    }

    fun serviceInfo(callback: RequestCallback<OrderResult>, serviceId: String, methodType: String, orderId: String, amount: Int) {
        // Same behaviour as createPaymentRequest: the request is dropped when no executors are
        // set.
        mAppExecutors?.networkIO()?.execute { ServiceInfoCall(callback, this, serviceId, methodType, orderId, amount, mAppExecutors!!).execute() }
    }

    //region nationwide
    private class CreateNationwideOrderCall(private val info: NewOrderInfo, private val repository: UserOrderRepository, appExecutors: AppExecutors) : livedata.repository.NetworkBoundResource<List<NWOrderCreateResponse>, List<NWOrderCreateResponse>>(appExecutors) {

        override fun createCall(): LiveData<TaskResult<List<NWOrderCreateResponse>>> {
            val recipientInfoList = ArrayList<NWRecipientInfo>()
            for (routeStop in info.routeStops) {
                // The first route stop gets a recipient built directly from its fields, with all
                // fee values set to zero.
                if (recipientInfoList.size == 0) {
                    recipientInfoList.add(NWRecipientInfo(routeStop.address, routeStop.location?.latitude, routeStop.location?.longitude,
                            0, "0", 0.0, null, routeStop.name, routeStop.mobile, false, null, null, 0, 0L, 0.0).apply {
                        this.addressSource = routeStop.addressSource
                    })
                } else {
                    // Later stops carry their nwFee; a stop whose conversion returns null is left
                    // out of the request.
                    val nwRecipientInfo = routeStop.getNWRecipientInfoWithFee(routeStop.nwFee)
                    nwRecipientInfo?.addressSource = routeStop.addressSource
                    nwRecipientInfo?.let { recipientInfoList.add(it) }
                }
            }
            // Throws if no current service has been chosen.
            val serviceId = info.currentService!!.id
            val promoCode = info.promoCode
            // An empty string is sent when there is no payment method or device name.
            val paymentMethod = info.payment?.paymentCode ?: ""
            val paymentDeviceName = AppConfig.getInstance().deviceName ?: ""
            val orderData = NWNewOrderInfo(recipientInfoList, serviceId, promoCode, paymentMethod, paymentDeviceName)
            return repository.userApi.createNationwideOrder(orderData)
        }

        override fun processResponse(response: TaskResult<List<NWOrderCreateResponse>>): List<NWOrderCreateResponse> {
            // Throws if the result has no data.
            return response.data!!
        }
    }

    fun createNWOrder(info: NewOrderInfo) {
        val call = CreateNationwideOrderCall(info, this, mAppExecutors!!)
        call.execute()
    }

    //endregion
    private fun loadServicesFromDb(repository: UserOrderRepository, types: List<String>?, liveData: MutableLiveData<List<ServiceProvider>>) {
        val providers: List<ServiceProvider>? = repository.cache.serviceProviderDao().getForTypes(types ?: emptyList(), "service-list")
        liveData.n(providers ?: emptyList())
    }

    private class SuggestVehiclesCall(private val info: NewOrderInfo, private val deliveryBike: Boolean?, private val lalaBuildingDelivery: Boolean?, private val repository: UserOrderRepository, appExecutors: AppExecutors) :
            livedata.repository.NetworkBoundResource<List<RecommendVehicleDTO>, RecommendVehicleResponse>(appExecutors) {
        override fun createCall(): LiveData<TaskResult<RecommendVehicleResponse>> {

            val suggestTruckServiceRequest = SuggestTruckServiceRequest()
            val isDeliveryBike= (deliveryBike != false) //defaults to true if not explicitly false
            val isLalaBuildingDelivery = (lalaBuildingDelivery == true) //defaults to false if not explicitly true
            // Only the services matching the delivery flags are sent, each converted with the
            // order info.
            val services: List<ServiceProvider> = info.getServicesRequestBy(isDeliveryBike, isLalaBuildingDelivery)
            val listOfServiceProviderRequest = mutableListOf<ServiceProviderRequest>()
            services.forEach {s  ->
                val serviceRequest = repository.toServiceRequest(s, info)
                listOfServiceProviderRequest.add(serviceRequest)
            }
            suggestTruckServiceRequest.services = listOfServiceProviderRequest
            suggestTruckServiceRequest.path = info.generateRouteStopRequest()
            suggestTruckServiceRequest.packageDetail = info.packageDetails
            suggestTruckServiceRequest.lang = UserBaseApp.getInstance().language
            // paymentMethod is set only when the payment code is null or empty; a null code
            // becomes "balance", while an empty code is sent as an empty string.
            if (info.payment?.paymentCode.isNullOrEmpty())
                suggestTruckServiceRequest.paymentMethod = info.payment?.paymentCode ?: "balance"

            // A time of 0 means no scheduled time, so idleUntil stays unset and orderTime is sent
            // as 0.
            if (info.time != 0L) {
                suggestTruckServiceRequest.idleUntil = info.time
                suggestTruckServiceRequest.orderTime = info.time
            } else {
                suggestTruckServiceRequest.orderTime = 0L
            }
            return repository.userApi.suggestTruckServices(suggestTruckServiceRequest)
        }

        /**
         * Flattens the three groups into one list, each preceded by its header entry, in the order
         * recommended, others, not applicable. An empty group adds no header. For example, 2
         * suitable, 0 other and 1 disabled gives [RECOMMENDED, v1, v2, NOT_APPLICABLE, v3]. A
         * missing body gives an empty list.
         */
        override fun processResponse(response: TaskResult<RecommendVehicleResponse>): List<RecommendVehicleDTO> {
            val recommendVehicleDTOs = mutableListOf<RecommendVehicleDTO>()
            response.data?.let {
                if (!it.suitableServices.isNullOrEmpty()) {
                    recommendVehicleDTOs.add(RecommendVehicleDTO(RecommendType.RECOMMENDED))
                    it.suitableServices.forEach {vehicle ->
                        vehicle.serviceProvider = info.services?.firstOrNull { provider -> vehicle.id == provider.id }
                        val dto = RecommendVehicleDTO(vehicle = vehicle)
                        recommendVehicleDTOs.add(dto)
                    }
                }
                if (!it.otherServices.isNullOrEmpty()) {
                    recommendVehicleDTOs.add(RecommendVehicleDTO(RecommendType.OTHERS))
                    it.otherServices.forEach {vehicle ->
                        vehicle.serviceProvider = info.services?.firstOrNull { provider -> vehicle.id == provider.id }
                        val dto = RecommendVehicleDTO(vehicle = vehicle)
                        recommendVehicleDTOs.add(dto)
                    }
                }
                if (!it.disableServices.isNullOrEmpty()) {
                    recommendVehicleDTOs.add(RecommendVehicleDTO(RecommendType.NOT_APPLICABLE))
                    it.disableServices.forEach {vehicle ->
                        vehicle.serviceProvider = info.services?.firstOrNull { provider -> vehicle.id == provider.id }
                        val dto = RecommendVehicleDTO(vehicle = vehicle)
                        recommendVehicleDTOs.add(dto)
                    }
                }
            }
            return recommendVehicleDTOs
        }
    }

    fun suggestVehicles(info: NewOrderInfo, deliveryBike: Boolean?, lalaBuildingDelivery: Boolean?): LiveData<List<RecommendVehicleDTO>> {
        val data = MutableLiveData<List<ServiceProvider>>()
        val types = info.generateServiceTypes()
        val call = SuggestVehiclesCall(info, deliveryBike, lalaBuildingDelivery, this, mAppExecutors!!)
        // The cached services are loaded on the disk executor before loadResult is started on the
        // main thread, so the network request never starts ahead of the database read.
        mAppExecutors?.diskIO()?.execute {
            loadServicesFromDb(this, types, data)
            mAppExecutors?.mainThread()?.execute {
                call.loadResult()
            }
        }

        // switchMap emits nothing until data holds a value, so callers see no result until the
        // database step above has finished.
        return data.switchMap {
            call.liveData
        }
    }
}
