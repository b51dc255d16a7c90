/*
 * Sends an addSupplier request for one user id with the status "BANNED" and the current session
 * token. An empty string is sent when there is no token, and the Unit response is returned
 * unchanged.
 */
package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.usercore.UserBaseApp
import retrofit2.Call

/**
 * Sets a supplier's status to BANNED
 */
class BannedStatusUpdate(
    callback: RequestCallback<Unit>?,
    private val repository: UserRepository,
    private val userId: String,
    appExecutors: AppExecutors
) : NetworkBoundResource<Unit, Unit>(appExecutors, callback) {

    override fun convert(response: Unit): Unit? {
        return response
    }

    override fun createCall(): Call<out Unit>? {
        return repository.userApi.addSupplier(userId, "BANNED", UserBaseApp.instance.getSessionToken() ?: "")
    }

}
