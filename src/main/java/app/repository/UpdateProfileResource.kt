/*
 * Sends a new name and email for the current session and asks for loading display. When
 * saveCallResult runs, it writes the values to the cached user row found by Firebase token and to
 * UserBaseApp.
 */
package app.repository

import com.garrefen.usercore.api.request.UpdateProfileBody
import com.garrefen.usercore.UserBaseApp
import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import retrofit2.Call

internal class UpdateProfileResource(
    callback: RequestCallback<Unit>,
    private val userRepo: UserRepository,
    private val name: String,
    private val email: String,
    appExecutors: AppExecutors
) :
    NetworkBoundResource<Unit, Unit>(appExecutors, callback) {

    override fun showsLoading(): Boolean {
        return true
    }

    /**
     * The base saveCallResult runs first. Afterwards, the UserBaseApp fields are set even when no
     * stored user matches.
     */
    override fun saveCallResult(item: Unit?) {
        super.saveCallResult(item)
        val userDao = userRepo.userDao
        val u = userDao.getUser(UserBaseApp.getInstance().firebaseToken)
        // Only an existing row is edited; a missing user is not created.
        if (u != null) {
            u.name = name
            u.email = email
            userRepo.userDao.saveUser(u)
        }
        UserBaseApp.getInstance().name = name
        UserBaseApp.getInstance().email = email
    }


    override fun convert(response: Unit): Unit? {
        // Returns Unit whatever the response holds.
        return Unit
    }

    override fun createCall(): Call<out Unit>? {
        return userRepo.userApi
            .updateProfileTokenCall(
                UserBaseApp.getInstance().sessionId,
                UpdateProfileBody(name = name, email = email)
            )
    }
}
