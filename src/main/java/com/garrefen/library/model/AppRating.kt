/*
 * AppRating holds a user's app rating as mapped by Gson, with platform defaulting to "android" and
 * rating defaulting to 0. It carries itself across a Parcel by writing a 0 or 1 presence flag
 * before each nullable number. The CREATOR reads that flag first and only then reads the value, so
 * null survives the round trip.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppRating(
  @SerializedName("comment") var comment: String? = null,
  @SerializedName("created_at") val createdAt: Double? = null,
  @SerializedName("expired_at") val expiredAt: Double? = null,
  @SerializedName("platform") var platform: String? = "android",
  @SerializedName("rating") var rating: Int? = 0,
  @SerializedName("rating_labels") var ratingLabels: List<String>? = null,
  @SerializedName("user_id") var userId: String? = null,
  @SerializedName("version") var version: String? = null
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Each nullable Double or Int is written as a flag, followed by the value only when the flag is
   * 1. The fields must be written in the same order that createFromParcel reads them.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(comment)
    if (createdAt == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeDouble(createdAt)
    }
    if (expiredAt == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeDouble(expiredAt)
    }
    parcel.writeString(platform)
    if (rating == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(rating!!)
    }
    // writeStringList and createStringArrayList keep a null list as null on the read side.
    parcel.writeStringList(ratingLabels)
    parcel.writeString(userId)
    parcel.writeString(version)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AppRating> = object : Parcelable.Creator<AppRating> {
      override fun createFromParcel(source: Parcel): AppRating {
        // Each condition consumes the presence flag, and its else branch reads the value that
        // follows that flag.
        return AppRating(
          source.readString(),
          if (source.readInt() == 0) null else source.readDouble(),
          if (source.readInt() == 0) null else source.readDouble(),
          source.readString(),
          if (source.readInt() == 0) null else source.readInt(),
          source.createStringArrayList(),
          source.readString(),
          source.readString()
        )
      }

      override fun newArray(size: Int): Array<AppRating?> {
        return arrayOfNulls(size)
      }
    }
  }
}
