/*
 * Deletes the announcements with the given ids from local storage inside loadFromDb, then defers
 * to the base loadFromDb. It declines any network step, since shouldFetch returns false and
 * createCall returns null.
 */
package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import retrofit2.Call

class AnnouncementDeleter(callback: RequestCallback<Unit>?, private val repository: UserRepository, private val ids : List<String>, appExecutors: AppExecutors) :
    NetworkBoundResource<Unit, Unit>(appExecutors, callback) {

    override fun loadFromDb(): Unit? {
        repository.dbHelper.deleteByIds(ids)
        return super.loadFromDb()
    }

    override fun convert(response: Unit): Unit? = null

    override fun shouldFetch(data: Unit?): Boolean {
        return false
    }

    override fun createCall(): Call<out Unit>? {
        return null
    }

}
