package app.repository

import com.garrefen.library.api.response.CreateOrderResponse
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.RecipientInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.usercore.api.request.CreateOrderBody
import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import app.task.TaskResult
import retrofit2.Call

/**
 * [NetworkBoundResource] that creates an order. After saving the result it
 * passes the first route stop's address and a sender [RecipientInfo] built
 * from that stop to the local address cache; an error result is handed to
 * the userRepository.
 */
internal class CreateOrderFetcher(
    private val callback: RequestCallback<CreateOrderResponse>?,
    private val userRepository: UserOrderRepository,
    private val newOrderInfo: NewOrderInfo,
    appExecutors: AppExecutors,
) : NetworkBoundResource<CreateOrderResponse, CreateOrderResponse>(appExecutors, callback) {
    override fun convert(response: CreateOrderResponse): CreateOrderResponse? = response

    override fun createCall(): Call<out CreateOrderResponse>? {
        val call =
            userRepository.userApiService.createOrder(CreateOrderBody(newOrderInfo))
        // Tag the callback with the request url.
        callback?.setTag(call.request().url.toString())
        return call
    }

    /**
     * A loading state is shown, and shouldFetch ignores cached data, so every run sends a new
     * create request.
     */
    override fun showsLoading(): Boolean = true

    override fun shouldFetch(data: CreateOrderResponse?): Boolean = true

    override fun saveCallResult(item: CreateOrderResponse?) {
        super.saveCallResult(item)
        // Requires at least one route stop; an empty routeStops list throws
        // IndexOutOfBoundsException here.
        val routeStop: RouteStop = newOrderInfo.routeStops[0]
        routeStop.address?.let { userRepository.db.paymentCache.saveAddress(it) }
        // The first stop's address goes to the saved recipients, then the sender entry copied
        // from the same stop is saved.
        val recipientInfo =
            RecipientInfo().apply {
                cloneFrom(routeStop)
                address = routeStop.address
                isSender = true
            }
        userRepository.db.paymentCache.saveRecipientInfo(recipientInfo)
    }

    override fun processResponse(response: TaskResult<CreateOrderResponse>) {
        // Base processing runs for every result; the userRepository additionally receives the error
        // when there is one.
        super.processResponse(response)
        if (response.hasError()) {
            userRepository.handleConcurrentOrderError(response.error!!)
        }
    }
}
