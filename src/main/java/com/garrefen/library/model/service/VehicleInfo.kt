/*
 * Holds a vehicle's images, size, weight, optional box volume and texts in Vietnamese and English,
 * with Gson field names for the JSON keys, and passes it between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in the same order.
 * The locale getters return the Vietnamese text when the language is "vi" and that text is
 * present. Otherwise they return the English text, or an empty string if that is missing too.
 */
package com.garrefen.library.model.service

import android.os.Parcel
import android.os.Parcelable
import app.extensions.isNotNullOrEmpty
import app.extensions.orEmpty
import app.util.NumberFormatter
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class VehicleInfo(
    var image: String? = null,
    var images: List<String>? = null,
    var length: Double = 0.0,
    var width: Double = 0.0,
    var height: Double = 0.0,
    var weight: Double = 0.0,
    @SerializedName("box_volume")
    var boxVolume: Double? = 0.0,
    var descriptionViVN: String,
    var descriptionEnUs: String,
    @SerializedName("short_intro_vi")
    var shortIntroVi : String? = "",
    @SerializedName("short_intro_en")
    var shortIntroEn: String? = "",
    @SerializedName("short_description_vi")
    var shortDescriptionVi: String? = "",
    @SerializedName("short_description_en")
    var shortDescriptionEn: String? = "",
    @SerializedName("fee_description")
    var feeDescription: String? = "",
    @SerializedName("cod_description")
    var codDescription: String? = "",
    @SerializedName("truck_ban_description")
    var truckBanDescription: String? = "",
    @SerializedName("image_url")
    var imageUrl: String? = "",
) : Parcelable {

    /**
     * Uses the locale passed in, while shortDescription and shortIntro read Locale.getDefault() on
     * each access. For example, with locale "vi" and a descriptionViVN of only spaces, the blank
     * check falls through and descriptionEnUs is returned.
     */
    fun getDescriptionBaseOnLocale(locale: Locale): String {
        return when {
            locale.language.lowercase() == "vi" && !descriptionViVN.isNullOrBlank() -> {
                descriptionViVN
            }
            !descriptionEnUs.isNullOrBlank() -> {
                descriptionEnUs
            }
            else -> {
                ""
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeStringList(images)
        parcel.writeDouble(length)
        parcel.writeDouble(width)
        parcel.writeDouble(height)
        parcel.writeDouble(weight)
        // presence flag, followed by the value only when it is set
        val boxVolume = this.boxVolume
        // Writes 1 when boxVolume is set and 0 when it is null. The reader reads this int first
        // and reads the double only when the int is non-zero, so both sides must change together.
        parcel.writeInt( boxVolume?.let { 1 } ?:0)
        if (boxVolume != null) {
            parcel.writeDouble(boxVolume)
        }
        // createFromParcel applies !! to both descriptions, so these two positions must hold
        // non-null strings.
        parcel.writeString(descriptionViVN)
        parcel.writeString(descriptionEnUs)
        parcel.writeString(shortIntroVi)
        parcel.writeString(shortIntroEn)
        parcel.writeString(shortDescriptionVi)
        parcel.writeString(shortDescriptionEn)
        parcel.writeString(feeDescription)
        parcel.writeString(codDescription)
        parcel.writeString(truckBanDescription)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Joins the formatted length, width and height with "x", in that order, and appends "m".
     */
    val dimension: String get() = "${NumberFormatter.instance.formatSmart(length)}x${NumberFormatter.instance.formatSmart(width)}x${NumberFormatter.instance.formatSmart(height)}${"m"}"
    val vehicleWeight: String get() = "${NumberFormatter.instance.formatSmart(weight)}${"kg"}"

    /**
     * Checks the Vietnamese text with isNotNullOrEmpty rather than a blank check.
     */
    val shortDescription: String
        get() = if(Locale.getDefault().language.lowercase() == "vi" && shortDescriptionVi.isNotNullOrEmpty()) shortDescriptionVi.orEmpty() else if (shortDescriptionEn.isNotNullOrEmpty())
            shortDescriptionEn.orEmpty()
        else
            ""

    val shortIntro: String
        get() = if(Locale.getDefault().language.lowercase() == "vi" && shortIntroVi.isNotNullOrEmpty()) shortIntroVi.orEmpty()
        else if (shortIntroEn.isNotNullOrEmpty())
            shortIntroEn.orEmpty()
        else
            ""

    class Creator : Parcelable.Creator<VehicleInfo> {
        override fun createFromParcel(parcel: Parcel): VehicleInfo {
            // Arguments are read in exactly the order writeToParcel writes them. A zero flag gives
            // a null boxVolume without reading a double.
            return VehicleInfo(
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VehicleInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleInfo> = Creator()
    }
}
