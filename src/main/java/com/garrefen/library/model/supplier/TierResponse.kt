/*
 * Carries tier text and links mapped by Gson from snake_case JSON, picks Vietnamese or default
 * text by language code, and parcels itself field by field, delegating both TierList values to
 * TierList's own parceling.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TierResponse(
    @SerializedName("des")
    val des: String,
    @SerializedName("des_vi_vn")
    val desVi: String,
    @SerializedName("hyper_link")
    val hyperLink: String,
    @SerializedName("motobike")
    val motobike: TierList,
    @SerializedName("other")
    val other: TierList,
    @SerializedName("name_hyper_link")
    val nameHyperLink: String,
    @SerializedName("name_hyper_link_vi_vn")
    val nameHyperLinkVi: String
) : Parcelable {

    /**
     * Only the exact string "vi" picks the Vietnamese text; "vi-VN", "VI" or anything else returns
     * des.
     */
    fun localeDes(language: String): String =
        if ("vi" == language) desVi else des

    fun localeNameHyperLink(language: String): String =
        if ("vi" == language) nameHyperLinkVi else nameHyperLink

    /**
     * Fields are written in constructor order, and createFromParcel reads them in that same order;
     * reordering either side misreads every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(des)
        parcel.writeString(desVi)
        parcel.writeString(hyperLink)
        // The nested lists are written inline with no null marker, so TierList.CREATOR must
        // consume exactly what this writes.
        motobike.writeToParcel(parcel, flags)
        other.writeToParcel(parcel, flags)
        parcel.writeString(nameHyperLink)
        parcel.writeString(nameHyperLinkVi)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TierResponse> {
        override fun createFromParcel(parcel: Parcel): TierResponse {
            // Each readString()!! throws NullPointerException if that slot holds null.
            return TierResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                TierList.CREATOR.createFromParcel(parcel),
                TierList.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TierResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TierResponse> = Creator()
    }
}
