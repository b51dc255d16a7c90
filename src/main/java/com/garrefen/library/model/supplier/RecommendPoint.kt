/*
 * Carries a recommendation score, two optional flags and a source, with Gson mapping snake_case
 * JSON keys to the flag properties, and can be passed through a Parcel. Each nullable number or
 * flag is written as a presence int, followed by its value only when present, so null survives the
 * round trip apart from zero or false.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecommendPoint(
    val points: Double? = null,

    @SerializedName("is_promoted_service")
    val isPromotedService: Boolean? = null,

    @SerializedName("is_emergency")
    val isEmergency: Boolean? = null,

    val source: String? = null,
) : Parcelable {
    /**
     * A presence int of 0 means no value follows and the field stays null; the read order must
     * match writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: null points writes just 0, while 4.5 writes 1 then 4.5; the let block returns
        // Unit, so the elvis branch runs only when the field is null.
        points?.let { p ->
            parcel.writeInt(1)
            parcel.writeDouble(p)
        } ?: parcel.writeInt(0)
        isPromotedService?.let { p ->
            parcel.writeInt(1)
            parcel.writeInt(if (p) 1 else 0)
        } ?: parcel.writeInt(0)
        isEmergency?.let { p ->
            parcel.writeInt(1)
            parcel.writeInt(if (p) 1 else 0)
        } ?: parcel.writeInt(0)
        // source needs no marker because writeString handles null itself.
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendPoint> {
        override fun createFromParcel(parcel: Parcel): RecommendPoint {
            return RecommendPoint(parcel)
        }

        override fun newArray(size: Int): Array<RecommendPoint?> {
            return arrayOfNulls(size)
        }
    }
}
