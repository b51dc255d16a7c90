/*
 * Sends a mobile payment for an order and returns the server's PaymentResponse to the callback
 * unchanged.
 */
package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.library.api.response.PaymentResponse
import payment.PaymentAppLauncher
import retrofit2.Call

class PaymentResponseResource constructor(
    private val callback: RequestCallback<PaymentResponse>?,
    private val userRepository: UserOrderRepository,
    private val paymentType: Int,
    private val orderId: String,
    private val payload: String,
    appExecutors: AppExecutors
) : NetworkBoundResource<PaymentResponse, PaymentResponse?>(
    appExecutors,
    callback
) {

    override fun convert(response: PaymentResponse?): PaymentResponse? = response

    override fun createCall(): Call<out PaymentResponse?>? {
        // PaymentAppLauncher builds the whole request body from paymentType, orderId and payload;
        // this resource adds nothing to it.
        return userRepository.userApiService.payOrderMobile(
            PaymentAppLauncher.createPaymentData(paymentType, orderId, payload)
        )
    }
}
