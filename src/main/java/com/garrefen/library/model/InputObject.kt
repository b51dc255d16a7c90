/*
 * Parcels an input string, an optional string list and an optional type number. It writes a 0/1
 * flag before the type so that a null type survives the round trip.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

data class InputObject(var input:String? = "" , var array:ArrayList<String>? = null , var type:Int? = 1) :Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(input)
        parcel.writeStringList(array)
        val type = this.type
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InputObject> {
        override fun createFromParcel(parcel: Parcel): InputObject {
            // Arguments are evaluated left to right, which matches the write order. The flag is
            // read before the type, and a 0 flag yields null rather than the default of 1.
            return InputObject(
                parcel.readString(),
                parcel.createStringArrayList(),
                if(parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<InputObject?> {
            return arrayOfNulls(size)
        }
    }
}
