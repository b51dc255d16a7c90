/*
 * Pays an order by auto-debit through the user API service and delivers the MessageResponse
 * unchanged. It takes the same four order fields as the card-connect request and sends them as a
 * PayOrderBody.
 */
package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.library.api.response.MessageResponse
import retrofit2.Call
import app.api.model.PayOrderBody

class SendMessageCall (
        callback: RequestCallback<MessageResponse>?,
        val userRepository: UserOrderRepository,
        val orderId: String,
        val paymentMethodId: String,
        val returnUrl: String,
        val payType: Int,
        appExecutors: AppExecutors
) : NetworkBoundResource<MessageResponse, MessageResponse>(appExecutors, callback) {

    override fun convert(response: MessageResponse): MessageResponse? {
        return response
    }

    override fun createCall(): Call<out MessageResponse>? {
        // The body is rebuilt from the constructor values on each invocation, and nothing is
        // cached here.
        return userRepository.userApiService
                .payOrderAutoDebit(PayOrderBody(orderId, paymentMethodId, returnUrl, payType))
    }

}
