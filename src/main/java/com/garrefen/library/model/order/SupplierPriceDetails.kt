/*
 * Holds optional supplier price amounts and a list of fee section details, which Gson reads from a
 * details key, and parcels every field by hand. Each nullable field is written as an int flag, 0
 * for null or 1 followed by the value. The Parcel constructor reads each flag and then each value
 * in the same field order. The list puts its size after the flag and then writes each element's
 * own record.
 */
package com.garrefen.library.model.order

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SupplierPriceDetails(
        val payByCash: Double? = null,
        val payByBalance: Double? = null,
        val actualReceivedAmount: Double? = null,
        val subtotalPrices: Double? = null,
        val totalPrices: Double? = null,
        @SerializedName("details")
        val feeSectionDetails: List<FeeSectionDetail>? = null
): Parcelable {
    /**
     * Each argument reads a flag and then an optional value, so payByCash 12.5 comes back from the
     * pair 1, 12.5, while a null field has only a 0 to read.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if(parcel.readInt() == 0) null else {
                // With two details the stream holds 1, then 2, then two FeeSectionDetail records,
                // each rebuilt by the creator that parcelableCreator returns for that type.
                parcel.readInt().let {size ->
                    ArrayList<FeeSectionDetail>(size).apply {
                        repeat(size) {
                            this.add(parcelableCreator<FeeSectionDetail>().createFromParcel(parcel))
                        }
                    }
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        if (payByCash == null) writeInt(0) else {
            writeInt(1)
            writeDouble(payByCash)
        }
        if (payByBalance == null) writeInt(0) else {
            writeInt(1)
            writeDouble(payByBalance)
        }
        if (actualReceivedAmount == null) writeInt(0) else {
            writeInt(1)
            writeDouble(actualReceivedAmount)
        }
        if (subtotalPrices == null) writeInt(0) else {
            writeInt(1)
            writeDouble(subtotalPrices)
        }
        if (totalPrices == null) writeInt(0) else {
            writeInt(1)
            writeDouble(totalPrices)
        }
        // A null list writes only 0, but an empty list writes 1 and then 0, so the reader gives
        // back an empty list and not null.
        if (feeSectionDetails == null) writeInt(0) else {
            writeInt(1)
            writeInt(feeSectionDetails.size)
            feeSectionDetails.forEach {it.writeToParcel(this, flags)}
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SupplierPriceDetails> {
        override fun createFromParcel(parcel: Parcel): SupplierPriceDetails {
            return SupplierPriceDetails(parcel)
        }

        override fun newArray(size: Int): Array<SupplierPriceDetails?> {
            return arrayOfNulls(size)
        }
    }
}
