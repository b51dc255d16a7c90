/*
 * Holds incentive and base point values plus a promotion flag, all nullable, mapped from JSON keys
 * by Gson and passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must agree on field order: incentivePoint, point, then isPromoted.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class OrderPoint(
    @SerializedName("incentive_point")
    var incentivePoint: Double? = null,
    @SerializedName("point")
    var point: Double? = null,
    @SerializedName("is_promoted")
    var isPromoted: Boolean? = null
):Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null) {
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them; reordering a field on
     * only one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val incentivePoint = this.incentivePoint
        if (incentivePoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(incentivePoint)
        }
        val point = this.point
        if (point == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(point)
        }
        val isPromoted = this.isPromoted
        if (isPromoted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The boolean follows its presence flag as 1 or 0, so false writes 1 then 0, which the
            // constructor reads back as false rather than null.
            parcel.writeInt(if (isPromoted) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderPoint> {
        override fun createFromParcel(parcel: Parcel): OrderPoint {
            return OrderPoint(parcel)
        }

        override fun newArray(size: Int): Array<OrderPoint?> {
            return arrayOfNulls(size)
        }
    }
}
