/*
 * Declares the Retrofit endpoints for order work: listing service types, estimating fees and
 * billable weight, managing draft orders and saved order forms, creating and paying for orders,
 * cancelling them, changing the drop-off address, locating suppliers and suggesting items. Each
 * method becomes one HTTP request. Relative paths resolve against the Retrofit base URL, and the
 * two @Url methods take a complete URL. Results come in three shapes: a Call that the caller must
 * execute or enqueue, a LiveData<TaskResult> that needs a LiveData call adapter on the Retrofit
 * builder, or a suspend return that throws on any non-2xx status. Several methods share one path
 * and differ only in headers and declared response type, so the caller picks the method that
 * matches how it wants the body parsed.
 */
package app.gateway

import androidx.lifecycle.LiveData

import com.garrefen.library.api.request.DraftOrderRequest
import com.garrefen.library.api.response.CreateOrderResponse
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.api.response.OSRMResponse
import com.garrefen.library.api.response.OrderListResponse
import com.garrefen.library.api.response.OrderSuggestionRes
import com.garrefen.library.api.response.PackageSizeDefinitionResponse
import com.garrefen.library.api.response.PaymentResponse
import com.garrefen.library.api.response.SharedLinkResponse
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.Order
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
import com.garrefen.library.model.order.OrderBillableWeightResponse
import com.garrefen.library.model.osrm.Tracepoint
import com.garrefen.library.model.payment.PaymentData
import com.garrefen.library.model.rating.RatingReason
import com.garrefen.usercore.api.request.AddStopPointBody
import com.garrefen.usercore.api.request.ChangeDropOffBody
import com.garrefen.usercore.api.request.CreateOrderBody
import com.garrefen.usercore.api.request.EditSenderRecipientInfoReq
import com.garrefen.usercore.api.request.NewOrderRequest
import com.garrefen.usercore.api.request.SameDayHourSuggestBody
import com.garrefen.usercore.api.request.SuggestTruckServiceRequest
import com.garrefen.usercore.api.response.CardConnectUrl
import com.garrefen.usercore.api.response.ChangeDropOffResponse
import com.garrefen.usercore.api.response.EstimateFeeResponse
import com.garrefen.usercore.api.response.RecommendVehicleResponse
import com.google.gson.JsonObject

import app.payment.OrderResult

import app.api.model.CancelOrderBody
import app.api.model.ConfirmPaidRequest
import app.api.model.OrderSuggestionReq
import app.api.model.PayOrderBody

import app.task.TaskResult

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url


/**
 * Retrofit.create builds the implementation at runtime, so each method's annotations alone fix the
 * verb, path, headers and parameter binding. Two names are overloaded: cancelOrder has a GET form
 * with query parameters and a PUT form with a body, and getItemTrends has a deprecated no-argument
 * form and a suspend form. Kotlin picks the overload from the argument types, so a call with a
 * CancelOrderBody goes to the PUT endpoint.
 */
interface OrderService {
    @GET("api/v3/public/service/service-types")
    @Headers("Accepts-Version: 5")
    fun getListServiceProviders(
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double,
        @Query("delivery_type") deliveryTypes: List<String>
    ): LiveData<TaskResult<List<ServiceProvider>>>

    // get OSRM tracepoint
    @GET
    fun getOsrmTracepoint(@Url url: String): Call<Tracepoint>

    // get OSRM route
    @GET
    fun getOsrmRoute(@Url url: String): Call<OSRMResponse>

    // create intercity order
    @POST("api/v3/private/intercity-order/creates")
    fun createIntecityOrder(
        @Body intercityOrderRequest: IntercityOrderCreateBody
    ): LiveData<TaskResult<IntercityOrderCreateResponse>>

    // update draft order
    @PUT("api/v3/private/draft-order/{id}")
    fun updateDraftOrder(
        @Path("id") id: String,
        @Body draftOrderRequest: DraftOrderRequest
    ): LiveData<TaskResult<Unit>>

    // create new draft order
    @POST("api/v3/private/draft-order/create")
    fun createDraftOrder(
        @Body draftOrderRequest: DraftOrderRequest
    ): LiveData<TaskResult<DraftOrder>>

    // delete draft order
    @DELETE("api/v3/private/draft-order/{id}")
    fun deleteDraftOrder(
        @Path("id") id: String
    ): LiveData<TaskResult<Unit>>

    // get estimate weight
    @POST("api/v3/private/service/billable-weight/estimates")
    suspend fun estimateBillableWeight(@Body body: OrderBillableWeightRequest): OrderBillableWeightResponse

    // get estimate weight with intercity
    @POST("api/v3/private/intercity-order/billable-weight/estimates")
    fun estimateIntercityBillableWeight(
        @Body intercityBillableWeightRequest: IntercityOrderBillableWeightBody
    ): LiveData<TaskResult<IntercityOrderBillableWeightResponse>>

    // get recommend vehicle
    @POST("api/v3/private/service/truck_suggest")
    fun recommendVehicle(
        @Body body: SuggestTruckServiceRequest
    ): LiveData<TaskResult<RecommendVehicleResponse>>

    // get estimate fee with intercity
    @POST("api/v3/private/intercity-order/estimates")
    fun estimateIntercityOdersFee(
        @Body intercityOrderEstimateRequest: IntercityOrderEstimateBody
    ): LiveData<TaskResult<List<IntercityOrderEstimateResponse>>>

    // list draft order
    @GET("api/v3/private/draft-order/list")
    fun listDraftOrder(
        @Query("delivery_type") supportedDeliveryTypes: String?,
        @Query("count") count: Int,
        @Query("offset") offset: Int,
        @Query("type") type: String?
    ): LiveData<TaskResult<List<DraftOrder>>>

    // get estimate fee with normal delivery orders
    @Headers("Accepts-Version: 5")
    @POST("api/v3/private/order/estimate")
    fun estimateOrdersFee(@Body newOrderRequest: NewOrderRequest, @Query("lang") lang: String): LiveData<TaskResult<List<EstimateFeeResponse>>>

    // get estimate fee with nationwide
    @POST("v1/nationwide/estimated_fee")
    fun estimateNationwideOdersFee(@Body nationwideOrderEstimateRequest: NWNewOrderInfo): LiveData<TaskResult<List<NWFeeResponse>>>

    // create order with nationwide
    @POST("v1/nationwide/create")
    fun createNationwideOrder(@Body nationwideOrderInfo: NWNewOrderInfo): LiveData<TaskResult<List<NWOrderCreateResponse>>>

    // create order
    @Headers("Accepts-Version: 5")
    @POST("api/v3/private/order/create")
    fun createOrder(@Body request: CreateOrderBody): Call<CreateOrderResponse>

    /**
     * list orders from a given time
     * */
    @GET("api/v3/public/order/list")
    fun listOrdersByTime(
        @Query("token") token: String,
        @Query("count") limit: Int,
        @Query("from_time") from: Long,
        @Query(
            "fields",
            encoded = true
        ) fields: String,
        @QueryMap optional: Map<String, String>
    ): Call<List<Order>>

    /**
     * list orders
     * */
    @GET("api/v3/public/order/list")
    fun listOrder(
        @Query("token") token: String,
        @Query("count") limit: Int,
        @Query("offset") offset: Int,
        @QueryMap(encoded = true) optional: Map<String, String>
    ): Call<List<Order>>

    // pay order from mobile platform
    @Headers("IsMobilePlatform: true")
    @POST("api/v3/private/payment/pay/order")
    fun payOrderMobile(@Body body: PaymentData): Call<PaymentResponse>

    // pay order from mobile platform
    @Headers("IsMobilePlatform: true")
    @POST("api/v3/private/payment/pay/order")
    fun payOrderMobilePlatform(@Body body: PaymentData): Call<PaymentResponse>

    // pay order with payment by card connect
    @POST("api/v3/private/payment/pay/order")
    fun payOrderCardConnect(@Body body: PayOrderBody): Call<DataResponse<CardConnectUrl>>

    // pay order with payment by auto debit card
    @Headers("IsAutoDebit: true")
    @POST("api/v3/private/payment/pay/order")
    fun payOrderAutoDebit(@Body body: PayOrderBody): Call<MessageResponse>

    // pay order
    @POST("api/v3/private/payment/pay/order")
    fun payOrder(@Body body: PayOrderBody): Call<Unit>

    /**
     * Five methods post to this same payment path: payOrderMobile, payOrderMobilePlatform,
     * payOrderCardConnect, payOrderAutoDebit, payOrder and this one. They differ only in the fixed
     * IsMobilePlatform or IsAutoDebit header, the body type and the type the response is parsed
     * into. This variant sends no extra header and reads the body as OrderResult. If the server
     * returns a shape meant for another variant, Gson fills only the fields whose names match.
     */
    @POST("api/v3/private/payment/pay/order")
    fun payOrderApp(@Body body: PayOrderBody): Call<OrderResult>

    /**
     * searching order
     * */
    @GET("api/v3/private/order/search")
    fun searchOrder(
        @Query("term") keyword: String?,
        @Query("status") status: String?,
        @Query("count") limit: Int,
        @Query("offset") offset: Int
    ): Call<OrderListResponse>

    /**
     * get order share link
     * */
    @GET("v1/order/shared_link")
    fun getOrderShareLink(
        @Query("token") token: String,
        @Query("order_id") orderId: String
    ): Call<SharedLinkResponse>

    /**
     * get supplier location
     * */
    @GET("v1/order/locate_supplier")
    fun getSuppLocation(
        @Query("token") token: String,
        @Query("order_id") orderId: String,
        @Query("user_id") userId: String?
    ): Call<GeoLocation>

    /**
     * get suppliers near a location
     * */
    @GET("v1/order/nearby_suppliers")
    fun getNearbySuppliers(
        @Query("token") token: String,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("service_id") serviceId: String
    ): Call<List<GeoLocation>>

    /**
     * Sends everything as query parameters on a GET. Because the return type is Call<Unit>, the
     * response body is not turned into an object, so success can be judged only from the HTTP
     * status. None of the three parameters is nullable, so each request carries all of them.
     */
    @GET("v1/order/update_notification")
    fun updateOrderNotification(
        @Query("token") token: String,
        @Query("type") type: String,
        @Query("order_id") orderId: String
    ): Call<Unit>

    @GET("v1/order/cancel")
    fun cancelOrder(
        @Query("token") token: String,
        @Query("order_id") orderId: String,
        @Query("comment") cancelReason: String,
        @Query("cancel_code") reason: String?,
        @Query("image_url") image: String?,
        @Query("rebroadcast") rebroadcast: Boolean
    ): Call<Unit>

    /**
     * cancel order, reimbursement order
     * */
    @PUT("api/v3/private/order/cancel")
    fun cancelOrder(@Body cancelOrderBody: CancelOrderBody): LiveData<TaskResult<Unit>>

    /**
     * confirm paid case of a cancelled order not refundable
     * */
    @POST("api/v3/private/order/reimbursement/confirm")
    fun confirmCancelledOrderNotRefundable(@Body confirmPaidRequest: ConfirmPaidRequest): LiveData<TaskResult<Unit>>

    /**
     * create ticket for supplier
     * */
    @POST("api/v3/private/supplier/tickets")
    fun createTicket(@Body body: Map<String, String>): Call<Unit>

    /**
     * edit sender and recipient info of an order
     * */
    @PATCH("api/v3/private/order/{orderId}")
    fun editSenderRecipientInfo(
        @Path("orderId") orderId: String,
        @Body data: EditSenderRecipientInfoReq
    ): Call<Unit>

    /**
     * Kotlin marks callers of this no-argument form with a deprecation warning. The suspend
     * getItemTrends overload further down uses the same path but adds an optional delivery_type
     * filter and returns the list directly. This form wraps the result in TaskResult instead, so
     * failures arrive as a value rather than an exception.
     */
    @Deprecated("")
    @GET("api/v3/private/order/items/trends")
    fun getItemTrends(): LiveData<TaskResult<List<ItemDescription>>>

    /**
     * Same path as suggestItemByHints below. This deprecated form sends only the query text, with
     * no delivery_type, and delivers the result through LiveData<TaskResult>, so errors come as a
     * value. The suspend form throws them instead.
     */
    @Deprecated("")
    @GET("api/v3/private/order/items/autocomplete-items")
    fun autocompleteItems(@Query("query") query: String): LiveData<TaskResult<List<ItemDescription>>>

    /**
     * As a suspend function it returns the list itself. A non-2xx response or a network failure is
     * thrown to the caller rather than wrapped in TaskResult, so callers must catch.
     */
    @GET("api/v3/private/order/items/autocomplete-items")
    suspend fun suggestItemByHints(
        @Query("query") query: String,
        @Query("delivery_type") supportedDeliveryTypes: String?
    ): List<ItemDescription>

    /**
     * Order forms are created, listed, updated and deleted through the four methods starting here.
     * All of them return LiveData<TaskResult>, so failures arrive as a result value, not an
     * exception.
     */
    @GET("api/v3/private/order-form/list")
    fun listFormOrder(): LiveData<TaskResult<List<FormOrder>>>

    /**
     * The FormOrder is serialized as the JSON body, and the form the server returns is parsed back
     * into a FormOrder. Server-filled fields, such as any identifier later needed by
     * updateFormOrder or deleteFormOrder, should be read from the result rather than from the
     * object that was sent.
     */
    @POST("api/v3/private/order-form/create")
    fun createFormOrder(@Body request: FormOrder): LiveData<TaskResult<FormOrder>>

    /**
     * The id fills the {id} path segment. Retrofit URL-encodes path values by default, so an id
     * containing "/" is sent as %2F and stays within one segment. The whole FormOrder is sent as
     * the body, so fields left unset on the local object may be serialized according to the Gson
     * settings.
     */
    @PUT("api/v3/private/order-form/{id}")
    fun updateFormOrder(
        @Path("id") id: String,
        @Body formOrder: FormOrder
    ): LiveData<TaskResult<FormOrder>>

    /**
     * The {id} segment is encoded the same way as in updateFormOrder. The Unit result means
     * success is known only from the TaskResult state, not from any returned data.
     */
    @DELETE("api/v3/private/order-form/{id}")
    fun deleteFormOrder(@Path("id") id: String): LiveData<TaskResult<Unit>>

    /**
     * update recipient address notify
     * */
    @PUT("api/v3/private/order/update_recipient_address")
    fun updateRecipientAddressNotify(
        @Query("lang") lang: String,
        @Body request: ChangeDropOffBody
    ): Call<ChangeDropOffResponse<MessageResponse>>

    /**
     * update recipient address auto debit
     * */
    @Headers("IsAutoDebit: true")
    @PUT("api/v3/private/order/update_recipient_address")
    fun updateRecipientAddressAutoDebit(
        @Query("lang") lang: String,
        @Body request: ChangeDropOffBody
    ): Call<ChangeDropOffResponse<MessageResponse>>

    /**
     * update recipient address payment
     * */
    @PUT("api/v3/private/order/update_recipient_address")
    fun updateRecipientAddressPayment(
        @Query("lang") lang: String,
        @Body request: ChangeDropOffBody
    ): Call<ChangeDropOffResponse<PaymentResponse>>

    /**
     * update recipient address with Card Connect
     * */
    @PUT("api/v3/private/order/update_recipient_address")
    fun updateRecipientAddressCardConnect(
        @Query("lang") lang: String,
        @Body request: ChangeDropOffBody
    ): Call<ChangeDropOffResponse<DataResponse<CardConnectUrl>>>

    /**
     * update recipient address with order result
     * */
    @PUT("api/v3/private/order/update_recipient_address")
    fun updateRecipientAddressResult(
        @Query("lang") lang: String,
        @Body request: ChangeDropOffBody
    ): Call<ChangeDropOffResponse<OrderResult>>

    /**
     * verify supplier uniform
     * */
    @GET("v1/order/verify_supplier_uniform")
    fun validateIsSupplierInUniform(
        @Query("token") token: String,
        @Query("order_id") orderId: String,
        @Query("uniform_user_feedback") uniformUserFeedback: Int
    ): Call<Unit>

    /**
     * Rating by badge master data
     * */
    @GET("api/v3/public/master-data/badge")
    fun getRatingBadges(@Query("delivery_type") supportedDeliveryTypes: String): Call<List<RatingReason>>

    /**
     * Public endpoint called as a suspend function. Errors are thrown instead of being returned in
     * TaskResult.
     */
    @GET("api/v3/public/master-data/package-size-definitions")
    suspend fun getPackageSizeDefinitionApi(): PackageSizeDefinitionResponse

    /**
     * Takes no parameters and returns the package dimension limits for intercity orders as one
     * PackageDimensionMinMax inside a TaskResult. It is a separate request from
     * getPackageSizeDefinitionApi, which uses a public master-data path and throws on errors
     * instead of returning them as a value.
     */
    @GET("api/v3/private/intercity-order/package-dimensions")
    fun getPackageDimensionMinMax(): LiveData<TaskResult<PackageDimensionMinMax>>

    /**
     * cancel intercity order
     * */
    @DELETE("api/v3/private/intercity-order/{orderId}/cancel")
    fun cancelIntercityOrder(@Path("orderId") orderId: String): Call<Unit>

    /**
     * add stop points to a rent order
     * */
    @PUT("api/v3/private/aha-rent/order/{parent_order_id}/path")
    fun addStopPointsToRentOrders(
        @Path("parent_order_id") parentOrderId: String,
        @Body body: AddStopPointBody
    ): LiveData<TaskResult<Unit>>

    /**
     * The parameter named country is bound to the "lang" query key, so whatever string is passed
     * is sent as lang. The body is kept as a raw Gson JsonObject with no typed model. The caller
     * therefore reads fields by name and must handle any that are absent.
     */
    @GET("api/v3/private/aha-rent/order/locate_supplier")
    fun locateSyncSupplier(
        @Query("lang") country: String,
        @Query("order_id") orderId: String
    ): Call<JsonObject>

    /** suggestion */
    @GET("api/v3/private/order/items/trends")
    suspend fun getItemTrends(@Query("delivery_type") supportedDeliveryTypes: String?): List<ItemDescription>

    /**
     * As a suspend function, this returns the parsed OrderSuggestionRes directly. Any non-2xx
     * status or network failure is thrown to the caller rather than wrapped in TaskResult, so the
     * call needs a try/catch or a coroutine exception handler.
     */
    @POST("api/v3/private/service/suggestion")
    suspend fun suggestOrder(@Body orderSuggestionReq: OrderSuggestionReq): OrderSuggestionRes

    /**
     * create ticket for user
     * */
    @POST("api/v3/private/user/tickets")
    fun createTicketForUser(@Body body: Map<String, String>): Call<Unit>

    /**
     * suggest same day hour
     * */
    @POST("api/v3/private/service/sameday-hour-suggest")
    fun suggestSameDayHour(@Body body: SameDayHourSuggestBody): LiveData<TaskResult<JsonObject>>
}
