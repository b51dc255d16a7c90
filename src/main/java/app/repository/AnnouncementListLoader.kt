/*
 * Loads one page of announcements from the local cache, always requests the same page from the
 * server, and merges the two so that state from the cache carries over to the fresh list.
 * loadFromDb keeps the cached page in cachedList. saveCallResult builds mergedList from the server
 * items and writes it back to the cache. convert returns mergedList, so saveCallResult must run
 * before convert on the same instance, or convert yields null.
 */
package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.library.model.Announcement
import com.garrefen.library.model.ListOfAnnouncement
import retrofit2.Call

/**
 * load Announcement List
 */
class AnnouncementListLoader(
    callback: RequestCallback<ListOfAnnouncement>?,
    private val repository: UserRepository,
    private val page: Int,
    private val size: Int,
    appExecutors: AppExecutors
) :
    NetworkBoundResource<ListOfAnnouncement, List<Announcement>>(appExecutors, callback) {

    // Param
    private var filter : String? = null

    // Data Cached
    private var cachedList: ListOfAnnouncement? = null
    private var mergedList: ListOfAnnouncement? = null

    override fun hasToken(): Boolean {
        return true
    }

    override fun loadFromDb(): ListOfAnnouncement? {
        // The cache takes size first and then page, the reverse of the constructor order.
        val list = repository.accessCacheManager.addressCache.getPage(size, page)
        cachedList = ListOfAnnouncement()
        cachedList!!.announcements = list?.toMutableList()
        return cachedList
    }

    override fun convert(response: List<Announcement>): ListOfAnnouncement? {
        // return the merged list
        return mergedList
    }

    override fun saveCallResult(item: List<Announcement>?) {
        // merge Cache and api list
        mergedList = ListOfAnnouncement()
        mergedList!!.announcements = item?.toMutableList()
        // Only a non-empty cached page is merged in. When the cache page is empty, as on a first
        // load, every fetched announcement is marked unread instead. A null item leaves
        // announcements null, so nothing is saved.
        if (cachedList != null && cachedList!!.announcementsCount > 0) {
            mergedList!!.merge(cachedList!!)
        } else {
            mergedList!!.setAllUnread()
        }
        // insert or update cache
        mergedList?.announcements?.let {
            repository.accessCacheManager.addressCache.saveAll(it)
        }
    }

    override fun shouldFetch(data: ListOfAnnouncement?): Boolean {
        return true
    }

    override fun createCall(): Call<out List<Announcement>>? {
        return repository.userApi.getAnnouncements(filter, size, page)
    }
}
