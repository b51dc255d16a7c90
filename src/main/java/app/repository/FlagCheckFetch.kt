/*
 * Reports the auto-check-insurance flag stored by the local database helper without any network
 * request: shouldFetch always returns false and createCall returns null, so convert, which returns
 * null, has no response to handle.
 */
package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import retrofit2.Call

internal class FlagCheckFetch(
    callback: RequestCallback<Boolean>,
    private val repository: UserRepository,
    appExecutors: AppExecutors
) :
    NetworkBoundResource<Boolean, Unit?>(appExecutors, callback) {

    override fun convert(response: Unit?): Boolean? {
        return null
    }

    override fun loadFromDb(): Boolean? {
        return repository.dbHelper.isAutoCheckInsurance()
    }

    override fun shouldFetch(data: Boolean?): Boolean {
        return false
    }

    override fun createCall(): Call<out Unit?>? {
        return null
    }
}
