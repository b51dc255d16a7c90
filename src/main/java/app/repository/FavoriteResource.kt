/*
 * Marks or unmarks a driver as a favourite supplier for the current session. The remove flag picks
 * removeSupplier or addSupplier and defaults to adding.
 */
package app.repository

import com.garrefen.usercore.UserBaseApp
import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import retrofit2.Call

internal class FavoriteResource(
    callback: RequestCallback<Unit>,
    private val userRepo: UserRepository,
    private val driverId: String,
    appExecutors: AppExecutors,
    private val remove: Boolean = false
) :
    NetworkBoundResource<Unit, Unit>(appExecutors, callback) {


    /**
     * No body is returned, so the Unit response passes through.
     */
    override fun convert(response: Unit): Unit? {
        return response
    }

    override fun createCall(): Call<out Unit>? {
        // Adds (or removes) the driver as a supplier tagged "FAVORITE", authorised by the current
        // session id.
        val token = UserBaseApp.getInstance().sessionId ?: ""
        // With remove = true, the same driver id and "FAVORITE" tag go to removeSupplier instead;
        // an absent session id becomes an empty token.
        return if (remove) userRepo.userApi.removeSupplier(driverId, "FAVORITE", token)
        else userRepo.userApi.addSupplier(driverId, "FAVORITE", token)
    }
}
