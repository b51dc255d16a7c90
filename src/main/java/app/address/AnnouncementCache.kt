/*
 * Declares a local store of Announcement records with whole-list and paged reads, lookup by title
 * and message, counting before a time, bulk save, creation, clearing and refresh.
 */
package app.address

import com.garrefen.library.model.Announcement

interface AnnouncementCache {
    fun getAll(): List<Announcement>
    fun getPage(count: Int, offset: Int): List<Announcement>
    fun findByTitleAndMessage(title: String, message: String): List<Announcement>
    fun countBefore(time: Double): Int
    fun saveAll(announcements: List<Announcement>)
    fun createAnnouncement(type: String, title: String, message: String): Announcement
    fun clear()
    fun refresh()
}
