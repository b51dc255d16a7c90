package app.repository

import app.api.NetworkBoundResource
import app.payment.OrderResult
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.usercore.api.request.ChangeDropOffBody
import com.garrefen.usercore.api.response.ChangeDropOffResponse
import retrofit2.Call
import java.util.Locale

/**
 * Sends a drop-off change through the result endpoint in the device language. Only paymentResponse
 * reaches the callback, null when there is no response.
 */
internal class ChangeDropOffGenericResource constructor(
    private val callback: RequestCallback<OrderResult>?,
    private val userRepository: UserOrderRepository,
    private val body: ChangeDropOffBody,
    appExecutors: AppExecutors
) : NetworkBoundResource<OrderResult, ChangeDropOffResponse<OrderResult>>(appExecutors, callback) {
    override fun convert(response: ChangeDropOffResponse<OrderResult>): OrderResult? {
        return response?.paymentResponse
    }

    override fun createCall(): Call<out ChangeDropOffResponse<OrderResult>>? {
        return userRepository.userApiService.updateRecipientAddressResult(
            Locale.getDefault().language,
            body
        )
    }
}
