/*
 * Announcement is a Gson-mapped message (news, promotion and the like) that can be passed through
 * an Android Parcel. Several JSON fields are kept private under raw names and exposed through
 * accessors that choose between sources: description prefers the formatted text, and time
 * normalises a timestamp that may be in seconds or milliseconds. Parcel writing and the CREATOR
 * read the same fields in one fixed order, so adding a field means changing both together.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Announcement(
  @SerializedName("_id") var id: String? = null,
  var title: String? = null,
  @SerializedName("message") private var rawMessage: String? = null,
  @SerializedName("is_featured") var isFeatured: Boolean = false,
  @SerializedName("formatted_message") var formattedMessage: String? = null,
  @SerializedName("description") private var rawDescription: String? = null,
  var startDate: Double = 0.0,
  var endDate: Double = 0.0,
  @SerializedName("url") var url: String? = null,
  @SerializedName("time") private var rawTime: Double = 0.0,
  @SerializedName("image_url") var imageUrl: String? = null,
  var isUnread: Boolean = false,
  @SerializedName("promo_code") var promoCode: String? = null,
  @SerializedName("store_id") var storeId: String? = null,
  @SerializedName("parent_id") var parentId: String? = null,
  @SerializedName("campaign_id") var campaignId: String? = null,
  @SerializedName("url_require_token") var isRequireToken: Boolean = false,
  @SerializedName("category") var category: String? = null,
  @SerializedName("deeplink_url") var deepLinkUrl: String? = null,

  @SerializedName("use_device_browser") var useDeviceBrowser: Boolean = false,

  @SerializedName("button_title") var buttonTitle: String? = null,

  @SerializedName("notification_type") var type: String? = null
) : Parcelable {

  /**
   * Titles must be equal, and two null titles count as equal. Descriptions only count as different
   * when both are non-null and differ, so a null on either side still matches.
   */
  fun isTheSame(announcement: Announcement): Boolean {
    val titleCheck = title == announcement.title
    val descriptionCheck = !(rawDescription != null && announcement.rawDescription != null && rawDescription != announcement.rawDescription)
    return titleCheck && descriptionCheck
  }

  fun isTypeNews(): Boolean {
    return type == "news"
  }

  fun isTypePromotion(): Boolean{
    return type == "promotion"
  }

  /**
   * Reads the first non-null of formattedMessage, rawDescription and rawMessage. The setter writes
   * only rawDescription, so reading the property back can still return formattedMessage if that is
   * set.
   */
  var description: String?
    get() = formattedMessage ?: rawDescription ?: message()
    set(value) {
      rawDescription = value
    }

  private fun message(): String? = rawMessage

  /**
   * Prefers rawDescription and falls back to rawMessage with a forced unwrap, so callers need at
   * least one of the two to be non-null.
   */
  fun getMessage(): String = rawDescription ?: rawMessage!!

  fun setMessage(message: String?) {
    rawMessage = message
  }

  /**
   * A positive startDate is returned unchanged. Otherwise a positive rawTime is normalised to
   * seconds, and a zero or negative rawTime is returned as is.
   */
  var time: Double
    get() {
      if (startDate > 0) {
        return startDate
      } else if (rawTime > 0) {
        // Check timestamp in SECONDS or in MILLI second
        // when current millisecond divided by rawTime is a large number, it would be in SECONDS
        return if (System.currentTimeMillis() / rawTime > 2) rawTime else rawTime / 1000.toDouble()
      }
      return rawTime
    }
    set(value) {
      rawTime = value
    }

  /**
   * Returns milliseconds, with zero meaning no time. For example, with current millis
   * 1,700,000,000,000 and rawTime 1,000,000,000, the ratio is 1700, so the value is treated as
   * seconds and multiplied by 1000. A rawTime already in milliseconds gives a ratio near 1 and
   * passes through.
   */
  fun getPushTime(): Long {
    if (rawTime == 0.0) return 0
    //Check timestamp in SECONDS or in MILLI second
    //when current millisecond divided by rawTime is a large number, it would be in SECONDS
    return if (System.currentTimeMillis() / rawTime > 2) rawTime.times(1000).toLong() else rawTime.toLong()
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order must match the argument order of createFromParcel exactly. Booleans are
   * written as 1 or 0 ints and read back as non-zero checks.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(title)
    parcel.writeString(rawMessage)
    parcel.writeInt((if (isFeatured) 1 else 0))
    parcel.writeString(formattedMessage)
    parcel.writeString(rawDescription)
    parcel.writeDouble(startDate)
    parcel.writeDouble(endDate)
    parcel.writeString(url)
    parcel.writeDouble(rawTime)
    parcel.writeString(imageUrl)
    parcel.writeInt((if (isUnread) 1 else 0))
    parcel.writeString(promoCode)
    parcel.writeString(storeId)
    parcel.writeString(parentId)
    parcel.writeString(campaignId)
    parcel.writeInt((if (isRequireToken) 1 else 0))
    parcel.writeString(category)
    parcel.writeString(deepLinkUrl)
    parcel.writeInt((if (useDeviceBrowser) 1 else 0))
    parcel.writeString(buttonTitle)
    parcel.writeString(type)
  }

  /**
   * Trims the title and keeps at most its first 30 characters, and a null title stays null.
   */
  fun getDisplayButtonTitle(): String? {
    val buttonTitle = buttonTitle?.trim()
    return if ((buttonTitle?.length ?: 0) > 30) buttonTitle?.substring(0, 30)
    else buttonTitle
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Announcement> = object : Parcelable.Creator<Announcement> {
      override fun createFromParcel(parcel: Parcel): Announcement {
        // The arguments follow the constructor's parameter order, which is the same order
        // writeToParcel uses.
        return Announcement(parcel.readString(), parcel.readString(),
          parcel.readString(), parcel.readInt() != 0, parcel.readString(),
          parcel.readString(), parcel.readDouble(), parcel.readDouble(),
          parcel.readString(), parcel.readDouble(), parcel.readString(),
          parcel.readInt() != 0, parcel.readString(), parcel.readString(),
          parcel.readString(), parcel.readString(), parcel.readInt() != 0,
          parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString())
      }

      override fun newArray(i: Int): Array<Announcement?> {
        return arrayOfNulls(i)
      }
    }

    const val TIME_TODAY = 1
    const val TIME_YESTERDAY = 2
    const val TIME_OLDER = 3
    //Announcement Categories
    const val CATEGORY_NEWS = "news"
    const val CATEGORY_PROMOTION = "promotion"
    const val CATEGORY_EVENTS = "events"
    const val CATEGORY_REWARD = "rewards"
    const val CATEGORY_WARNING = "warning"
  }
}
