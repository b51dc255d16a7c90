/*
 * Wraps a single drop-off change request whose callback receives a card-connect URL payload.
 * createCall builds the request from the stored body and the device's language code, and convert
 * takes the payload out of the reply's paymentResponse.
 */
package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.library.api.response.DataResponse
import com.garrefen.usercore.api.request.ChangeDropOffBody
import com.garrefen.usercore.api.response.CardConnectUrl
import com.garrefen.usercore.api.response.ChangeDropOffResponse
import retrofit2.Call
import java.util.Locale

/**
 * Sends a drop-off change through the card-connect endpoint in the device language. The callback
 * receives only paymentResponse, which is null when the response is null.
 */
internal class ChangeDropOffDataResource constructor(
    private val callback: RequestCallback<DataResponse<CardConnectUrl>>?,
    private val userRepository: UserOrderRepository,
    private val body: ChangeDropOffBody,
    appExecutors: AppExecutors,
) :
    NetworkBoundResource<DataResponse<CardConnectUrl>, ChangeDropOffResponse<DataResponse<CardConnectUrl>>>(appExecutors, callback) {

    override fun convert(response: ChangeDropOffResponse<DataResponse<CardConnectUrl>>): DataResponse<CardConnectUrl>? {
        return response?.paymentResponse
    }

    override fun createCall(): Call<out ChangeDropOffResponse<DataResponse<CardConnectUrl>>>? {
        // Locale.getDefault() is read each time createCall runs, not when the resource is built,
        // so a language change in between is sent.
        return userRepository.userApiService.updateRecipientAddressCardConnect(
            Locale.getDefault().language,
            body
        )
    }

}
