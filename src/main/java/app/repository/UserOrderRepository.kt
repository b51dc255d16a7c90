/*
 * Collects the user-side order network calls behind one injected singleton that extends
 * OrderRepository. Most public methods do one of three things: build an anonymous
 * NetworkBoundResource and return its LiveData of Resource, give a RequestCallback to a
 * callback-style resource whose fetch starts the call, or wrap a service call in apiFlow for
 * coroutine callers. The private nested call classes hold the request building and response
 * shaping for the less simple endpoints, and they reach back into the repository for
 * userApiService, apiService and db. The CacheManager db is shared state. Service providers are
 * written to and read from its trip cache, wallet entries enrich searched orders, and a flag in it
 * gates the one-time concurrent-order ticket.
 */
package app.repository

import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.garrefen.library.api.request.OrderRateBody
import com.garrefen.library.model.ListOfServiceProvider
import com.garrefen.library.model.nationwide.NWRecipientInfo
import com.garrefen.usercore.api.request.CreateOrderBody
import com.garrefen.usercore.api.request.SuggestTruckServiceRequest
import com.garrefen.usercore.api.response.RecommendVehicleResponse
import com.garrefen.usercore.model.RecommendType
import java.util.Date
import java.util.GregorianCalendar
import payment.PaymentAppLauncher
import app.api.model.PayOrderBody
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.OrderRepository
import app.api.OrderService
import app.api.NetworkBoundResource as CallbackResource
import app.gateway.OrderService as UserOrderService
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
import app.payment.OrderResult
import livedata.repository.NetworkBoundResource
import livedata.repository.Resource
import retrofit2.Call
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen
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
 * The base OrderRepository receives apiService, appExecutors, db and dispatcherProvider.
 * userApiService is the gateway service used by most calls here, while apiService from the base
 * serves the rating endpoints and fetchPaymentMethods.
 */
@Singleton
open class UserOrderRepository @Inject constructor(
    apiService: OrderService,
    val userApiService: UserOrderService,
    val appExecutors: AppExecutors,
    val db: CacheManager,
    private val dispatcherProvider: DispatcherProvider)
    : OrderRepository(apiService, appExecutors, db, dispatcherProvider) {

    companion object

    /**
     * Reacts only to a CodeLengthException whose code is CONCURRENT_ORDER_NOT_ALLOW, and only
     * while db still reports that a ticket is required; any other throwable returns at once. It
     * then fires a one-off ticket request through a callback resource. When a response arrives,
     * convert clears the flag, so later concurrent-order errors create no further tickets.
     * CreateOrderCall.processResponse calls this when creating an order fails.
     */
    internal fun handleConcurrentOrderError(error: Throwable) {
        if(error !is CodeLengthException) { return }
        if (error.code == "CONCURRENT_ORDER_NOT_ALLOW") {
            if (!db.isConcurrentOrderTicketRequired) return
            // The resource is built with a null callback, so the ticket request runs without any
            // caller being told its outcome.
            object : CallbackResource<Unit, Unit>(appExecutors, null) {
                override fun createCall() = userApiService.createTicketForUser(HashMap<String, String>().apply {
                    // A missing user phone sends an empty token rather than failing.
                    put("token", BaseApplication.instance.userPhone ?: "")
                    put("subject", "VERIFY USER - CONCURRENT ORDER")
                    // the description holds the entries put so far
                    put("description", toString())
                    put("type", "garrefen_verify_user")
                })

                /**
                 * Disabling the ticket flag inside convert ties it to a received response, so the
                 * flag stays set if no response is converted.
                 */
                override fun convert(response: Unit): Unit? {
                    db.disableConcurrentOrderTicket()
                    return response
                }
            }.fetch()
        }
    }

    /**
     * Builds the request for one service. It takes the service's active requests that are not
     * delivery options, splits each MULTI_OPTIONS request by path indexes into several, and wraps
     * each result as an AdditionalServiceRequest; a null requests list contributes none. Example:
     * A active, B inactive and C active MULTI_OPTIONS splitting into C1 and C2 give A, C1, C2
     * before any door-to-door entries.
     */
    internal fun convertToServiceRequest(service: ServiceProvider, route: NewOrderInfo, isFullService: Boolean? = false): ServiceProviderRequest {
        return ServiceProviderRequest(service.id, ArrayList<AdditionalServiceRequest>().apply {
            addAll(service.requests
                    ?.filter { it.isActive && !it.isDeliveryOption }
                    ?.flatMap { if (it.type == "MULTI_OPTIONS") it.splitByPathIndexes() else listOf(it) }
                    ?.map { AdditionalServiceRequest(it) } ?: emptyList())
            // Door-to-door bodies are added only when the service has that option. On a
            // full-service call each service gets the route's bodies for its own id. Otherwise
            // only the route's current service gets the route's default bodies, and a null
            // isFullService acts as false.
            if (service.hasD2DOption()) {
                if (isFullService == true) addAll(route.getD2DRequestBodyList(service.id))
                else if (service.id == route.currentService?.id) addAll(route.getD2DRequestBodyList())
            }
        })
    }

    /**
     * Posts the form order, and processResponse passes response.data through unchanged, null
     * included.
     */
    fun createFormOrder(formOrder: FormOrder): LiveData<Resource<FormOrder>> {
        return object : NetworkBoundResource<FormOrder, FormOrder>(appExecutors) {
            override fun createCall() = userApiService.createFormOrder(formOrder)
            override fun processResponse(response: TaskResult<FormOrder>) = response.data
        }.asLiveData()
    }

    /**
     * Updates the draft with the given id; the Unit type means the resource carries no payload,
     * only its state.
     */
    fun updateDraftOrder(id: String,draftOrderRequest: DraftOrderRequest): LiveData<Resource<Unit>> {
        return object : NetworkBoundResource<Unit, Unit>(appExecutors) {
            override fun createCall()= userApiService.updateDraftOrder(id,draftOrderRequest)
            override fun processResponse(response: TaskResult<Unit>) = response.data
        }.asLiveData()
    }

    /**
     * Creates an intercity order and passes the response data through unchanged.
     */
    fun createIntercityOrder(body: IntercityOrderCreateBody): LiveData<Resource<IntercityOrderCreateResponse>> {
        return object : NetworkBoundResource<IntercityOrderCreateResponse, IntercityOrderCreateResponse>(appExecutors) {
            override fun createCall() = userApiService.createIntecityOrder(body)
            override fun processResponse(response: TaskResult<IntercityOrderCreateResponse>) = response.data
        }.asLiveData()
    }

    /**
     * Sends the whole form order for the given id and returns the server's copy as is.
     */
    fun updateFormOrder(id: String,formOrder: FormOrder): LiveData<Resource<FormOrder>> {
        return object : NetworkBoundResource<FormOrder, FormOrder>(appExecutors) {
            override fun createCall() = userApiService.updateFormOrder(id,formOrder)
            override fun processResponse(response: TaskResult<FormOrder>) = response.data
        }.asLiveData()
    }

    /**
     * Deletes the draft by id; as with the other Unit resources, only the state of the call is
     * reported.
     */
    fun deleteDraftOrder(id: String): LiveData<Resource<Unit>> {
        return object : NetworkBoundResource<Unit, Unit>(appExecutors) {
            override fun createCall()= userApiService.deleteDraftOrder(id)
            override fun processResponse(response: TaskResult<Unit>) = response.data
        }.asLiveData()
    }

    /**
     * Runs in two phases on the injected dispatcher. First the edit request executes
     * synchronously, and any non-success HTTP response becomes an ApiException built from the
     * status code and the error body. Then the order is read back through an OrderSourceLoader
     * that is watched by a LoadStateObserver, which writes into shared Ref holders. Both orderId
     * and req must be non-null; otherwise the !! throws inside the flow, and the catch hands the
     * error to ErrorEmitter like any other failure.
     */
    suspend fun updateSenderRecipientOrderInfo(
        orderId: String?,
        req: EditSenderRecipientInfoReq?
    ): Flow<ApiState<Order>> {
        return apiFlow(dispatcherProvider.dispatcher) {

            val res = userApiService.editSenderRecipientInfo(orderId!!, req!!).execute()

            if (!res.isSuccessful) {
                // errorBody()!! assumes a failed response has a body, and the result of
                // ApiException.create is also forced non-null.
                throw ApiException.create(res.code(), res.errorBody()!!.string())!!
            }

            // These three Ref holders are the only channel between the observer, which runs on the
            // main thread, and this coroutine. The wait loop below ends only when the observer
            // sets resultReady.
            val resultReady = Ref.BooleanRef()
            val result = Ref.ObjectRef<Order?>()
            val errorOccurred = Ref.ObjectRef<Throwable?>()
            val loader = lazy(OrderSourceLoader(this@UserOrderRepository, orderId))
            val orderSourceObserver =
                LoadStateObserver(isDone = resultReady, result = result, error = errorOccurred, source = loader)
            // LiveData can only be observed on the main thread
            withContext(Dispatchers.Main) {
                // observeForever attaches the observer without a lifecycle owner, so it is active
                // at once.
                loader.value.observeForever(orderSourceObserver)
            }
            // Polls with delay instead of blocking, so the dispatcher thread is free between
            // checks. There is no timeout, so the coroutine waits for as long as the observer has
            // not reported.
            while (!resultReady.element) {
                delay(100)
            }
            // An error recorded by the observer takes precedence over any result it also stored.
            errorOccurred.element?.let {
                throw it
            }
            // When no error was recorded the result must be non-null; otherwise the !! throws, and
            // the catch below passes the exception to ErrorEmitter.
            result.element!!
        }.catch { error -> ErrorEmitter(this, error).emit() }
    }

    /**
     * Deletes the form order by id and reports only the outcome of the call.
     */
    fun deleteFormOrder(id: String): LiveData<Resource<Unit>> {
        return object : NetworkBoundResource<Unit, Unit>(appExecutors) {
            override fun createCall()= userApiService.deleteFormOrder(id)
            override fun processResponse(response: TaskResult<Unit>) = response.data
        }.asLiveData()
    }

    /**
     * Delegates to OrderRefreshFetcher with the order and the uniform feedback value; the callback
     * may be null.
     */
    fun submitFeedback(order: Order, uniformFeedback: Int, callback: RequestCallback<Unit>?) {
        OrderRefreshFetcher(callback, order, uniformFeedback, this, appExecutors).fetch()
    }

    /**
     * The ids are sent as one comma-joined string, or as null when the list is null; ids a and b
     * become "a,b". The service call takes page before size, the reverse of this method's
     * parameter order.
     */
    fun getDraftOrders(ids: List<String>?,status:String?,size:Int,page:Int): LiveData<Resource<List<DraftOrder>>> {
        return object : NetworkBoundResource<List<DraftOrder>, List<DraftOrder>>(appExecutors) {
            override fun createCall()= userApiService.listDraftOrder(ids?.joinToString(","),page,size,status)
            override fun processResponse(response: TaskResult<List<DraftOrder>>) : List<DraftOrder>?{
            response.data?.forEach {
            }
            return response.data
        }
        }.asLiveData()
    }

    /**
     * Lists all form orders with no filter or paging, passing the data through unchanged.
     */
    fun getFormOrders(): LiveData<Resource<List<FormOrder>>> {
        return object : NetworkBoundResource<List<FormOrder>, List<FormOrder>>(appExecutors) {
            override fun createCall()= userApiService.listFormOrder()
            override fun processResponse(response: TaskResult<List<FormOrder>>) = response.data
        }.asLiveData()
    }

    /**
     * Asks the server for the billable weight of an intercity order body and returns its answer as
     * is.
     */
    fun getIntercityBillableWeight(body: IntercityOrderBillableWeightBody): LiveData<Resource<IntercityOrderBillableWeightResponse>> {
        return object : NetworkBoundResource<IntercityOrderBillableWeightResponse, IntercityOrderBillableWeightResponse>(appExecutors) {
            override fun createCall() = userApiService.estimateIntercityBillableWeight(body)
            override fun processResponse(response: TaskResult<IntercityOrderBillableWeightResponse>) = response.data
        }.asLiveData()
    }

    /**
     * Returns one estimate per option the server offers for the intercity body, unchanged.
     */
    fun estimateIntercityOrder(body: IntercityOrderEstimateBody): LiveData<Resource<List<IntercityOrderEstimateResponse>>> {
        return object : NetworkBoundResource<List<IntercityOrderEstimateResponse>,List<IntercityOrderEstimateResponse>>(appExecutors) {
            override fun createCall() = userApiService.estimateIntercityOdersFee(body)
            override fun processResponse(response: TaskResult<List<IntercityOrderEstimateResponse>>) = response.data
        }.asLiveData()
    }
    /**
     * Delegates to LastCompletedOrderFetcher with this repository and the given callback.
     */
    fun getCurrentOrder(callback: RequestCallback<Order>?) = LastCompletedOrderFetcher(callback, userRepository = this, appExecutors = appExecutors).fetch()

    /**
     * The userId argument is passed on as the resource's orderStatus, and lastLocations as its
     * currentLocation.
     */
    fun matchOrderLocation(orderId: String, userId: String?, lastLocations: GeoLocation?, newLocation: GeoLocation?, callback: RequestCallback<Matching?>?) {
        MatchLocationResource(newLocation, callback, userRepository = this, currentLocation = lastLocations, orderId = orderId, orderStatus = userId, appExecutors = appExecutors).fetch()
    }

    /**
     * A null count falls back to 20, and the request always asks for offset 0. An empty status
     * string counts as missing, the same as null.
     */
    fun getOnGoingOrder(status: String? = null, callback: RequestCallback<ListOfOrders>?, count: Int? = 20) {
        // without a status filter, all on-going and completed states are requested
        getOrderList(count ?: 20, 0, if (status.isNullOrEmpty()) "ASSIGNING,IN PROCESS,PAYING,CONFIRMING,ACCEPTED,IDLE,COMPLETED" else status, true, callback)
    }

    /**
     * Wraps the billable-weight estimate in apiFlow on the injected dispatcher, so its progress
     * and result arrive as ApiState values.
     */
    fun getOrderBillableWeight(body: OrderBillableWeightRequest) = apiFlow(dispatcherProvider.dispatcher) {
        userApiService.estimateBillableWeight(body)
    }

    /**
     * isIntercityOrder is passed on as isIct. The callback receives a pair of the order and the
     * card-connect URL response, and either one may be null.
     */
    fun getPaymentUrl(orderId: String, isIntercityOrder: Boolean?, callback: RequestCallback<Pair<Order?, DataResponse<CardConnectUrl>?>>?) {
        PaymentUrlResource(callback, userRepository = this, orderId = orderId, isIct = isIntercityOrder, appExecutors = appExecutors).fetch()
    }

    /**
     * Open so that a subclass can replace listing. The offset argument is passed as the resource's
     * page and the count as its pageSize.
     */
    open fun getOrderList(count: Int, offset: Int, status: String?, updateServices: Boolean, callback: RequestCallback<ListOfOrders>?) {
        OrderListResource(callback, userRepository = this, page = offset, pageSize = count, status = status, appExecutors = appExecutors).fetch()
    }

    /**
     * Fetches the allowed package dimension bounds and passes them through unchanged.
     */
    fun getPackageDimensionMinMax(): LiveData<Resource<PackageDimensionMinMax>> {
        return object : NetworkBoundResource<PackageDimensionMinMax, PackageDimensionMinMax>(appExecutors) {
            override fun createCall() = userApiService.getPackageDimensionMinMax()
            override fun processResponse(response: TaskResult<PackageDimensionMinMax>) = response.data
        }.asLiveData()
    }

    /**
     * The API result is converted to a list inside the flow. Because retryWhen comes before catch,
     * each failure first goes to PackageSizeRetryPredicate, which decides from the cause and the
     * attempt count whether to retry. Only an error that is not retried reaches
     * PackageSizeErrorHandler.
     */
    suspend fun getPackageSizeDefinitions(): Flow<ApiState<List<PackageSizeDefinition>>> {
        return apiFlow(dispatcherProvider.dispatcher) {
            userApiService.getPackageSizeDefinitionApi().toList()
        }
            .retryWhen { cause, attempt -> PackageSizeRetryPredicate().retryPredicate(this, cause, attempt) }
            .catch { cause -> PackageSizeErrorHandler().invoke(this, cause) }
    }

    /**
     * A null deliveryType becomes an empty rating key.
     */
    fun getRatingReasons(deliveryType: String?, callback: RequestCallback<List<RatingReason>>?) = RatingReasonsRequest(callback, userRepository = this, ratingKey = deliveryType.orEmpty(), appExecutors = appExecutors).fetch()

    /**
     * Passes the order id and the optional supplier list to DriverLocationsRequest.
     */
    fun getDriverLocations(orderId: String, suppliers: List<RentalSupplier>?, callback: RequestCallback<List<DriverLocation>>?) {
        DriverLocationsRequest(callback, suppliers, userRepository = this, orderId = orderId, appExecutors = appExecutors).fetch()
    }

    /**
     * Requests hour suggestions for the route stops and the current service, sending a null id
     * when no service is chosen. The JSON object is then turned into one SameDayScheduleDTO per
     * key, each holding that key's time frames.
     */
    fun getSameDaySchedules(newOrderInfo: NewOrderInfo): LiveData<Resource<List<SameDayScheduleDTO>>> {
        return object : NetworkBoundResource<List<SameDayScheduleDTO>,JsonObject>(appExecutors) {
            override fun createCall() = userApiService.suggestSameDayHour(SameDayHourSuggestBody(newOrderInfo.routeStops.map {
                HourSuggestPath(it)
            }, newOrderInfo.currentService?.id))

            override fun processResponse(response: TaskResult<JsonObject>): List<SameDayScheduleDTO>? {
                val scheduler = response.data
                val items = mutableListOf<SameDayScheduleDTO>()
                // A missing body or key set yields an empty list rather than null.
                if (scheduler == null || scheduler.keySet() == null) return items
                scheduler.keySet()?.forEach {
                    // Blank keys are skipped; return@forEach acts as continue.
                    if (it.isNullOrEmpty()) return@forEach
                    val timeFrames = mutableListOf<SameDayTimeFrame>()
                    // If parsing throws, the frames read before the failure are kept and the key
                    // is still added, possibly with an empty list.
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
                // The check i > 0 skips both cases where nothing needs to move: no best hour (-1)
                // and already first (0). Example: in [A, B, C, D] with C best (i = 2), swapping 2
                // and 1 gives [A, C, B, D], and swapping 1 and 0 gives [C, A, B, D].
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
     * First emits the cached providers of the given types. loadFromDb returns an empty
     * MutableLiveData and fills it from the trip cache on an IO coroutine in the caller's scope,
     * so cancelling that scope can stop the load. The network is used only when forceFetch is
     * true, and the fetched providers around the location are passed to tripCache.replaceAll.
     */
    fun getServiceProviders(location: GeoLocation, serviceIds: List<String>?, forceFetch: Boolean, coroutineScope: CoroutineScope): LiveData<Resource<List<ServiceProvider>>> {
        return object : NetworkBoundResource<List<ServiceProvider>, List<ServiceProvider>>(appExecutors) {
            override fun loadFromDb() =
                MutableLiveData<List<ServiceProvider>>().also { response ->
                    coroutineScope.launch(Dispatchers.IO) {
                        // loadServicesFromDb posts rather than sets the value, because this runs
                        // off the main thread.
                        loadServicesFromDb(this@UserOrderRepository, serviceIds, response)
                    }
                }

            /**
             * The cached value plays no part in the decision; only forceFetch counts.
             */
            override fun shouldFetch(data: List<ServiceProvider>?) = forceFetch

            override fun createCall() = userApiService.getListServiceProviders(location.latitude, location.longitude, serviceIds ?: emptyList())

            override fun saveCallResult(item: List<ServiceProvider>?) {
                // Each provider is tagged in place with the "service-list" cache source and stamped with
                // the time (the cache evicts older ones) before saving, so the items passed in change too.
                item?.let { items -> db.tripCache.replaceAll(items.map { it.cacheSource = "service-list"; it }) }
            }

            /**
             * The !! makes a missing body throw inside processResponse.
             */
            override fun processResponse(response: TaskResult<List<ServiceProvider>>) = response.data!!
        }.asLiveData()
    }

    /**
     * Returns the grouped recommendation list built by SuggestVehiclesCall for this route and
     * these two flags.
     */
    fun getRecommendedVehicles(route: NewOrderInfo, isFullService: Boolean?, isSameGroup: Boolean?): LiveData<Resource<List<RecommendVehicleDTO>>> =
        SuggestVehiclesCall(route, isFullService = isFullService, isSameGroup = isSameGroup, userRepository = this, appExecutors = appExecutors).asLiveData()

    @Deprecated("Use getTrendingItemDescriptionApiFlow")
    fun getTrendingItemDescriptions(): LiveData<Resource<List<ItemDescription>>> {
        return object : NetworkBoundResource<List<ItemDescription>, List<ItemDescription>>(appExecutors) {
            override fun createCall() = userApiService.getItemTrends()
            override fun processResponse(response: TaskResult<List<ItemDescription>>) = response.data
        }.asLiveData()
    }

    /**
     * Without a category key the service receives null. No dispatcher is passed here, so apiFlow
     * uses its default dispatcher parameter.
     */
    fun getTrendingItemDescriptionApiFlow(serviceCategoryKey: String? = null): Flow<ApiState<List<ItemDescription>>> {
        return apiFlow { userApiService.getItemTrends(serviceCategoryKey) }
    }

    /**
     * Creates nationwide orders through CreateNationwideOrderCall and returns its LiveData.
     */
    fun createNwOrders(newOrderInfo: NewOrderInfo): LiveData<Resource<List<NWOrderCreateResponse>>> = CreateNationwideOrderCall(newOrderInfo, userRepository = this, appExecutors = appExecutors).asLiveData()

    /**
     * Copies the fee info with the token replaced by the user's phone, or by an empty string when
     * there is none. copy builds a new object, so the argument keeps its own token. The !! throws
     * on a missing body.
     */
    fun getNwFees(newOrderInfo: NWNewOrderInfo): LiveData<Resource<List<NWFeeResponse>>> {
        return object : NetworkBoundResource<List<NWFeeResponse>, List<NWFeeResponse>>(appExecutors) {
            override fun createCall() = userApiService.estimateNationwideOdersFee(newOrderInfo.copy(token = UserBaseApp.instance.userPhone ?: ""))
            override fun processResponse(response: TaskResult<List<NWFeeResponse>>) = response.data!!
        }.asLiveData()
    }

    /**
     * Hands the route to CreateOrderFetcher, which reports the create-order response to the
     * callback.
     */
    fun createOrder(route: NewOrderInfo, callback: RequestCallback<CreateOrderResponse>?) {
        return CreateOrderFetcher(callback, userRepository = this, newOrderInfo = route, appExecutors = appExecutors).fetch()
    }

    /**
     * Runs CreateOrderCall, which posts a create-order body built from the order and gives the
     * callback the new order's id as its String.
     */
    fun getOrderReceipt(order: Order, callback: RequestCallback<String>?) = CreateOrderCall(callback, userRepository = this, order = order, appExecutors = appExecutors).fetch()

    /**
     * isFullService and isSameGroup are passed to the fetcher as isFirst and isSecond, together
     * with the battery level.
     */
    fun orderEstimateFees(route: NewOrderInfo, isFullService: Boolean? = true, isSameGroup: Boolean? = false, batteryLevel: Int): LiveData<Resource<List<EstimateFeeDetail>>> {
        return EstimateFeeFetcher(route, isFirst = isFullService, isSecond = isSameGroup, batteryLevel = batteryLevel, userRepository = this, appExecutors = appExecutors).asLiveData()
    }

    /**
     * Looks up locations near the point for one service id through GeoLocationFetcher.
     */
    fun getNearbyLocations(location: GeoLocation, serviceId: String, callback: RequestCallback<List<GeoLocation>>?) {
        GeoLocationFetcher(callback, this, location, serviceId, appExecutors = appExecutors).fetch()
    }

    /**
     * Overrides the base lookup so that order details come through OrderDetailResource, with the
     * intercity flag passed along.
     */
    override fun fetchOrderDetail(orderId: String, userId: String?, isIntercityOrder: Boolean?, callback: RequestCallback<Order>?) {
        OrderDetailResource(callback, this, userId, orderId, isIntercityOrder, appExecutors = appExecutors).fetch()
    }

    /**
     * Uses OrderRateFetcher, not the RateOrderCall below, so this path files no complaint here.
     */
    fun submitRate(rate: Rate, callback: RequestCallback<Unit>?) {
        OrderRateFetcher(callback, rate, this, appExecutors = appExecutors).fetch()
    }

    /**
     * The only method here that returns a raw Retrofit Call; it goes through the base class's
     * apiService.
     */
    override fun fetchPaymentMethods(type: String): Call<DataResponse<List<Payment>>> = apiService.getCustomerPaymentMethods(type)

    fun getOrderShareLink(orderId: String, callback: RequestCallback<String>?) {
        SharedLinkFetcher(callback, this, orderId, appExecutors).fetch()
    }

    /**
     * reqBody must be non-null. The !! throws inside the flow, where OrderSuggestionRetryPredicate
     * decides first whether to retry, and only an error that is not retried reaches
     * OrderSuggestionErrorHandler.
     */
    suspend fun getOrderSuggestion(
        reqBody: OrderSuggestionReq?
    ): Flow<ApiState<OrderSuggestionRes>> {

        return apiFlow(dispatcherProvider.dispatcher) {
            userApiService.suggestOrder(
                reqBody!!
            )
        }.retryWhen { cause, attempt -> OrderSuggestionRetryPredicate().create(this, cause, attempt) }.catch { cause -> OrderSuggestionErrorHandler()(this, cause) }
    }

    /**
     * A null orderId is sent as an empty string; type names the action passed to
     * OrderStatusUpdateResource.
     */
    fun sendOrderAction(type: String, orderId: String?, callback: RequestCallback<Unit>?) {
        OrderStatusUpdateResource(callback, this, orderId.orEmpty(), type, appExecutors = appExecutors).fetch()
    }

    /**
     * The isAutoDebit flag is passed to the message resource together with the drop-off change
     * body.
     */
    fun changeDropOff(isAutoDebit: Boolean, request: ChangeDropOffBody, callback: RequestCallback<MessageResponse>?) {
        ChangeDropOffMessageResource(callback, isAutoDebit, this, request, appExecutors = appExecutors).fetch()
    }

    /**
     * Takes the same drop-off body as changeDropOff, but the callback receives a card-connect URL
     * response.
     */
    fun createPaymentUrl(request: ChangeDropOffBody, callback: RequestCallback<DataResponse<CardConnectUrl>>?) {
        ChangeDropOffDataResource(callback, this, request, appExecutors).fetch()
    }

    /**
     * The same body again, answered with a payment response.
     */
    fun changeDropOffPayment(request: ChangeDropOffBody, callback: RequestCallback<PaymentResponse>?) {
        ChangeDropOffPaymentResource(callback, this, request, appExecutors = appExecutors).fetch()
    }

    /**
     * The same body again, answered with an OrderResult for the fee.
     */
    fun changeDropOffFee(request: ChangeDropOffBody, callback: RequestCallback<OrderResult>?) {
        ChangeDropOffGenericResource(callback, this, request, appExecutors = appExecutors).fetch()
    }

    /**
     * Passes amount, method and orderId to PaymentResponseResource by position.
     */
    fun createPayment(orderId: String, method: String, amount: Int, callback: RequestCallback<PaymentResponse>?) {
        PaymentResponseResource(callback, this, amount, method, orderId, appExecutors = appExecutors).fetch()
    }

    /**
     * All payment fields are passed by name to OrderRequestResource, including the phone number
     * and the raw data string.
     */
    fun payOrder(orderId: String, methodId: String, methodType: String, amount: Int, phone: String, data: String, callback: RequestCallback<Unit>?) {
        OrderRequestResource(callback, methodId = methodId, methodType = methodType, orderId = orderId, amount = amount, phoneNumber = phone, data = data, userRepository = this, appExecutors = appExecutors).fetch()
    }

    /**
     * Confirms a payment through SendMessageCall with the method id, type, order and amount.
     */
    fun confirmPayment(orderId: String, methodId: String, methodType: String, amount: Int, callback: RequestCallback<MessageResponse>?) {
        return SendMessageCall(callback, this, methodId, methodType, orderId, amount, appExecutors = appExecutors).fetch()
    }

    /**
     * Reuses OrderUpdateCall by position: nw selects the intercity cancel path, comment goes in as
     * status, code as note, and reBroadcast as isFinal.
     */
    fun reBroadcastOrder(orderId: String, comment: String, code: String?, nw: Boolean, reBroadcast: Boolean, callback: RequestCallback<Unit>?) {
        OrderUpdateCall(callback, nw, this, orderId, comment, code, reBroadcast, appExecutors = appExecutors).fetch()
    }

    /**
     * Asks CardConnectUrlRequest for a payment URL for one method and amount.
     */
    fun createPaymentUrlForMethod(orderId: String, methodId: String, methodType: String, amount: Int, callback: RequestCallback<DataResponse<CardConnectUrl>>?) {
        CardConnectUrlRequest(callback, this, methodId, methodType, orderId, amount, appExecutors = appExecutors).fetch()
    }

    /**
     * A null comment is sent as an empty string. processResponse only forces the body to be
     * non-null and returns Unit, so a missing body throws there.
     */
    fun cancelOrder(orderId: String, comment: String?, code: String?): LiveData<Resource<Unit>> {
        return object : NetworkBoundResource<Unit, Unit>(appExecutors) {
            override fun createCall()= userApiService.cancelOrder(CancelOrderBody(orderId = orderId, comment = comment ?: "", cancelCode = code))
            override fun processResponse(response: TaskResult<Unit>) {
                response.data!!
            }
        }.asLiveData()
    }

    fun createPaymentWithMethod(orderId: String, method: String, amount: Int, callback: RequestCallback<PaymentResponse>?) {
        PaymentCall(callback, this, amount, method, orderId, appExecutors = appExecutors).fetch()
    }

    /**
     * Clears the cached orders (the current one and the lists), so none outlives the session.
     */
    fun resetOrderCaches() {
        db.couponCache.clear()
    }

    /**
     * ServiceInfoCall takes methodId as its serviceId, which becomes the first PayOrderBody field.
     */
    fun createPaymentMethodRequest(orderId: String, methodId: String, methodType: String, amount: Int, callback: RequestCallback<OrderResult>?) {
        ServiceInfoCall(callback, this, methodId, methodType, orderId, amount, appExecutors = appExecutors).fetch()
    }

    /**
     * Sends the request to the endpoint that confirms a cancelled order as not refundable.
     */
    fun confirmPaid(confirmPaidRequest: ConfirmPaidRequest): LiveData<Resource<Unit>> {
        return object : NetworkBoundResource<Unit, Unit>(appExecutors) {
            override fun createCall() = userApiService.confirmCancelledOrderNotRefundable(confirmPaidRequest)
            override fun processResponse(response: TaskResult<Unit>) = response.data
        }.asLiveData()
    }

    /**
     * Runs RateOrderCall, which also files a complaint after a rating under 5.
     */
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

    /**
     * Search counterpart of the trending flow: sends the query and the optional category key
     * through apiFlow's default dispatcher.
     */
    fun searchItemDescriptionApiFlow(query: String, serviceCategoryKey: String? = null): Flow<ApiState<List<ItemDescription>>> {
        return apiFlow { userApiService.suggestItemByHints(query, serviceCategoryKey) }
    }

    /**
     * Runs CancelledOrdersCall, so the history holds only today's cancelled orders.
     */
    fun getOrderHistory(callback: RequestCallback<ListOfOrders>?) = CancelledOrdersCall(callback, this, appExecutors).fetch()

    /**
     * Creates a draft from the request and returns the server's draft unchanged.
     */
    fun createDraftOrder(draftOrderRequest: DraftOrderRequest): LiveData<Resource<DraftOrder>> {
        return object : NetworkBoundResource<DraftOrder, DraftOrder>(appExecutors) {
            override fun createCall() = userApiService.createDraftOrder(draftOrderRequest)
            override fun processResponse(response: TaskResult<DraftOrder>) = response.data
        }.asLiveData()
    }

    /**
     * keyword goes in as OrderListCall's type, and offset and count become its offset and limit.
     */
    fun searchOrders(keyword: String?, status: String?, count: Int, offset: Int, callback: RequestCallback<OrderListResponse>) {
        OrderListCall(callback, this, keyword, status, offset, count, appExecutors = appExecutors).fetch()
    }


    /**
     * Lists today's cancelled orders between the local start and end of the day, asks only for the
     * fields named in select, and wraps the list in ListOfOrders.
     */
    private class CancelledOrdersCall(callback: RequestCallback<ListOfOrders>?,
                                      private val userRepository: UserOrderRepository, appExecutors: AppExecutors) : CallbackResource<ListOfOrders, List<Order>>(appExecutors, callback) {

        override fun showsLoading(): Boolean {
            return true
        }

        override fun createCall(): Call<out List<Order>>? {
            // Start and end of the current day, in seconds
            val startTime = GregorianCalendar()
            startTime.time = Date()
            startTime.set(GregorianCalendar.HOUR_OF_DAY, 0)
            startTime.set(GregorianCalendar.MINUTE, 0)
            startTime.set(GregorianCalendar.SECOND, 0)
            startTime.set(GregorianCalendar.MILLISECOND, 0)
            // Dividing by 1000 truncates to whole seconds; for example 1700000000123 ms becomes
            // 1700000000.
            val fromTime = startTime.timeInMillis / 1000
            startTime.set(GregorianCalendar.HOUR_OF_DAY, 23)
            startTime.set(GregorianCalendar.MINUTE, 59)
            startTime.set(GregorianCalendar.SECOND, 59)
            // A millisecond value of 59 is lost anyway in the division, so toTime is 23:59:59 in
            // whole seconds, in the device's default time zone.
            startTime.set(GregorianCalendar.MILLISECOND, 59)
            val toTime = startTime.timeInMillis / 1000
            val map = HashMap<String, String>()
            // Only the end time goes in the map; the start time is passed as a separate argument.
            map["to_time"] = "" + toTime
            map["status"] = "CANCELLED"

            val select = ("cancel_by_user,supplier_id,user_id,distance_fee,stop_fee,request_fee,vat_fee")
            // A missing session token is sent as an empty string.
            return userRepository.userApiService.listOrdersByTime(BaseApplication.getInstance().sessionToken ?: "", 100, fromTime, select, map)
        }

        /**
         * Copies the response into a mutable list, which becomes the orders of a new ListOfOrders.
         */
        override fun convert(response: List<Order>): ListOfOrders? {
            val listOfOrders = ListOfOrders()
            listOfOrders.orders = response?.toMutableList()
            return listOfOrders
        }
    }


    /**
     * Same request as getOrderHistory, but it requires a non-null callback.
     */
    fun getCancelledOrders(callback: RequestCallback<ListOfOrders>) {
        // appExecutors must be set before any request is made, or this throws.
        val call = CancelledOrdersCall(callback, this, appExecutors)
        call.fetch()
    }

    //region update order
    fun updateOrder(onlyShare: Boolean, callback: RequestCallback<Unit>,
                    orderId: String, status: String, note: String, monitor: Boolean) {
        val call = OrderUpdateCall(callback, onlyShare, this, orderId, status, note, monitor, appExecutors)
        call.fetch()

    }

    //endregion

    private class OrderListCall(callback: RequestCallback<OrderListResponse>?,
                                private val userRepository: UserOrderRepository, private val type: String?, private val status: String?, private val offset: Int,
                                private val limit: Int, appExecutors: AppExecutors) : CallbackResource<OrderListResponse, OrderListResponse>(appExecutors, callback) {

        override fun createCall(): Call<out OrderListResponse>? {
            return userRepository.userApiService.searchOrder(type, status, limit, offset)
        }

        /**
         * Each order gets the last cached provider whose id equals its serviceId. It also gets, as
         * paymentDetail, the last wallet payment whose code matches its payment method value,
         * ignoring case. ListOfServiceProvider then fills in further provider detail. Orders with
         * no match keep their existing fields, and all changes happen in place on the response's
         * orders.
         */
        override fun convert(response: OrderListResponse): OrderListResponse? {
            val providers = userRepository.db.tripCache.getAllProviders()
            val payments: MutableList<Payment>? = userRepository.db.walletCache.getAll().toMutableList()
            val listOfServiceProviders = ListOfServiceProvider()
            listOfServiceProviders.serviceProviders = providers?.toMutableList()
            val orders = response?.orders
            if (orders != null) {
                orders.forEach { order ->
                    if (providers != null) {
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

    /**
     * type is sent as the search keyword, and offset and limit pass straight through.
     */
    fun loadPendingOrder(callback: RequestCallback<OrderListResponse>,
                         type: String, status: String, offset: Int, limit: Int) {
        val call = OrderListCall(callback, this, type, status, offset, limit, appExecutors)
        call.fetch()
    }

    /**
     * Sends a rating with the suggestions folded into the comment, chooses the user or receiver
     * endpoint, and files a complaint for low ratings.
     */
    private class RateOrderCall(callback: RequestCallback<Unit>?,
                                private val rate: Rate, private val userRepository: UserOrderRepository, appExecutors: AppExecutors) : CallbackResource<Unit, Unit>(appExecutors, callback) {
        /**
         * Kept as a field so that convert can reuse the comment built in createCall, which
         * therefore has to run first.
         */
        private var comment: String? = null

        override fun createCall(): Call<out Unit>? {
            // Each suggestion is bracketed unless it already starts or ends with a bracket, and
            // the free comment follows with no separator. Example: suggestions "late" and "[rude]"
            // with comment "ok" give "[late][rude]ok".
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
            // A null userId marks the rater as "user"; any userId marks "receiver".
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
            // The same null check chooses rateOrder or rateOrderPublic; orderId must be non-null
            // in both cases.
            return if (rate.userId == null) {
                userRepository.apiService.rateOrder(rate.orderId!!, feedbackObject)
            } else
                userRepository.apiService.rateOrderPublic(rate.orderId!!, feedbackObject)
        }

        override fun convert(response: Unit): Unit? {
            // Ratings below 5 file a complaint once the rate call has succeeded. The app flag
            // chooses between a fixed subject carrying the built comment and a subject holding the
            // city, user id and stars with the rating summary as body. Example: 3 stars in city c
            // for user u gives the subject "User : c - u : BAD RATING - 3*".
            if (rate.rate < 5) {
                if (rate.isLalaApp)
                    userRepository.submitComplaint("User: BAD RATING FOR DRIVER", comment, null, "lala_bad_rating_driver", rate.orderId, null, null)
                else
                    userRepository.submitComplaint("User : " + rate.cityId + " - " + rate.currentUserId +
                            " : BAD RATING - " + rate.rate + "*", "Rating : " + rate.rate + "\n" + rate.getSummary(),
                            null, "garrefen_bad_rating", rate.orderId, null, null)
            }
            return response
        }


    }


    fun rateOrder(rate: Rate, callback: RequestCallback<Unit>) {
        val call = RateOrderCall(callback, rate, this, appExecutors)
        call.fetch()
    }

    //region Create order
    private class CreateOrderCall internal constructor(
        val callback: RequestCallback<String>?,
        val userRepository: UserOrderRepository, val order: Order, appExecutors: AppExecutors
    ) : CallbackResource<String, CreateOrderResponse>(appExecutors, callback) {
        /**
         * Overrides the base resource's loading flag to true for order creation.
         */
        override fun showsLoading(): Boolean {
            return true
        }

        override fun createCall(): Call<out CreateOrderResponse>? {
            val call = userRepository.userApiService.createOrder(CreateOrderBody(order))
            // call.request() gives the HTTP request without executing it, so the URL is available
            // as the callback's tag before the call starts.
            callback?.setTag(call.request().url.toString())

            return call
        }

        override fun convert(response: CreateOrderResponse): String? {
            return response.orderId
        }

        /**
         * super runs first so that the normal result handling happens. A failed result's error
         * then goes to handleConcurrentOrderError, which ignores everything except the
         * concurrent-order code.
         */
        override fun processResponse(result: TaskResult<CreateOrderResponse>) {
            super.processResponse(result)
            if (result.hasError())
                userRepository.handleConcurrentOrderError(result.getError()!!)
        }
    }

    /**
     * Exposes CreateOrderCall directly, so the callback receives only the created order id.
     */
    fun createOrderV2(callback: RequestCallback<String>?, order: Order) {
        val call = CreateOrderCall(callback, this, order, appExecutors)
        call.fetch()
    }

    /**
     * Cancels either an intercity order by id alone, or a regular order with status, note and the
     * final flag.
     */
    private class OrderUpdateCall(
        callback: RequestCallback<Unit>?,
        val onlyShare: Boolean,
        private val userRepository: UserOrderRepository,
        private val orderId: String, private val status: String, private val note: String?, private val isFinal: Boolean, appExecutors: AppExecutors
    ) : CallbackResource<Unit, Unit>(appExecutors, callback) {

        override fun createCall(): Call<out Unit>? {
            // A nationwide order is cancelled by its id alone; status, note and the final flag are ignored.
            return if (onlyShare) {
                userRepository.userApiService.cancelIntercityOrder(orderId)
            } else {
                // A missing session token is sent as an empty string, and the fifth argument is
                // always null.
                userRepository.userApiService.cancelOrder(BaseApplication.getInstance().sessionToken ?: "", orderId, status, note, null, isFinal)
            }
        }

        override fun convert(response: Unit): Unit? {
            return response
        }

    }

    /**
     * Pays an order through payOrderApp with a PayOrderBody and returns the OrderResult unchanged.
     */
    private class ServiceInfoCall(callback: RequestCallback<OrderResult>?, private val userRepository: UserOrderRepository, private val serviceId: String, private val methodType: String, private val orderId: String, private val amount: Int, appExecutors: AppExecutors) : CallbackResource<OrderResult, OrderResult>(appExecutors, callback) {

        override fun createCall(): Call<out OrderResult>? {
            val payOrderBody = PayOrderBody(serviceId, methodType, orderId, amount)
            return userRepository.userApiService.payOrderApp(payOrderBody)
        }

        override fun convert(response: OrderResult): OrderResult? {
            return response
        }
    }

    //endregion

    private class PaymentCall(callback: RequestCallback<PaymentResponse>?, private val userRepository: UserOrderRepository, private val type: Int, private val orderId: String, private val method: String, appExecutors: AppExecutors) : CallbackResource<PaymentResponse, PaymentResponse>(appExecutors, callback) {

        /**
         * PaymentAppLauncher builds the payment data from type, orderId and method, and
         * payOrderMobile then posts it.
         */
        override fun createCall(): Call<out PaymentResponse>? {
            val paymentData = PaymentAppLauncher.createPaymentData(type, orderId, method)
            return userRepository.userApiService.payOrderMobile(paymentData)
        }

        override fun convert(response: PaymentResponse): PaymentResponse? {
            return response
        }


    }

    /**
     * Creates and fetches PaymentCall on the network executor instead of on the calling thread.
     */
    fun createPaymentRequest(callback: RequestCallback<PaymentResponse>, type: Int, orderId: String, method: String) {
        // When appExecutors is null nothing is queued and the callback is never called, unlike
        // the methods that use appExecutors.
        appExecutors.networkIO.execute { PaymentCall(callback, this, type, orderId, method, appExecutors).fetch() }
    }

    /**
     * Like createPaymentRequest, the ServiceInfoCall is built and fetched on the network executor.
     */
    fun serviceInfo(callback: RequestCallback<OrderResult>, serviceId: String, methodType: String, orderId: String, amount: Int) {
        appExecutors.networkIO.execute { ServiceInfoCall(callback, this, serviceId, methodType, orderId, amount, appExecutors).fetch() }
    }

    //region nationwide
    private class CreateNationwideOrderCall(private val info: NewOrderInfo, private val userRepository: UserOrderRepository, appExecutors: AppExecutors) : NetworkBoundResource<List<NWOrderCreateResponse>, List<NWOrderCreateResponse>>(appExecutors) {

        /**
         * The first route stop becomes the sender entry, with zeroed fee fields and its address
         * source. Each later stop uses getNWRecipientInfoWithFee with its own fee, and a stop that
         * returns null is dropped. Example: stops P, D1 and D2, where D2 yields null, send [P,
         * D1].
         */
        override fun createCall(): LiveData<TaskResult<List<NWOrderCreateResponse>>> {
            val recipientInfoList = ArrayList<NWRecipientInfo>()
            for (routeStop in info.routeStops) {
                if (recipientInfoList.size == 0) {
                    recipientInfoList.add(NWRecipientInfo(routeStop.address, routeStop.getLocation()?.latitude, routeStop.getLocation()?.longitude,
                            0, "0", 0.0, null, routeStop.name, routeStop.mobile, false, null, null, 0, 0L, 0.0).apply {
                        this.addressSource = routeStop.addressSource
                    })
                } else {
                    val nwRecipientInfo = routeStop.getNWRecipientInfoWithFee(routeStop.nwFee)
                    nwRecipientInfo?.addressSource = routeStop.addressSource
                    nwRecipientInfo?.let { recipientInfoList.add(it) }
                }
            }
            // currentService must be set, or the !! throws while the call is being built. A
            // missing payment code becomes an empty string, and the session token, or an empty
            // string, is passed as the device name argument.
            val serviceId = info.currentService!!.id
            val promoCode = info.promoCode
            val paymentMethod = info.payment?.paymentCode ?: ""
            val paymentDeviceName = BaseApplication.getInstance().sessionToken ?: ""
            val orderData = NWNewOrderInfo(recipientInfoList, serviceId, promoCode, paymentMethod, paymentDeviceName)
            return userRepository.userApiService.createNationwideOrder(orderData)
        }

        /**
         * The !! makes a missing body throw.
         */
        override fun processResponse(response: TaskResult<List<NWOrderCreateResponse>>): List<NWOrderCreateResponse> {
            return response.data!!
        }
    }

    fun createNWOrder(info: NewOrderInfo) {
        val call = CreateNationwideOrderCall(info, this, appExecutors)
        call.asLiveData()
    }

    //endregion
    private fun loadServicesFromDb(repository: UserOrderRepository, types: List<String>?, liveData: MutableLiveData<List<ServiceProvider>>) {
        // Reads providers of the given types that are tagged with the "service-list" source; null
        // types mean an empty type list. A null result posts an empty list, so observers of this
        // LiveData receive a non-null list.
        val providers: List<ServiceProvider>? = repository.db.tripCache.getForTypes(types ?: emptyList(), "service-list")
        liveData.postValue(providers ?: emptyList())
    }

    /**
     * Requests vehicle recommendations for the route and flattens the three server groups into one
     * list, with a header DTO before each non-empty group.
     */
    private class SuggestVehiclesCall(private val info: NewOrderInfo, private val isFullService: Boolean?, private val isSameGroup: Boolean?, private val userRepository: UserOrderRepository, appExecutors: AppExecutors) :
            NetworkBoundResource<List<RecommendVehicleDTO>, RecommendVehicleResponse>(appExecutors) {
        override fun createCall(): LiveData<TaskResult<RecommendVehicleResponse>> {

            val suggestTruckServiceRequest = SuggestTruckServiceRequest()
            val isDeliveryBike= (isFullService != false) //defaults to true if not explicitly false
            val isLalaBuildingDelivery = (isSameGroup == true) //defaults to false if not explicitly true
            // Only the services chosen by these two flags are converted, each with
            // convertToServiceRequest's default isFullService of false, so door-to-door bodies go
            // only to the route's current service.
            val services: List<ServiceProvider> = info.getServicesRequestBy(isDeliveryBike, isLalaBuildingDelivery)
            val listOfServiceProviderRequest = mutableListOf<ServiceProviderRequest>()
            services.forEach {s  ->
                val serviceRequest = userRepository.convertToServiceRequest(s, info)
                listOfServiceProviderRequest.add(serviceRequest)
            }
            suggestTruckServiceRequest.services = listOfServiceProviderRequest
            suggestTruckServiceRequest.path = info.generateRouteStopRequest()
            suggestTruckServiceRequest.packageDetail = info.packageDetails
            suggestTruckServiceRequest.lang = UserBaseApp.getInstance().language
            // Traced case by case: a null code gives "balance", an empty code gives an empty
            // string, and a non-empty code leaves the request field as it was.
            if (info.payment?.paymentCode.isNullOrEmpty())
                suggestTruckServiceRequest.paymentMethod = info.payment?.paymentCode ?: "balance"

            // A time of 0 sends orderTime 0 and leaves idleUntil unset; any other time sets both
            // fields to it.
            if (info.time != 0L) {
                suggestTruckServiceRequest.idleUntil = info.time
                suggestTruckServiceRequest.orderTime = info.time
            } else {
                suggestTruckServiceRequest.orderTime = 0L
            }
            return userRepository.userApiService.recommendVehicle(suggestTruckServiceRequest)
        }

        /**
         * Groups come in the order recommended, others, not applicable, and a null or empty group
         * adds no header. Each vehicle is linked to the first route service with the same id, or
         * to null. Example: two suitable vehicles and one disabled give [RECOMMENDED, v1, v2,
         * NOT_APPLICABLE, v3]; a null body gives an empty list.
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

    /**
     * Loads the cached providers for the route's service types. Each time that LiveData emits,
     * switchMap starts a new SuggestVehiclesCall and maps its Resource to the data, or to an empty
     * list when it has none. The cached list only triggers the call and its contents are not read.
     * The two flags become isFullService and isSameGroup.
     */
    fun suggestVehicles(info: NewOrderInfo, deliveryBike: Boolean?, lalaBuildingDelivery: Boolean?): LiveData<List<RecommendVehicleDTO>> {
        val data = MutableLiveData<List<ServiceProvider>>()
        val types = info.generateServiceTypes()
        // The cached services are loaded on the disk executor before the request is made, so the
        // network request never starts ahead of the database read.
        appExecutors.diskIO.execute {
            loadServicesFromDb(this, types, data)
        }

        return data.switchMap {
            SuggestVehiclesCall(info, deliveryBike, lalaBuildingDelivery, this, appExecutors).asLiveData().map { it.data ?: emptyList() }
        }
    }
}
