/*
 * Holds a fee estimate response that Gson fills from the service_id, data and error keys, and
 * passes it between Android components as a Parcelable. writeToParcel and createFromParcel must
 * keep the same order: the string, then the nested parcelable, then an int flag. The error follows
 * the flag only when the flag is nonzero.
 */
package com.garrefen.usercore.api.response

import android.os.Parcel
import android.os.Parcelable
import com.garrefen.library.model.EstimateFeeDetail
import com.google.gson.annotations.SerializedName

data class EstimateFeeResponse(
    @SerializedName("service_id") var serviceId: String? = null,
    @SerializedName("data") var feeDetail: EstimateFeeDetail? = null,
    @SerializedName("error") var error: ErrorResponse? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EstimateFeeResponse> {
        override fun createFromParcel(parcel: Parcel): EstimateFeeResponse {
            return EstimateFeeResponse(
                parcel.readString(),
                parcel.readParcelable(EstimateFeeResponse::class.java.classLoader),
                parcel.run {
                    // Reads the presence flag that writeToParcel writes. A 0 means no error bytes
                    // follow, so reading stops here rather than consuming data that is not there.
                    if (readInt() == 0) null
                    else ErrorResponse.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<EstimateFeeResponse?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceId)
        parcel.writeParcelable(feeDetail, flags)
        // Presence flag precedes the optional error
        val error = this.error
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            error.writeToParcel(parcel, flags)
        }
    }
}
