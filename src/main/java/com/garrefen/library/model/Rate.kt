/*
 * Holds one rating of an order: a score, a comment, chosen suggestions and badge ids, with Gson
 * names for several fields and Parcelable support. getSummary flattens suggestions, badges and
 * comment into one string, and writeToParcel and the Parcel constructor share one field order,
 * with isLalaApp stored as a byte.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Rate() : Parcelable {
    var rate = 0
    var comment: String? = null
    @SerializedName("order_id")
    var orderId: String? = null
    @SerializedName("user_id")
    var userId: String? = null
    @SerializedName("badreview")
    var badReview: String? = null
        private set
    var userComment: String? = null
    var poolId: String? = null
    var suggestions: List<String>? = null
    var isLalaApp = false
    var badgeIds: List<String>? = null
    @SerializedName("city_id")
    var cityId: String? = null
    private var _currentUserId: String? = null

    // Falls back to the rated user's id when no current user id is set
    var currentUserId: String?
        get() {
            return if (_currentUserId == null || _currentUserId!!.isEmpty()) userId else _currentUserId
        }
        set(value) {
            _currentUserId = value
        }

    /**
     * Reads in the order writeToParcel writes, and isLalaApp comes back true for any nonzero byte.
     */
    protected constructor(parcel: Parcel) : this() {
        rate = parcel.readInt()
        comment = parcel.readString()
        orderId = parcel.readString()
        userId = parcel.readString()
        badReview = parcel.readString()
        userComment = parcel.readString()
        poolId = parcel.readString()
        suggestions = parcel.createStringArrayList()
        isLalaApp = parcel.readByte() != 0.toByte()
        badgeIds = parcel.createStringArrayList()
        cityId = parcel.readString()
        _currentUserId = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Gives public write access to badReview, whose own setter is private; it only assigns the
     * value.
     */
    @Throws(Exception::class)
    fun setBadreview(badreview: String?) {
        badReview = badreview
    }

    /**
     * Each suggestion is wrapped in square brackets unless it already starts or ends with one,
     * badge ids are appended unwrapped, and a non-empty comment is appended after "[Other]". For
     * example, suggestions ["Late", "[Rude]"], badgeIds ["b1"] and comment "dent" give
     * "[Late][Rude]b1[Other]dent". Null lists are skipped, and with nothing set the result is "".
     */
    fun getSummary(): String {
        val sb = StringBuilder()
        if (suggestions != null) {
            for (s in suggestions!!) {
                if (!s.startsWith("[")) sb.append("[")
                sb.append(s)
                if (!s.endsWith("]")) sb.append("]")
            }
        }
        if (badgeIds != null) {
            for (s in badgeIds!!) {
                sb.append(s)
            }
        }
        if (comment != null && comment!!.isNotEmpty()) {
            sb.append("[Other]").append(comment)
        }
        return sb.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rate)
        parcel.writeString(comment)
        parcel.writeString(orderId)
        parcel.writeString(userId)
        parcel.writeString(badReview)
        parcel.writeString(userComment)
        parcel.writeString(poolId)
        parcel.writeStringList(suggestions)
        parcel.writeByte(if (isLalaApp) 1 else 0)
        parcel.writeStringList(badgeIds)
        parcel.writeString(cityId)
        // _currentUserId is written raw rather than through the fallback getter, so a null value
        // stays null after unparceling.
        parcel.writeString(_currentUserId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Rate> = object : Parcelable.Creator<Rate> {
            override fun createFromParcel(parcel: Parcel): Rate {
                return Rate(parcel)
            }

            override fun newArray(size: Int): Array<Rate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
