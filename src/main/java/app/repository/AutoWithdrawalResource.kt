/*
 * Turns the auto-withdrawal switch and a bank code into a request for the current session. It is a
 * NetworkBoundResource subclass whose createCall supplies the request, and the Unit result goes to
 * the optional callback.
 */
package app.repository

import com.garrefen.usercore.api.request.AutoWithdrawalBody
import com.garrefen.usercore.UserBaseApp
import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import retrofit2.Call

internal class AutoWithdrawalResource(
    callback: RequestCallback<Unit>?,
    private val userRepo: UserRepository,
    private val autoWithdraw: Boolean,
    private val bankCode: String,
    appExecutors: AppExecutors
) :
    NetworkBoundResource<Unit, Unit>(appExecutors, callback) {


    /**
     * The endpoint returns no data, so the Unit response passes through unchanged.
     */
    override fun convert(response: Unit): Unit? {
        return response
    }

    override fun createCall(): Call<out Unit>? {
        // A missing session id is sent as an empty string rather than failing here.
        return userRepo.userApi.switchAutoTransferCod(
            AutoWithdrawalBody(UserBaseApp.getInstance().sessionId ?: "", autoWithdraw, bankCode)
        )
    }
}
