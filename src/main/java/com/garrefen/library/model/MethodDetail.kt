/*
 * Holds one payment method's icon URL, title, type, code and optional extra data, filled by Gson
 * from the snake_case JSON keys and carried between Android components as a Parcelable.
 * writeToParcel writes the four strings, then an int flag, then the extra data only when it is
 * present. Creator reads the same sequence back, so the two methods must be changed together.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.garrefen.library.model.payment.PaymentExtraData
import com.google.gson.annotations.SerializedName

data class MethodDetail(
    @SerializedName("icon_url")
    var iconUrl: String? = null,
    @SerializedName("method_title")
    var methodTitle: String? = null,
    @SerializedName("method_type")
    var methodType: String? = null,
    @SerializedName("method_code")
    var methodCode: String? = null,
    @SerializedName("extra_data")
    var paymentExtra: PaymentExtraData? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MethodDetail> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(iconUrl)
            writeString(methodTitle)
            writeString(methodType)
            writeString(methodCode)
            // A presence flag precedes the optional extra data
            val extra = paymentExtra
            // Flag 0 means no extra data was written; Creator checks for 0 before calling
            // PaymentExtraData.CREATOR, so no extra bytes are read when the extra data was null.
            if (extra == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The extra data writes its own fields into the same parcel, directly after flag
                // 1.
                extra.writeToParcel(this, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<MethodDetail> {
        /**
         * The reads follow the write order: iconUrl, methodTitle, methodType, methodCode, then the
         * flag. A null string read goes into a nullable field unchanged.
         */
        override fun createFromParcel(source: Parcel): MethodDetail =
            MethodDetail(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else PaymentExtraData.CREATOR.createFromParcel(source)
            )

        override fun newArray(size: Int): Array<MethodDetail?> = arrayOfNulls(size)
    }
}
