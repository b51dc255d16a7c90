/*
 * Sends a drop-off change and gives the callback the MessageResponse held in the reply's
 * paymentResponse. The isAutoDebit flag, fixed at construction, picks which of two endpoints
 * receives the request.
 */
package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.usercore.api.request.ChangeDropOffBody
import com.garrefen.usercore.api.response.ChangeDropOffResponse
import retrofit2.Call
import java.util.Locale

/**
 * Unlike the card-connect, result and payment variants, this class is public and keeps no callback
 * field; the callback is only passed to NetworkBoundResource.
 */
class ChangeDropOffMessageResource constructor(
    callback: RequestCallback<MessageResponse>?,
    private val isAutoDebit: Boolean,
    private val userRepository: UserOrderRepository,
    private val body: ChangeDropOffBody,
    appExecutors: AppExecutors,
) :
    NetworkBoundResource<MessageResponse, ChangeDropOffResponse<MessageResponse>>(appExecutors, callback) {

    override fun convert(response: ChangeDropOffResponse<MessageResponse>): MessageResponse? {
        return response?.paymentResponse
    }

    override fun createCall(): Call<out ChangeDropOffResponse<MessageResponse>>? {
        // Both endpoints get the device language and the same body. Only the auto-debit flag chooses
        // between them.
        return if (isAutoDebit) {
            userRepository.userApiService.updateRecipientAddressAutoDebit(
                Locale.getDefault().language,
                body
            )
        } else {
            // Notify path, taken whenever isAutoDebit is false.
            userRepository.userApiService.updateRecipientAddressNotify(
                Locale.getDefault().language,
                body
            )
        }
    }

}
