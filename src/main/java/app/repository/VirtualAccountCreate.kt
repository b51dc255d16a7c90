/*
 * Asks the server to create a virtual account of kind "PREPAID" through
 * userApi.createVirtualAccount and returns the Unit response unchanged. The request carries only
 * that fixed kind.
 */
package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.usercore.api.request.VirtualAccountRequest
import retrofit2.Call

/**
 * Create a prepaid Virtual Account
 */
class VirtualAccountCreate(callback: RequestCallback<Unit>?, private val repository: UserRepository, appExecutors: AppExecutors) :
    NetworkBoundResource<Unit, Unit>(appExecutors, callback) {

    override fun convert(response: Unit): Unit? {
        return response
    }

    override fun createCall(): Call<out Unit>? {
        return repository.userApi.createVirtualAccount(VirtualAccountRequest("PREPAID"))
    }

}
