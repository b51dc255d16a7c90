package usercore.announcement

import app.client.util.AppPreferences
import javax.inject.Inject

/**
 * Keeps when the news were last read: news pushed before this time no longer count as unread.
 */
class AnnouncementTimestampStore @Inject constructor() {
    fun save() {
        AppPreferences.setNewsReadTime(System.currentTimeMillis())
    }
}
