package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.usercore.UserBaseApp
import retrofit2.Call

/**
 * Removes the user's bank account (the bank account screen's delete, through DataGateway.fetchStatus); the
 * response body carries no data.
 */
class UserTokenCall(callback: RequestCallback<Unit>?, private val repository: UserRepository, appExecutors: AppExecutors) :
    NetworkBoundResource<Unit, Unit>(appExecutors, callback) {

    override fun convert(response: Unit): Unit? {
        return response
    }

    override fun createCall(): Call<out Unit>? {
        return repository.userApi.removeBankAccount(UserBaseApp.instance.getDeviceName() ?: "")
    }


}
