package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.CallbackResource
import api.OrderRepository
import api.OrderService
import gateway.OrderService as UserOrderService
import app.task.AppExecutors
import app.task.RequestCallback
import app.task.TaskResult
import app.exception.ApiException
import app.exception.CodeLengthException
import app.api.model.AdditionalServiceRequest
import app.api.model.CancelOrderBody
import app.api.model.ConfirmPaidRequest
import app.api.model.OrderSuggestionReq
import app.api.model.ServiceProviderRequest
import com.garrefen.library.BaseApplication
import com.garrefen.library.api.request.DraftOrderRequest
import com.garrefen.library.api.response.CreateOrderResponse
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.api.response.OrderListResponse
import com.garrefen.library.api.response.OrderSuggestionRes
import com.garrefen.library.api.response.PackageSizeDefinition
import com.garrefen.library.api.response.PaymentResponse
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.ListOfOrders
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.Order
import com.garrefen.library.model.Rate
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.nationwide.IntercityOrderBillableWeightBody
import com.garrefen.library.model.nationwide.IntercityOrderBillableWeightResponse
import com.garrefen.library.model.nationwide.IntercityOrderCreateBody
import com.garrefen.library.model.nationwide.IntercityOrderCreateResponse
import com.garrefen.library.model.nationwide.IntercityOrderEstimateBody
import com.garrefen.library.model.nationwide.IntercityOrderEstimateResponse
import com.garrefen.library.model.nationwide.NWFeeResponse
import com.garrefen.library.model.nationwide.NWNewOrderInfo
import com.garrefen.library.model.nationwide.NWOrderCreateResponse
import com.garrefen.library.model.nationwide.PackageDimensionMinMax
import com.garrefen.library.model.order.DraftOrder
import com.garrefen.library.model.order.FormOrder
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.library.model.order.OrderBillableWeightRequest
import com.garrefen.library.model.order.RentalSupplier
import com.garrefen.library.model.osrm.Matching
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.rating.RatingReason
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.api.request.ChangeDropOffBody
import com.garrefen.usercore.api.request.EditSenderRecipientInfoReq
import com.garrefen.usercore.api.request.HourSuggestPath
import com.garrefen.usercore.api.request.SameDayHourSuggestBody
import com.garrefen.usercore.api.response.CardConnectUrl
import com.garrefen.usercore.model.DriverLocation
import com.garrefen.usercore.model.RecommendVehicleDTO
import com.garrefen.usercore.model.SameDayScheduleDTO
import com.garrefen.usercore.model.SameDayTimeFrame
import com.google.gson.Gson
import com.google.gson.JsonObject
import flow.ApiState
import flow.DispatcherProvider
import flow.apiFlow
import result.OrderResult
import livedata.NetworkBoundResource
import livedata.repository.Resource
import retrofit2.Call
import zz.M
import zz.g
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Order repository for the user app. Callers get results in three shapes depending on the method:
 * LiveData of Resource through NetworkBoundResource, Flow of ApiState through apiFlow, or a
 * RequestCallback through one of the fetcher classes. The shape depends on which method is called,
 * not on the endpoint.
 */
@Singleton
open class UserOrderRepository @Inject constructor(
    apiService: OrderService,
    private val userApiService: UserOrderService,
    private val appExecutors: AppExecutors,
    private val db: CacheManager,
    private val dispatcherProvider: DispatcherProvider)
    : OrderRepository(apiService, appExecutors, db, dispatcherProvider) {

    companion object

    /**
     * Only a CodeLengthException with the concurrent-order code is acted on; every other error
     * returns without effect. A ticket is filed only while the cache flag says one is required.
     */
    private fun handleConcurrentOrderError(error: Throwable) {
        if(error !is CodeLengthException) { return }
        if (error.code == "CONCURRENT_ORDER_NOT_ALLOW") {
            if (!db.isConcurrentOrderTicketRequired) return
            object : CallbackResource<Unit, Unit>(appExecutors, null) {
                override fun createCall() = userApiService.createSupplierTicket(HashMap<String, String>().apply {
                    // With no auth token, an empty token is sent instead of skipping the ticket.
                    put("token", BaseApplication.instance.authToken ?: "")
                    put("subject", "VERIFY USER - CONCURRENT ORDER")
                    // the description holds the entries put so far
                    put("description", toString())
                    put("type", "garrefen_verify_user")
                })

                /**
                 * Clearing the flag once the response is converted stops later concurrent-order
                 * errors from filing more tickets until the flag is set again.
                 */
                override fun convert(response: Unit): Unit {
                    db.disableConcurrentOrderTicket()
                    return response
                }
            }.fetch()
        }
    }

    /**
     * Builds the service request from the provider's own options plus door-to-door options from
     * the route. A null request list contributes nothing.
     */
    private fun convertToServiceRequest(service: ServiceProvider, route: NewOrderInfo, isFullService: Boolean? = false): ServiceProviderRequest {
        return ServiceProviderRequest(service.id, ArrayList<AdditionalServiceRequest>().apply {
            // Only active options that are not delivery options are sent. A MULTI_OPTIONS option
            // is split into one entry per path index, so one option can become several request
            // entries.
            addAll(service.requests
                    ?.filter { it.active && !it.isDeliveryOption }
                    ?.flatMap { if (it.type == "MULTI_OPTIONS") it.splitByPathIndexes() else listOf(it) }
                    ?.map { AdditionalServiceRequest(it) } ?: emptyList())
            // With full service, the door-to-door list is built for this service id. Otherwise it
            // is added only when this provider is the route's current service, so other providers
            // carry no door-to-door entries.
            if (service.hasD2DOption()) {
                if (isFullService == true) addAll(route.getD2DRequestBodyList(service.id))
                else if (service.id == route.currentService?.id) addAll(route.getD2DRequestBodyList())
            }
        })
    }

    fun createFormOrder(formOrder: FormOrder): LiveData<Resource<FormOrder>> {
        return object : NetworkBoundResource<FormOrder, FormOrder>(appExecutors) {
            override fun createCall() = userApiService.createFormOrder(formOrder)
            override fun processResponse(response: TaskResult<FormOrder>) = response.data
        }.asLiveData()
    }

    fun updateDraftOrder(id: String,draftOrderRequest: DraftOrderRequest): LiveData<Resource<Unit>> {
        return object : NetworkBoundResource<Unit, Unit>(appExecutors) {
            override fun createCall()= userApiService.updateDraftOrder(id,draftOrderRequest)
            override fun processResponse(response: TaskResult<Unit>) = response.data
        }.asLiveData()
    }

    fun createIntercityOrder(body: IntercityOrderCreateBody): LiveData<Resource<IntercityOrderCreateResponse>> {
        return object : NetworkBoundResource<IntercityOrderCreateResponse, IntercityOrderCreateResponse>(appExecutors) {
            override fun createCall() = userApiService.createIntercityOrder(body)
            override fun processResponse(response: TaskResult<IntercityOrderCreateResponse>) = response.data
        }.asLiveData()
    }

    fun updateFormOrder(id: String,formOrder: FormOrder): LiveData<Resource<FormOrder>> {
        return object : NetworkBoundResource<FormOrder, FormOrder>(appExecutors) {
            override fun createCall() = userApiService.updateFormOrder(id,formOrder)
            override fun processResponse(response: TaskResult<FormOrder>) = response.data
        }.asLiveData()
    }

    fun cancelOrder(id: String): LiveData<Resource<Unit>> {
        return object : NetworkBoundResource<Unit, Unit>(appExecutors) {
            override fun createCall()= userApiService.deleteDraftOrder(id)
            override fun processResponse(response: TaskResult<Unit>) = response.data
        }.asLiveData()
    }

    /**
     * The edit is executed synchronously inside the flow. The updated order is then read back
     * through the order source loader rather than taken from the edit response, so callers get the
     * order as the loader reports it.
     */
    suspend fun updateSenderRecipientOrderInfo(
        orderId: String?,
        req: EditSenderRecipientInfoReq?
    ): Flow<ApiState<Order>> {
        return apiFlow(dispatcherProvider.dispatcher) {

            val res = userApiService.updateSenderRecipientInfo(orderId, req).execute()

            if (!res.isSuccessful) {
                // A non-successful response becomes an ApiException built from its status code and
                // error body text. In that case the order is not reloaded.
                throw ApiException.create(res.code(), res.errorBody()!!.string())!!
            }

            val resultReady = Ref.BooleanRef()
            val result = Ref.ObjectRef<Order>()
            val errorOccurred = Ref.ObjectRef<Throwable>()
            // The lazy value is created once and shared, so the observer and the observeForever
            // call below work on the same loader instance.
            val loader = lazy(OrderSourceLoader(this@UserOrderRepository, orderId))
            val orderSourceObserver =
                LoadStateObserver(result = result, error = errorOccurred, loaded = resultReady, loader = loader)
            // LiveData can only be observed on the main thread
            withContext(Dispatchers.Main) {
                loader.value.observeForever(orderSourceObserver)
            }
            // This polls every 100 ms until the observer marks the load as finished. The flow
            // stays suspended for as long as the loader has not reported, with no upper bound in
            // this method.
            while (!resultReady.element) {
                delay(100)
            }
            // An error reported by the observer takes precedence over any result it may have
            // stored.
            errorOccurred.element?.let {
                throw it
            }
            // Reaching here means the load finished with no error, and the result is expected to
            // be set.
            result.element!!
        }.g(ErrorEmitter())
    }

    fun getOrder(id: String): LiveData<Resource<Unit>> {
        return object : NetworkBoundResource<Unit, Unit>(appExecutors) {
            override fun createCall()= userApiService.deleteFormOrder(id)
            override fun processResponse(response: TaskResult<Unit>) = response.data
        }.asLiveData()
    }

    fun submitFeedback(order: Order, uniformFeedback: Int, callback: RequestCallback<Unit>?) {
        OrderRefreshFetcher(callback, order, uniformFeedback, this, appExecutors).fetch()
    }

    fun getDraftOrders(ids: List<String>?,status:String?,size:Int,page:Int): LiveData<Resource<List<DraftOrder>>> {
        return object : NetworkBoundResource<List<DraftOrder>, List<DraftOrder>>(appExecutors) {
            /**
             * Draft ids are sent as one comma-separated value, and a null list sends no id filter.
             */
            override fun createCall()= userApiService.listDraftOrders(ids?.joinToString(","),page,size,status)
            override fun processResponse(response: TaskResult<List<DraftOrder>>) : List<DraftOrder>?{
            response.data?.forEach {
            }
            return response.data
        }
        }.asLiveData()
    }

    fun getFormOrders(): LiveData<Resource<List<FormOrder>>> {
        return object : NetworkBoundResource<List<FormOrder>, List<FormOrder>>(appExecutors) {
            override fun createCall()= userApiService.getFormOrders()
            override fun processResponse(response: TaskResult<List<FormOrder>>) = response.data
        }.asLiveData()
    }

    fun getIntercityBillableWeight(body: IntercityOrderBillableWeightBody): LiveData<Resource<IntercityOrderBillableWeightResponse>> {
        return object : NetworkBoundResource<IntercityOrderBillableWeightResponse, IntercityOrderBillableWeightResponse>(appExecutors) {
            override fun createCall() = userApiService.estimateIntercityBillableWeight(body)
            override fun processResponse(response: TaskResult<IntercityOrderBillableWeightResponse>) = response.data
        }.asLiveData()
    }

    fun estimateIntercityOrder(body: IntercityOrderEstimateBody): LiveData<Resource<List<IntercityOrderEstimateResponse>>> {
        return object : NetworkBoundResource<List<IntercityOrderEstimateResponse>,List<IntercityOrderEstimateResponse>>(appExecutors) {
            override fun createCall() = userApiService.estimateIntercityOrders(body)
            override fun processResponse(response: TaskResult<List<IntercityOrderEstimateResponse>>) = response.data
        }.asLiveData()
    }
    fun getCurrentOrder(callback: RequestCallback<Order>?) = LastCompletedOrderFetcher(callback, userRepository = this, appExecutors = appExecutors).fetch()

    fun matchOrderLocation(orderId: String, userId: String?, lastLocations: GeoLocation?, newLocation: GeoLocation?, callback: RequestCallback<Matching>?) {
        MatchLocationResource(newLocation, callback, userRepository = this, cachedLocation = lastLocations, orderId = orderId, storeId = userId, appExecutors = appExecutors).fetch()
    }

    /**
     * A null count falls back to 20 and the offset is always 0. A null or empty status asks for
     * every on-going state plus COMPLETED in one comma-separated filter.
     */
    fun getOnGoingOrder(status: String? = null, callback: RequestCallback<ListOfOrders>?, count: Int? = 20) {
        // without a status filter, all on-going and completed states are requested
        getOrderList(count ?: 20, 0, if (status.isNullOrEmpty()) "ASSIGNING,IN PROCESS,PAYING,CONFIRMING,ACCEPTED,IDLE,COMPLETED" else status, true, callback)
    }

    /**
     * The billable weight request runs on the injected dispatcher, and its outcome is delivered as
     * ApiState values.
     */
    fun getOrderBillableWeight(body: OrderBillableWeightRequest) = apiFlow(dispatcherProvider.dispatcher) {
        userApiService.estimateBillableWeight(body)
    }

    fun getPaymentUrl(orderId: String, isIntercityOrder: Boolean?, callback: RequestCallback<Pair<Order, DataResponse<CardConnectUrl>>>?) {
        OrderDetailResource2(callback, userRepository = this, orderId = orderId, isIntercityOrder = isIntercityOrder, appExecutors = appExecutors).fetch()
    }

    open fun getOrderList(count: Int, offset: Int, status: String?, updateServices: Boolean, callback: RequestCallback<ListOfOrders>?) {
        OrderListResource(callback, userRepository = this, offset = offset, count = count, status = status, appExecutors = appExecutors).fetch()
    }

    fun getPackageDimensionMinMax(): LiveData<Resource<PackageDimensionMinMax>> {
        return object : NetworkBoundResource<PackageDimensionMinMax, PackageDimensionMinMax>(appExecutors) {
            override fun createCall() = userApiService.getPackageDimensions()
            override fun processResponse(response: TaskResult<PackageDimensionMinMax>) = response.data
        }.asLiveData()
    }

    /**
     * A null result from the service is emitted as an empty list, so collectors never see null
     * data on success.
     */
    suspend fun getPackageSizeDefinitions(): Flow<ApiState<List<PackageSizeDefinition>>> {
        return apiFlow(dispatcherProvider.dispatcher) {
            userApiService.getPackageSizeDefinitions() ?: emptyList()
        }
            .M(PackageSizeRetryPredicate())
            .g(PackageSizeErrorHandler())
    }

    fun getRatingReasons(deliveryType: String?, callback: RequestCallback<List<RatingReason>>?) = RatingReasonsRequest(callback, userRepository = this, deliveryType = deliveryType, appExecutors = appExecutors).fetch()

    fun getDriverLocations(orderId: String, suppliers: List<RentalSupplier>?, callback: RequestCallback<List<DriverLocation>>?) {
        DriverLocationsRequest(callback, suppliers, userRepository = this, orderId = orderId, appExecutors = appExecutors).fetch()
    }

    fun getSameDaySchedules(newOrderInfo: NewOrderInfo): LiveData<Resource<List<SameDayScheduleDTO>>> {
        return object : NetworkBoundResource<List<SameDayScheduleDTO>,JsonObject>(appExecutors) {
            override fun createCall() = userApiService.suggestSameDayHour(SameDayHourSuggestBody(newOrderInfo.routeStops.map {
                HourSuggestPath(it)
            }, newOrderInfo.currentService?.id))

            override fun processResponse(response: TaskResult<JsonObject>): List<SameDayScheduleDTO>? {
                val scheduler = response.data
                val items = mutableListOf<SameDayScheduleDTO>()
                // A missing body yields an empty list rather than null, so observers always
                // receive a list.
                if (scheduler == null || scheduler.keySet() == null) return items
                scheduler.keySet()?.forEach {
                    // Each non-empty key of the response object becomes one schedule, in key
                    // order, with the key as its label.
                    if (it.isNullOrEmpty()) return@forEach
                    val timeFrames = mutableListOf<SameDayTimeFrame>()
                    // If a frame fails to parse, the frames added before it are kept and the
                    // schedule is still added. A key whose value is not an array gives a schedule
                    // with whatever frames were collected, possibly none.
                    try {
                        response.data?.getAsJsonArray(it)
                            ?.map { entry ->
                                timeFrames.add(Gson().fromJson(entry.asJsonObject, SameDayTimeFrame::class.java))
                            }
                    } catch (exception: Exception) {
                    }
                    items.add(SameDayScheduleDTO(it, timeFrames))
                }
                // move the best hour to the front, keeping the order of the others
                val i = items.indexOfFirst { it.isBestHour() }
                if (i > 0) {
                    var size = i
                    while (size > 0) {
                        Collections.swap(items, size, size - 1)
                        size--
                    }
                }
                return items
            }
        }.asLiveData()
    }

    /**
     * Cached providers are loaded on the IO dispatcher into a fresh LiveData. A network call is
     * made only when forceFetch is true, whatever the cache holds.
     */
    fun getServiceProviders(location: GeoLocation, serviceIds: List<String>?, forceFetch: Boolean, coroutineScope: CoroutineScope): LiveData<Resource<List<ServiceProvider>>> {
        return object : NetworkBoundResource<List<ServiceProvider>, List<ServiceProvider>>(appExecutors) {
            override fun loadFromDb() =
                MutableLiveData<List<ServiceProvider>>().also { response ->
                    coroutineScope.launch(Dispatchers.IO) {
                        LoadServicesFromDbJob(db, serviceIds, response)
                    }
                }

            override fun shouldFetch(data: List<ServiceProvider>?) = forceFetch

            override fun createCall() = userApiService.listServiceTypes(location.latitude, location.longitude, serviceIds)

            override fun saveCallResult(item: List<ServiceProvider>) {
                // Each provider is tagged in place with the "service-list" cache source before
                // saving, so the items passed in are changed too.
                db.tripCache.save(item.map { it.cacheSource = "service-list"; it })
            }

            /**
             * A successful response without data throws here instead of emitting null.
             */
            override fun processResponse(response: TaskResult<List<ServiceProvider>>) = response.data!!
        }.asLiveData()
    }

    fun getRecommendedVehicles(route: NewOrderInfo, isFullService: Boolean?, isSameGroup: Boolean?): LiveData<Resource<List<RecommendVehicleDTO>>> =
        SuggestVehiclesCall(route, isFullService = isFullService, isSameGroup = isSameGroup, userRepository = this, appExecutors = appExecutors).asLiveData()

    @Deprecated("Use getTrendingItemDescriptionApiFlow")
    fun getTrendingItemDescriptions(): LiveData<Resource<List<ItemDescription>>> {
        return object : NetworkBoundResource<List<ItemDescription>, List<ItemDescription>>(appExecutors) {
            override fun createCall() = userApiService.getItemTrends()
            override fun processResponse(response: TaskResult<List<ItemDescription>>) = response.data
        }.asLiveData()
    }

    fun getTrendingItemDescriptionApiFlow(serviceCategoryKey: String? = null): Flow<ApiState<List<ItemDescription>>> {
        return apiFlow { userApiService.getItemTrendsForDelivery(serviceCategoryKey) }
    }

    fun createNwOrders(newOrderInfo: NewOrderInfo): LiveData<Resource<List<NWOrderCreateResponse>>> = CreateNationwideOrderCall(newOrderInfo, userRepository = this, appExecutors = appExecutors).asLiveData()

    fun getNwFees(newOrderInfo: NWNewOrderInfo): LiveData<Resource<List<NWFeeResponse>>> {
        return object : NetworkBoundResource<List<NWFeeResponse>, List<NWFeeResponse>>(appExecutors) {
            /**
             * The auth token is put into a copy of the request as the session token, leaving the
             * caller's object unchanged. With no token, an empty one is sent.
             */
            override fun createCall() = userApiService.estimateNationwideFee(newOrderInfo.copy(sessionToken = UserBaseApp.instance.authToken ?: ""))
            /**
             * A successful response without fee data throws here instead of emitting null.
             */
            override fun processResponse(response: TaskResult<List<NWFeeResponse>>) = response.data!!
        }.asLiveData()
    }

    fun createOrder(route: NewOrderInfo, callback: RequestCallback<CreateOrderResponse>?) {
        return CreateOrderFetcher(callback, userRepository = this, route = route, appExecutors = appExecutors).fetch()
    }

    fun getOrderReceipt(order: Order, callback: RequestCallback<String>?) = CreateOrderCall(callback, userRepository = this, order = order, appExecutors = appExecutors).fetch()

    fun orderEstimateFees(route: NewOrderInfo, isFullService: Boolean? = true, isSameGroup: Boolean? = false, batteryLevel: Int): LiveData<Resource<List<EstimateFeeDetail>>> {
        return EstimateFeeFetcher(route, isFullService = isFullService, isSameGroup = isSameGroup, batteryLevel = batteryLevel, userRepository = this, appExecutors = appExecutors).asLiveData()
    }

    fun getNearbyLocations(location: GeoLocation, serviceId: String, callback: RequestCallback<List<GeoLocation>>?) {
        GeoLocationFetcher(callback, this, location, serviceId, appExecutors = appExecutors).fetch()
    }

    override fun fetchOrderDetail(orderId: String, userId: String?, isIntercityOrder: Boolean?, callback: RequestCallback<Order>?) {
        OrderDetailResource(callback, this, userId, orderId, isIntercityOrder, appExecutors = appExecutors).fetch()
    }

    fun submitRate(rate: Rate, callback: RequestCallback<Unit>?) {
        OrderRateFetcher(callback, rate, this, appExecutors = appExecutors).fetch()
    }

    /**
     * The returned Retrofit Call has not run yet; it runs only when the caller executes or
     * enqueues it.
     */
    override fun fetchPaymentMethods(type: String): Call<DataResponse<List<Payment>>> = apiService.getCustomerPaymentMethods(type)

    fun getOrderStatus(orderId: String, callback: RequestCallback<String>?) {
        SharedLinkFetcher(callback, this, orderId, appExecutors).fetch()
    }

    suspend fun getOrderSuggestion(
        reqBody: OrderSuggestionReq?
    ): Flow<ApiState<OrderSuggestionRes>> {

        // The suggestion request runs on the injected dispatcher before the M and g steps are
        // applied to the flow.
        return apiFlow(dispatcherProvider.dispatcher) {
            userApiService.suggestOrder(
                reqBody
            )
        }.M(OrderSuggestionRetryPredicate()).g(OrderSuggestionErrorHandler())
    }

    fun sendOrderAction(type: String, orderId: String?, callback: RequestCallback<Unit>?) {
        OrderStatusUpdateResource(callback, this, orderId, type, appExecutors = appExecutors).fetch()
    }

    fun changeDropOff(isAutoDebit: Boolean, request: ChangeDropOffBody, callback: RequestCallback<MessageResponse>?) {
        ChangeDropOffMessageResource(callback, isAutoDebit, this, request, appExecutors = appExecutors).fetch()
    }

    fun createPaymentUrl(request: ChangeDropOffBody, callback: RequestCallback<DataResponse<CardConnectUrl>>?) {
        ChangeDropOffDataResource(callback, this, request, appExecutors).fetch()
    }

    fun changeDropOffPayment(request: ChangeDropOffBody, callback: RequestCallback<PaymentResponse>?) {
        ChangeDropOffPaymentResource(callback, this, request, appExecutors = appExecutors).fetch()
    }

    fun changeDropOffFee(request: ChangeDropOffBody, callback: RequestCallback<OrderResult>?) {
        ChangeDropOffGenericResource(callback, this, request, appExecutors = appExecutors).fetch()
    }

    fun createPayment(orderId: String, method: String, amount: Int, callback: RequestCallback<PaymentResponse>?) {
        PaymentResponseResource(callback, this, amount, method, orderId, appExecutors = appExecutors).fetch()
    }

    fun addPaymentMethod(orderId: String, methodId: String, methodType: String, amount: Int, phone: String, data: String, callback: RequestCallback<Unit>?) {
        OrderRequestResource(callback, creditCardId = methodId, creditCardType = methodType, orderId = orderId, amount = amount, phone = phone, data = data, this, appExecutors = appExecutors).fetch()
    }

    fun confirmPayment(orderId: String, methodId: String, methodType: String, amount: Int, callback: RequestCallback<MessageResponse>?) {
        return SendMessageCall(callback, this, methodId, methodType, orderId, amount, appExecutors = appExecutors).fetch()
    }

    fun reBroadcastOrder(orderId: String, comment: String, code: String?, nw: Boolean, reBroadcast: Boolean, callback: RequestCallback<Unit>?) {
        OrderUpdateCall(callback, nw, this, orderId, comment, code, reBroadcast, appExecutors = appExecutors).fetch()
    }

    fun createPaymentUrlForMethod(orderId: String, methodId: String, methodType: String, amount: Int, callback: RequestCallback<DataResponse<CardConnectUrl>>?) {
        CardConnectUrlRequest(callback, this, methodId, methodType, orderId, amount, appExecutors = appExecutors).fetch()
    }

    fun confirmOrder(orderId: String, comment: String?, code: String?): LiveData<Resource<Unit>> {
        return object : NetworkBoundResource<Unit, Unit>(appExecutors) {
            override fun createCall()= userApiService.cancelOrderV1(CancelOrderBody(orderId = orderId, location = comment ?: "", reason = code))
            override fun processResponse(response: TaskResult<Unit>) {
                response.data!!
            }
        }.asLiveData()
    }

    fun createPaymentWithMethod(orderId: String, method: String, amount: Int, callback: RequestCallback<PaymentResponse>?) {
        PaymentCall(callback, this, amount, method, orderId, appExecutors = appExecutors).fetch()
    }

    /**
     * Both the current order and the order list caches are cleared together, so neither keeps an
     * order the other has dropped.
     */
    fun resetOrderCaches() {
        setCurrentOrder(null)
        setOrderList(null)
    }

    fun createPaymentMethodRequest(orderId: String, methodId: String, methodType: String, amount: Int, callback: RequestCallback<OrderResult>?) {
        ServiceInfoCall(callback, this, methodId, methodType, orderId, amount, appExecutors = appExecutors).fetch()
    }

    fun confirmPaid(confirmPaidRequest: ConfirmPaidRequest): LiveData<Resource<Unit>> {
        return object : NetworkBoundResource<Unit, Unit>(appExecutors) {
            override fun createCall() = userApiService.confirmReimbursement(confirmPaidRequest)
            override fun processResponse(response: TaskResult<Unit>) = response.data
        }.asLiveData()
    }

    fun submitDriverRate(rate: Rate, callback: RequestCallback<Unit>?) {
        RateOrderCall(callback, rate, this, appExecutors = appExecutors).fetch()
    }

    @Deprecated("Use searchItemDescriptionApiFlow")
    fun searchItemDescriptions(query: String): LiveData<Resource<List<ItemDescription>>> {
        return object : NetworkBoundResource<List<ItemDescription>, List<ItemDescription>>(appExecutors) {
            override fun createCall() = userApiService.autocompleteItems(query)
            override fun processResponse(response: TaskResult<List<ItemDescription>>) = response.data
        }.asLiveData()
    }

    fun searchItemDescriptionApiFlow(query: String, serviceCategoryKey: String? = null): Flow<ApiState<List<ItemDescription>>> {
        return apiFlow { userApiService.autocompleteItemsByType(query, serviceCategoryKey) }
    }

    fun getOrderHistory(callback: RequestCallback<ListOfOrders>?) = CancelledOrdersCall(callback, this, appExecutors).fetch()

    fun createDraftOrder(draftOrderRequest: DraftOrderRequest): LiveData<Resource<DraftOrder>> {
        return object : NetworkBoundResource<DraftOrder, DraftOrder>(appExecutors) {
            override fun createCall() = userApiService.createDraftOrder(draftOrderRequest)
            override fun processResponse(response: TaskResult<DraftOrder>) = response.data
        }.asLiveData()
    }

    fun searchOrders(keyword: String?, status: String?, count: Int, offset: Int, callback: RequestCallback<OrderListResponse>) {
        OrderListCall(callback, this, keyword, status, count, offset, appExecutors = appExecutors).fetch()
    }
}
