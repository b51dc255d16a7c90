/*
 * Fetches one announcement by id through userApi.getAnnouncement and passes the response on
 * unchanged, since convert returns its argument as is. No local read or write is overridden here.
 */
package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.library.model.Announcement
import retrofit2.Call

/**
 * Announcement fetcher
 */
class AnnouncementFetch(callback: RequestCallback<Announcement>?, private val repository: UserRepository, private val announcementId : String,appExecutors: AppExecutors) :
    NetworkBoundResource<Announcement, Announcement>(appExecutors, callback) {

    override fun convert(response: Announcement): Announcement? {
        return response
    }

    override fun createCall(): Call<out Announcement>? {
        return repository.userApi.getAnnouncement(announcementId)
    }

}
