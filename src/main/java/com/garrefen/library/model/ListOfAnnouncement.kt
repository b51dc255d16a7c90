package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Collections

/**
 * Holds at most 20 announcements. New ones go at the front, so the oldest sit at the tail and are
 * dropped first.
 */
class ListOfAnnouncement() : Parcelable {
    var announcements: MutableList<Announcement>? = ArrayList()
    val announcementsCount: Int
        get() = if (announcements == null) 0 else announcements!!.size

    /**
     * A match keeps its position and is replaced in place. A new item goes to index 0 and the tail
     * is trimmed to 20. Example: with 20 stored and a new one arriving, the list briefly holds 21,
     * then the last item is removed.
     */
    fun update(announcement: Announcement) {

        if (announcements == null) {
            announcements = ArrayList();
        }
        // search
        var index = -1;
        if (announcements != null) {
            val size = announcements!!.size;
            for (i in 0 until size) {
                val countItem = announcements!![i];
                if (countItem.isTheSame(announcement)) {
                    index = i;
                    break;
                }
            }
        }

        if (index >= 0) {
            announcements!!.removeAt(index);
            announcements!!.add(index, announcement);
        } else {
            announcements!!.add(0, announcement);
        }

        while (announcements!!.size > 20) {
            announcements!!.removeAt(announcements!!.size - 1);
        }
    }

    /**
     * This only flags an existing match as unread. An announcement that is not found is not added.
     */
    fun updateUnread(announcement: Announcement?) {

        if (announcements == null) {
            announcements = ArrayList();
        }
        // search
        var index = -1;
        if (announcements != null) {
            val size = announcements!!.size;
            for (i in 0 until size) {
                val countItem = announcements!![i];
                if (countItem.isTheSame(announcement!!)) {
                    index = i;
                    break;
                }
            }
        }

        if (index >= 0) {
            // change unread flag to true
            announcements!![index].isUnread = true
        }
    }

    /**
     * This does nothing when the current list is null. Every current item is first marked unread,
     * then items also present in the other list take that list's flag. Items absent from the other
     * list stay unread.
     */
    fun merge(listOfAnnouncement: ListOfAnnouncement) {
        if (announcements == null) return
        // Đổi isUnread của list hiện tại thành true
        setAllUnread()
        // Duyệt các phần tử trong listOfAnnouncement
        for (item in listOfAnnouncement.announcements!!) {
            // Nếu tìm thấy phần tử giống nhau thì lấy isUnread từ listOfAnnouncement
            for (item2 in announcements!!) {
                if (item2.isTheSame(item)) {
                    // nếu tìm thấy
                    item2.isUnread = item.isUnread
                }
            }
        }
        // sort
        announcements?.sortWith(Comparator { a, b ->
            if (a == null || b == null) {
                0
            } else (-a.time + b.time).toInt()
        })
    }

    /**
     * Incoming items are themselves set unread, which changes the argument's objects. Only
     * matching current items are flagged, and new items are not inserted.
     */
    fun mergeWith(listOfAnnouncement: ListOfAnnouncement) {

        // gán tất cả các phần tử trong listOfAnnouncement
        for (item in listOfAnnouncement.announcements!!) {
            item.isUnread = true
            updateUnread(item)
        }
        // sort
        Collections.sort(announcements, Comparator { a, b ->
            if (a == null || b == null) {
                0
            } else (-a.time + b.time).toInt()
        })
    }

    /**
     * Only the first match is removed. A stored item with a null title or description matches any
     * value in that field.
     */
    fun remove(announcement: Announcement) {

        if (announcements != null) {
            // search
            var index = -1;
            val size = announcements!!.size;
            for (i in 0 until size) {
                val countItem = announcements!![i];
                if (countItem.title == null || countItem.title == announcement.title) {
                    if (countItem.description == null || countItem.description == announcement.description) {
                        index = i;
                        break;
                    }
                }
            }

            if (index >= 0)
                announcements?.removeAt(index)

        }
    }

    fun setAllUnread() {
        announcements?.forEach {
            it.isUnread = true
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the list is parcelled. The Parcel constructor must read it back with readList in
        // the same form.
        dest.writeList(announcements)
    }

    protected constructor(`in`: Parcel) : this() {
        announcements = ArrayList()
        announcements = ArrayList()
        `in`.readList(announcements!!, Announcement::class.java.classLoader)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListOfAnnouncement?> =
            object : Parcelable.Creator<ListOfAnnouncement?> {
                override fun createFromParcel(source: Parcel): ListOfAnnouncement? =
                    ListOfAnnouncement(source)

                override fun newArray(size: Int): Array<ListOfAnnouncement?> = arrayOfNulls(size)
            }
    }
}
