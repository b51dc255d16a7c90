/*
 * Fetches the user's most recent completed order only when the cached completion time is stale or
 * missing, then hands that order's id to fetchOrderDetail. loadFromDb sets the shouldFetch field
 * as a side effect and shouldFetch only reads it, so loadFromDb must run first. fetchFromNetwork
 * performs its own blocking call instead of using createCall.
 */
package app.repository

import com.garrefen.library.BaseApplication

import com.garrefen.library.model.Order
import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import app.util.Logger
import retrofit2.Call
import java.io.IOException

/**
 * [NetworkBoundResource] that fetches the user's last completed order when
 * the cached completion time is missing or older than an hour, then fetches
 * that order's detail.
 */
internal class LastCompletedOrderFetcher(
    private val callback: RequestCallback<Order>?,
    private val userRepository: UserOrderRepository,
    appExecutors: AppExecutors,
) : NetworkBoundResource<Order, Order?>(appExecutors, callback) {
    private var shouldFetch = false
    /**
     * One hour in milliseconds: 3,600,000.
     */
    private val staleThresholdMillis = 1000 * 60 * 60

    override fun convert(response: Order?): Order? = response

    override fun loadFromDb(): Order? {
        // Without a session token the flag stays false, so no network request is made.
        if (BaseApplication.getInstance().sessionToken != null
        ) {
            val lastCompletedTime: Long = userRepository.db.getLastCompletedOrderTime().toLong()
            // A time of zero or less counts as never cached. Example: completed 30 minutes ago
            // gives a delta of 1,800,000, below the threshold, so no fetch.
            if (lastCompletedTime > 0) {
                val delta = System.currentTimeMillis() - lastCompletedTime
                if (delta >= staleThresholdMillis) {
                    shouldFetch = true
                }
            } else {
                shouldFetch = true
            }
        }
        return super.loadFromDb()
    }

    /**
     * Returns null because fetchFromNetwork builds and runs its own request.
     */
    override fun createCall(): Call<out Order?>? = null

    override fun fetchFromNetwork(dbSource: Order?) {
        val filter: MutableMap<String, String> = mutableMapOf()
        // Only these fields of completed orders are requested.
        filter["fields"] = "_id,status,order_time,rating_by_user"
        filter["status"] = "COMPLETED"
        val call =
            userRepository
                .apiService
                .getOrderList(
                    BaseApplication.getInstance().sessionToken.orEmpty(),
                    1,
                    0,
                    filter,
                )
        var order: Order? = null
        try {
            // execute() blocks the current thread; an IOException leaves order null, which ends in
            // setResult(null).
            val response = call.execute()
            Logger.log("NetworkBoundResource", response.toString())
            if (response.isSuccessful) {
                val orders = response.body()
                if (orders != null && orders.isNotEmpty()) {
                    order = orders[0]
                }
            }
        } catch (e: IOException) {
            // ignore exception
        }
        val id = order?.id
        if (order != null && id != null) {
            // The callback goes on to the detail fetch, which then reports the result; this path
            // sets no result here.
            userRepository.fetchOrderDetail(id, null, order.isNationWide, callback)
        } else {
            setResult(null)
        }
    }

    override fun shouldFetch(data: Order?): Boolean = shouldFetch
}
