/*
 * Requests an OTP for the current session through userApi.getOtp and returns the Unit response
 * unchanged. An empty string is sent when there is no session token.
 */
package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.usercore.UserBaseApp
import retrofit2.Call

class UserTokenCall(callback: RequestCallback<Unit>?, private val repository: UserRepository, appExecutors: AppExecutors) :
    NetworkBoundResource<Unit, Unit>(appExecutors, callback) {

    override fun convert(response: Unit): Unit? {
        return response
    }

    override fun createCall(): Call<out Unit>? {
        return repository.userApi.getOtp(UserBaseApp.instance.getSessionToken() ?: "")
    }


}
