/*
 * Submits a withdrawal request with the amount, account number and bank name to the user API, and
 * passes the empty response through as the result.
 */
package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.usercore.api.request.WithdrawalRequest
import retrofit2.Call

internal class WithdrawalFetch(
    callback: RequestCallback<Unit>,
    private val repository: UserRepository, private val amount: Double,
    private val accountNumber: String, private val bankName: String, appExecutors: AppExecutors
) :
    NetworkBoundResource<Unit, Unit?>(appExecutors, callback) {

    override fun convert(response: Unit?): Unit? {
        // Unit, not null: the callers' onSuccess(result: Unit) takes no null.
        return response
    }

    override fun createCall(): Call<out Unit?>? {
        // toInt drops the fraction toward zero, so 150.75 is sent as 150.
        val body = WithdrawalRequest(amount.toInt(), accountNumber, bankName)
        return repository.userApi.requestWithdrawal(body)
    }

}
