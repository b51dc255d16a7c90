/*
 * Counts unread announcements from the local cache only, since shouldFetch returns false and
 * createCall returns null.
 */
package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.library.model.Announcement
import retrofit2.Call
import app.client.util.AppPreferences

/**
 * Get the number of unread news
 */
class UnreadAnnouncementCount(callback: RequestCallback<Int>?, private val repository: UserRepository, appExecutors: AppExecutors) :
    NetworkBoundResource<Int, Unit>(appExecutors, callback) {

    override fun loadFromDb(): Int? {

        val list = repository.accessCacheManager.addressCache.getAll()
        // Only unread entries whose time is strictly greater than this stored read time are
        // counted. For example, with a read time of 100, unread entries at 150 and 100 plus a read
        // entry at 200 give a count of 1.
        val monthNumber = AppPreferences.getNewsReadTime()

        var dbCount = 0

        // Get unread News from db
        for (entry in list) {
            if (entry.isUnread) {
                val newUpdate = entry.time
                if (newUpdate > monthNumber) {
                    dbCount++
                }
            }
        }

        return dbCount
    }

    override fun convert(response: Unit): Int? {
        return null
    }

    override fun shouldFetch(data: Int?): Boolean {
        return false
    }

    override fun createCall(): Call<out Unit>? {
        return null
    }
}
