package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.library.api.response.PaymentResponse
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.api.request.ChangeDropOffBody
import com.garrefen.usercore.api.response.ChangeDropOffResponse
import retrofit2.Call

/**
 * Sends a drop-off change through the payment endpoint with the current token. Only
 * paymentResponse is passed on, and a null response gives null.
 */
internal class ChangeDropOffPaymentResource constructor(
    private val callback: RequestCallback<PaymentResponse?>,
    private val userRepository: UserOrderRepository,
    private val body: ChangeDropOffBody,
    appExecutors: AppExecutors,
) :
    NetworkBoundResource<PaymentResponse?, ChangeDropOffResponse<PaymentResponse>>(appExecutors, callback) {

    override fun convert(response: ChangeDropOffResponse<PaymentResponse>): PaymentResponse? {
        return response?.paymentResponse
    }

    override fun createCall(): Call<out ChangeDropOffResponse<PaymentResponse>>? {
        return userRepository.userApiService.updateRecipientAddressPayment(
            UserBaseApp.getInstance().token,
            body
        )
    }

}
