/*
 * Holds one place result's properties, filled from JSON by Gson (the sessiontoken key lands in
 * sessionToken), and moves them through Android parcels. The Parcel constructor and writeToParcel
 * must handle fields in the same order, eight values then the entrance list; changing one side
 * alone shifts every later read.
 */
package com.garrefen.library.model.pelias

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.garrefen.library.model.Entrance
import com.google.gson.annotations.SerializedName

data class Properties(
  
    var id: String? = null,
  
    var layer: String? = null,
  
    var source: String? = null,
  
    var name: String? = null,
  
    var distance: Double = 0.0,
  
    var label: String? = null,
  
    @SerializedName("sessiontoken")
    var sessionToken: String? = null,
  
    var placeId: String? = null,
  
    var entrances: List<Entrance>? = null
) : Parcelable {
  constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readDouble(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      // presence flag, then size and each entrance
      if (parcel.readInt() == 0) {
        null
      } else {
        // The size is read only when the flag was 1, so an empty list, written as 1 then 0, comes
        // back empty, not null.
        parcel.readInt().let { size ->
          ArrayList<Entrance>(size).apply {
            // Entrances are rebuilt one after another from the parcel's current position, matching
            // the loop in writeToParcel.
            repeat(size) { add(parcelableCreator<Entrance>().createFromParcel(parcel)) }
          }
        }
      }) {
  }
  
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(layer)
    parcel.writeString(source)
    parcel.writeString(name)
    parcel.writeDouble(distance)
    parcel.writeString(label)
    parcel.writeString(sessionToken)
    parcel.writeString(placeId)
    // A local copy lets Kotlin smart-cast the mutable property to non-null.
    val entranceList = entrances
    if (entranceList == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(entranceList.size)
      for (entrance in entranceList) {
        entrance.writeToParcel(parcel, flags)
      }
    }
  }
  
  override fun describeContents(): Int {
    return 0
  }
  
  companion object CREATOR : Parcelable.Creator<Properties> {
    override fun createFromParcel(parcel: Parcel): Properties {
      return Properties(parcel)
    }
    
    override fun newArray(size: Int): Array<Properties?> {
      return arrayOfNulls(size)
    }
  }
  
}
