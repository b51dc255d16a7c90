/*
 * Requests a card-connect payment URL for an order through the user API service, as a
 * NetworkBoundResource whose raw and delivered types are both DataResponse<CardConnectUrl>.
 * createCall packs the order id, payment method, return URL and pay type into one PayOrderBody.
 */
package app.repository

import app.api.NetworkBoundResource
import app.api.model.PayOrderBody
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.library.api.response.DataResponse
import com.garrefen.usercore.api.response.CardConnectUrl
import retrofit2.Call

class CardConnectUrlRequest (
        callback: RequestCallback<DataResponse<CardConnectUrl>>?,
        val userRepository: UserOrderRepository,
        val orderId: String,
        val paymentMethodId: String,
        val returnUrl: String,
        val payType: Int,
        appExecutors: AppExecutors
) : NetworkBoundResource<DataResponse<CardConnectUrl>, DataResponse<CardConnectUrl>>(appExecutors, callback) {

    /**
     * Identity mapping, because the call body already has the type the callback expects.
     */
    override fun convert(response: DataResponse<CardConnectUrl>): DataResponse<CardConnectUrl>? {
        return response
    }

    override fun createCall(): Call<out DataResponse<CardConnectUrl>>? {
        return userRepository.userApiService
                .payOrderCardConnect(PayOrderBody(orderId, paymentMethodId, returnUrl, payType))
    }

}
