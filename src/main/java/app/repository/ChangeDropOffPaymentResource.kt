package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.library.api.response.PaymentResponse
import com.garrefen.usercore.api.request.ChangeDropOffBody
import com.garrefen.usercore.api.response.ChangeDropOffResponse
import retrofit2.Call
import java.util.Locale

/**
 * Sends a drop-off change through the payment endpoint in the device language. Only
 * paymentResponse is passed on, and a null response gives null.
 */
internal class ChangeDropOffPaymentResource constructor(
    private val callback: RequestCallback<PaymentResponse>?,
    private val userRepository: UserOrderRepository,
    private val body: ChangeDropOffBody,
    appExecutors: AppExecutors,
) :
    NetworkBoundResource<PaymentResponse, ChangeDropOffResponse<PaymentResponse>>(appExecutors, callback) {

    override fun convert(response: ChangeDropOffResponse<PaymentResponse>): PaymentResponse? {
        return response?.paymentResponse
    }

    override fun createCall(): Call<out ChangeDropOffResponse<PaymentResponse>>? {
        return userRepository.userApiService.updateRecipientAddressPayment(
            Locale.getDefault().language,
            body
        )
    }

}
