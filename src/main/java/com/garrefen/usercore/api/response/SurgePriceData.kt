/*
 * Holds an hour and a median surge value from JSON and parcels them, writing each as an int
 * presence flag followed by the value only when it is non-null.
 */
package com.garrefen.usercore.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SurgePriceData(
    @SerializedName("hour")
    val hour: Int? = null,
    @SerializedName("median_surge_value")
    val value: Double? = 0.0
) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, hour 18 with a null value writes 1, 18, 0, and the reader checks each flag
        // before reading, so the null stays null.
        if (hour == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(hour)
        }
        if (value == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeDouble(value)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurgePriceData> = object : Parcelable.Creator<SurgePriceData> {
            override fun createFromParcel(source: Parcel): SurgePriceData {
                // Arguments are evaluated in order, so each flag is read just before its value.
                return SurgePriceData(
                    if (source.readInt()==0) null else source.readInt(),
                    if (source.readInt()==0) null else source.readDouble(),
                )
            }

            override fun newArray(size: Int): Array<SurgePriceData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
