/*
 * Holds one vehicle option from a recommendation response: an id, five nullable restriction flags,
 * a fee estimate and an optional error, plus a service provider set after construction.
 * writeToParcel and createFromParcel must handle fields in the same order, since the parcel stores
 * bare values without names. isNotApplicable folds three of those values into one availability
 * check.
 */
package com.garrefen.usercore.api.response

import android.os.Parcel
import android.os.Parcelable
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.ServiceProvider
import com.google.gson.annotations.SerializedName

data class RecommendVehicle(
    @SerializedName("_id") val id: String? = null,
    @SerializedName("is_banned_hours") val isBannedHours: Boolean? = false,
    @SerializedName("is_overweight") val isOverWeight: Boolean? = false,
    @SerializedName("is_over_dimension") val isOverDimension: Boolean? = false,
    @SerializedName("is_over_cod") val isOverCod: Boolean? = false,
    @SerializedName("is_over_drop_off_point") var isOverDropOffPoint: Boolean? = false,
    @SerializedName("data") val data: EstimateFeeDetail? = null,
    @SerializedName("error") val error: ErrorResponse? = null
) : Parcelable {

    /**
     * Not written by writeToParcel, so an instance rebuilt from a parcel always has it null.
     */
    var serviceProvider: ServiceProvider? = null

    /**
     * Only the COD and drop-off-point flags and a present error count here; banned-hours,
     * overweight and over-dimension flags do not, and a null flag counts as false.
     */
    fun isNotApplicable() = isOverCod == true || isOverDropOffPoint == true || error != null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Each nullable Boolean takes 0 for null, or 1 followed by 1 or 0; for example false
        // writes 1,0 while null writes just 0.
        if (isBannedHours == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBannedHours == true) 1 else 0)
        }
        if (isOverWeight == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOverWeight == true) 1 else 0)
        }
        if (isOverDimension == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOverDimension == true) 1 else 0)
        }
        if (isOverCod == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOverCod == true) 1 else 0)
        }
        if (isOverDropOffPoint == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOverDropOffPoint == true) 1 else 0)
        }
        // writeParcelable records the class of data, so readParcelable can rebuild it with the
        // class loader.
        parcel.writeParcelable(data, flags)
        // The error's fields are written inline after a presence int, matching
        // ErrorResponse.CREATOR on the read side.
        if (error == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            error.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendVehicle> {
        override fun createFromParcel(parcel: Parcel): RecommendVehicle {
            // Kotlin evaluates arguments left to right, so each presence readInt runs before its
            // value readInt, in write order.
            return RecommendVehicle(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readParcelable(RecommendVehicle::class.java.classLoader),
                if (parcel.readInt() != 0) ErrorResponse.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<RecommendVehicle?> {
            return arrayOfNulls(size)
        }
    }

}
