/*
 * Submits a payment for an order through payOrder using the chosen method, amount, phone number
 * and extra data. The reply carries no payload, so convert passes the Unit result straight
 * through.
 */
package app.repository

import app.api.NetworkBoundResource
import app.api.model.PayOrderBody
import app.task.AppExecutors
import app.task.RequestCallback
import retrofit2.Call

internal class OrderRequestResource constructor(
    private val callback: RequestCallback<Unit>?,
    private val methodId: String,
    private val methodType: String,
    private val orderId: String,
    private val amount: Int,
    private val phoneNumber: String,
    private val data: String,
    private val userRepository: UserOrderRepository,
    appExecutors: AppExecutors
) : NetworkBoundResource<Unit, Unit?>(
    appExecutors,
    callback
) {

    /**
     * Unit, not null: the callers' onSuccess(result: Unit) takes no null.
     */
    override fun convert(response: Unit?): Unit? = response

    override fun createCall(): Call<out Unit?>? {
        // All constructor values go into one PayOrderBody; no locale or session token is added.
        return userRepository.userApiService.payOrder(
            PayOrderBody(
                methodId = methodId,
                methodType = methodType,
                orderId = orderId,
                amount = amount,
                phoneNumber = phoneNumber,
                data = data
            )
        )
    }
}
