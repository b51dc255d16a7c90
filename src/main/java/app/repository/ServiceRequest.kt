/*
 * Deletes one saved place by placeId through userApi.deleteSavedPlace and passes the Unit response
 * through unchanged. No local cache is touched here.
 */
package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import retrofit2.Call

class ServiceRequest(callback: RequestCallback<Unit>?, private val repository: UserRepository, private val placeId : String, appExecutors: AppExecutors) :
    NetworkBoundResource<Unit, Unit>(appExecutors, callback) {

    override fun convert(response: Unit): Unit? {
        return response
    }

    override fun createCall(): Call<out Unit>? {
        return repository.userApi.deleteSavedPlace(placeId)
    }


}
