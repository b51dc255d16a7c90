/*
 * Holds a campaign message with a clicked flag and an optional JSON payload, and parcels the id,
 * the campaign id and the clicked flag.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

data class PromotionalMessage(val id: Long, val campaignId: String, var isClicked: Boolean, val payload: JSONObject?) : Parcelable {
    /**
     * The payload is not read from the parcel, so a restored message always has a null payload,
     * and a null campaignId string becomes empty.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString() ?: "",
            parcel.readByte() != 0.toByte(),
            null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(campaignId)
        parcel.writeByte(if (isClicked) 1.toByte() else 0.toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionalMessage> {
        override fun createFromParcel(parcel: Parcel): PromotionalMessage {
            return PromotionalMessage(parcel)
        }

        override fun newArray(size: Int): Array<PromotionalMessage?> {
            return arrayOfNulls(size)
        }
    }
}
