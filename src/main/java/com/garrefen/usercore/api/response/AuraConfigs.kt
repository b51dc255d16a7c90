/*
 * Gson-mapped pair of optional LocaleConfigs values that also implements Parcelable by hand.
 * writeToParcel puts a 0/1 presence flag before each field. CREATOR.createFromParcel reads the
 * flags back in the same order and hands each present field to LocaleConfigs' own parcel code.
 */
package com.garrefen.usercore.api.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AuraConfigs(
    @SerializedName("banner_image")
    var bannerImage: LocaleConfigs? = null,
    @SerializedName("redirect_url")
    var redirectUrl: LocaleConfigs? = null
) : Parcelable {
    @SuppressLint("ParcelCreator")
    override fun describeContents(): Int {
        return 0
    }

    @SuppressLint("ParcelCreator")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag must come directly before its nested data so the reader knows whether to parse
        // it. For example, a null banner with a set URL writes 0, then 1, then the URL's
        // LocaleConfigs data.
        if (bannerImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bannerImage!!.writeToParcel(parcel, flags)
        }
        if (redirectUrl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            redirectUrl!!.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AuraConfigs> {
        override fun createFromParcel(parcel: Parcel): AuraConfigs {
            // These reads must stay in write order: banner flag, banner data, URL flag, URL data.
            val bannerImage = if (parcel.readInt() == 0) null else LocaleConfigs.createFromParcel(parcel)
            val redirectUrl = if (parcel.readInt() == 0) null else LocaleConfigs.createFromParcel(parcel)
            return AuraConfigs(bannerImage, redirectUrl)
        }

        override fun newArray(size: Int): Array<AuraConfigs?> {
            return arrayOfNulls(size)
        }

    }
}
