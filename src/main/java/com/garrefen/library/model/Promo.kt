/*
 * Holds a promotion parsed from JSON by Gson, with the SerializedName annotations mapping API keys
 * to properties, and carries it between Android components as a Parcelable. Locale accessors
 * return the Vietnamese or English text depending on DisplayUtils.isVietnamese(). writeToParcel
 * and CREATOR.createFromParcel must read and write fields in the same order. Each nullable number
 * or boolean is preceded by an int flag, 0 for null and 1 for present.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.util.DisplayUtils

data class Promo(
    @SerializedName("_id") 
    var id: String,
    var type: String,
    var value: Double,
    @SerializedName("content_vi_vn") 
    val contentVi: String?,
    @SerializedName("content_en_us") 
    val contentEn: String?,
    @SerializedName("image_url") 
    val imageUrl: String?,
    @SerializedName("description") 
    var description: String?,
    @SerializedName("description_vi_vn") 
    var descriptionVi: String?,
    @SerializedName("start_time") 
    var startTime: Double?,
    @SerializedName("end_time") 
    var endTime: Double?,
    @SerializedName("remaining_use") 
    var remainingUse: Double? = 0.0,
    @SerializedName("is_html_content") 
    var isHtmlContent: Boolean?,
    @SerializedName("valid")
    val valid: Boolean? = true,
) : Parcelable {

    /**
     * Returns descriptionVi for Vietnamese and description otherwise; either can be null.
     */
    fun getLocaleDescription() = if (DisplayUtils.isVietnamese()) descriptionVi else description
    
    val localeContent
        get() = if (DisplayUtils.isVietnamese()) contentVi else contentEn

    /**
     * A missing valid flag counts as valid, so only an explicit false returns false.
     */
    fun isValid(): Boolean = valid == null || valid == true

    /**
     * The field order here must match createFromParcel exactly, so a new field has to be added in
     * both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeDouble(value)
        parcel.writeString(contentVi)
        parcel.writeString(contentEn)
        parcel.writeString(imageUrl)
        parcel.writeString(description)
        parcel.writeString(descriptionVi)
        
        // For example, a startTime of 1.5E9 is written as int 1 followed by double 1.5E9, while
        // null is written as a lone 0.
        if (startTime == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(startTime!!)
        }

        if (endTime == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(endTime!!)
        }

        if (remainingUse == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(remainingUse!!)
        }

        if (isHtmlContent == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The boolean is stored as int 1 or 0 after its presence flag, so it takes two ints in
            // total.
            parcel.writeInt(if (isHtmlContent!!) 1 else 0)
        }

        if (valid == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (valid!!) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Promo> {
        /**
         * Every argument is passed explicitly, so the defaults for remainingUse and valid never
         * apply here, and a null written out is read back as null.
         */
        override fun createFromParcel(parcel: Parcel) = Promo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(), 
            if (parcel.readInt() == 0) null else parcel.readDouble(), 
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<Promo>(size)
    }
}
