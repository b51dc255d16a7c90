/*
 * Wraps an optional Data under the JSON key data and makes it Parcelable. A leading int marks
 * presence: 0 means null and nothing follows, while 1 means Data's own payload follows, read back
 * through Data.CREATOR.
 */
package com.garrefen.library.model.pelias

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Result(
  
    @SerializedName("data")
    val data: Data? = null
) : Parcelable {
  constructor(parcel: Parcel) : this(
      if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel)) {
  }
  
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (data == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // Data writes its own fields right after the flag.
      data.writeToParcel(parcel, flags)
    }
  }
  
  override fun describeContents(): Int {
    return 0
  }
  
  companion object CREATOR : Parcelable.Creator<Result> {
    override fun createFromParcel(parcel: Parcel): Result {
      return Result(parcel)
    }
    
    override fun newArray(size: Int): Array<Result?> {
      return arrayOfNulls(size)
    }
  }
}
