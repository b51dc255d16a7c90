/*
 * Asks the server to refresh the Firebase token using the app's session token. convert hands the
 * callback only the token string taken from the FirebaseResponse.
 */
package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.library.BaseApplication
import com.garrefen.library.api.response.FirebaseResponse
import retrofit2.Call

/**
 * Refresh the Firebase token
 */
class FirebaseTokenFetch(callback: RequestCallback<String>?, private val repository: UserRepository, appExecutors: AppExecutors) :
    NetworkBoundResource<String, FirebaseResponse>(appExecutors, callback) {

    override fun convert(response: FirebaseResponse): String? {
        return response.token
    }

    override fun createCall(): Call<out FirebaseResponse>? {
        // The session token is read when the call is built, not when this object is created.
        return repository.userApi.refreshFirebaseToken(BaseApplication.instance.sessionToken)
    }

}
