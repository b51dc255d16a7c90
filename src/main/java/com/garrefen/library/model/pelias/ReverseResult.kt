/*
 * Wraps one optional Feature, filled by Gson from the data key, with the same parcel layout as
 * Result: an int flag, 0 for null, or 1 followed by the Feature's own payload.
 */
package com.garrefen.library.model.pelias

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReverseResult(
  @SerializedName("data")
  val data: Feature? = null
) : Parcelable {
  /**
   * The flag must be read before Feature.CREATOR starts reading.
   */
  constructor(parcel: Parcel) : this(
    if (parcel.readInt() == 0) null else Feature.CREATOR.createFromParcel(parcel))

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (data == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      data.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<ReverseResult> {
    override fun createFromParcel(parcel: Parcel): ReverseResult = ReverseResult(parcel)
    override fun newArray(size: Int): Array<ReverseResult?> = arrayOfNulls(size)
  }
}
