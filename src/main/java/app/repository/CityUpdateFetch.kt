/*
 * Sends the given location's latitude and longitude as the user's city, with the session token,
 * but only when the signed-in user held by the app has no city ids. loadFromDb copies that user
 * into a field that shouldFetch then checks, so loadFromDb has to run before shouldFetch. After a
 * successful save the repository's vehicle cache is cleared.
 */
package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import app.util.Logger
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.User
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.api.request.UpdateProfileBody
import retrofit2.Call

internal class CityUpdateFetch(
    callback: RequestCallback<Unit?>,
    private val repository: UserRepository,
    private val location: GeoLocation,
    appExecutors: AppExecutors
) :
    NetworkBoundResource<Unit?, Unit?>(appExecutors, callback) {
    /**
     * Null until loadFromDb runs. A null user makes shouldFetch return false, so no update is
     * sent.
     */
    private var user: User? = null

    override fun loadFromDb(): Unit? {
        user = UserBaseApp.getInstance().user
        super.loadFromDb()
        return Unit
    }

    override fun convert(response: Unit?): Unit? {
        return response
    }

    override fun saveCallResult(item: Unit?) {
        super.saveCallResult(item)
        // Runs after the base save step, so the cached vehicles are emptied once a new city is
        // stored.
        repository.accessCacheManager.vehicleCache.clear()
    }


    // The city is only sent when the stored user has no city yet
    override fun shouldFetch(data: Unit?): Boolean {
        if (user != null) {
            if (user!!.cityIds == null) {
                Logger.debug("userUpdateCityId", "Will update user city!")
                return true
            }
            if (user != null) {
                // An empty list counts the same as null: cityIds of size 0 returns true, while a
                // list holding one id falls through to false.
                if (user!!.cityIds?.size == 0) {
                    Logger.debug("userUpdateCityId", "Will update user city!")
                    return true
                }
            }
        }
        Logger.debug("userUpdateCityId", "Won't update user city!")
        return false
    }

    override fun showsLoading(): Boolean {
        return true
    }

    override fun createCall(): Call<out Unit?>? {
        // A missing session token is sent as an empty string rather than null.
        return repository.userApi.updateProfileTokenCall(
            UserBaseApp.getInstance().sessionToken.orEmpty(),
            UpdateProfileBody(
                cityLat = location.latitude,
                cityLng = location.longitude
            )
        )
    }
}
