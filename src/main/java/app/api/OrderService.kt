/*
 * Declares the Retrofit endpoints for order lists and details, intercity orders, service
 * providers, payment methods, order ratings and complaint tickets. Each method returns a Call
 * except getOrderLiveData, whose LiveData return type needs a matching call adapter on the
 * Retrofit instance. Paths mix public and private variants of the same resource, such as the two
 * rating and two detail endpoints.
 */
package app.api

import androidx.lifecycle.LiveData
import com.garrefen.library.api.request.OrderRateBody
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.model.Order
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.payment.Payment
import app.task.TaskResult
import com.garrefen.library.api.response.MessageResponse as BaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface OrderService {
    /**
     * With encoded set to true, keys and values of the optional map go into the URL as given, so
     * callers must encode them beforehand.
     */
    @GET("api/v3/public/order/list")
    fun getOrderList(
        @Query("token") token: String,
        @Query("count") count: Int,
        @Query("offset") offset: Int,
        @QueryMap(
            encoded = true
        ) optional: Map<String, String>?
    ): Call<List<Order>>

    @GET("api/v3/private/order/detail/{orderId}")
    fun getOrderLiveData(@Path("orderId") orderId: String): LiveData<TaskResult<Order>>

    @GET("api/v3/public/service/{serviceId}")
    fun getServiceProvider(@Path("serviceId") serviceId: String?): Call<ServiceProvider>

    @GET("api/v3/private/intercity-order/{orderId}")
    fun getIntercityOrder(@Path("orderId") orderId: String): Call<Order>

    @GET("api/v3/private/payment/customers/methods/{payment_for}")
    fun getCustomerPaymentMethods(@Path("payment_for") paymentFor: String): Call<DataResponse<List<Payment>>>

    /**
     * Retrofit rejects a null key or value in a query map when the request is built, so the
     * nullable types here do not let nulls through. OrderRepository passes an empty map.
     */
    @GET("api/v3/public/order/detail/{orderId}/user/{userId}")
    fun getUserOrderDetail(
        @Path("orderId") orderId: String, @Path("userId") userId: String,
        @QueryMap params: MutableMap<String?, String?>
    ): Call<Order?>

    @GET("api/v3/private/order/detail/{orderId}")
    fun getOrderDetailWithParams(
        @Path("orderId") orderId: String,
        @QueryMap params: MutableMap<String?, String?>
    ): Call<Order?>

    @GET("api/v3/private/payment/methods/{type}")
    fun getPaymentMethods(@Path("type") type: String): Call<DataResponse<List<Payment>>>

    @PUT("api/v3/public/order/{orderId}/rate")
    fun rateOrderPublic(
        @Path("orderId") orderId: String,
        @Body body: OrderRateBody?
    ): Call<Unit>?

    @PUT("api/v3/private/order/{orderId}/rate")
    fun rateOrder(@Path("orderId") orderId: String, @Body body: OrderRateBody?): Call<Unit>?

    @GET("v1/order/create_ticket")
    fun createTicket(@QueryMap params: Map<String, String>): Call<BaseResponse?>
}
