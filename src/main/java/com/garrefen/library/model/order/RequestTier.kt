/*
 * Holds one selectable request option as received in JSON through Gson field names, with
 * Vietnamese and English variants of each text and the user's choice in selectedPathIndexes and
 * selectedValue. The localized accessors pick the Vietnamese or English field from
 * DisplayUtils.isVietnamese() at call time. To pass it between Android components, writeToParcel
 * writes the fields in a fixed order and Creator.createFromParcel reads them back in that same
 * order. Nullable Boolean, Double and list fields carry a leading presence int so that null
 * survives the round trip.
 */
package com.garrefen.library.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.util.DisplayUtils

data class RequestTier(
    @SerializedName("code") var code: String? = "",
    @SerializedName("name_vi_vn") var nameViVn: String? = "",
    @SerializedName("name_en_us") var nameEnUs: String? = "",
    @SerializedName("short_name_vi_vn") var shortNameViVn: String? = null,
    @SerializedName("short_name_en_us") var shortNameEnUs: String? = null,
    @SerializedName("selectable") var selectable: Boolean? = true,
    @SerializedName("price") var price: Double? = 0.0,
    @SerializedName("description_vi_vn") var descriptionViVn: String? = "",
    @SerializedName("description_en_us") var descriptionEnUs: String? = "",
    @SerializedName("img_url") var imgUrl: String? = null,
    @SerializedName("warning_message") var warningMessage: String? = "",
    @SerializedName("price_description_vi_vn") var priceDescriptionViVn: String? = "",
    @SerializedName("price_description_en_us") var priceDescriptionEnUs: String? = "",
    @SerializedName("need_user_input") var needUserInput: Boolean = false,
    @SerializedName("type") var type: String? = null,
    @SerializedName("values") var values: List<RequestOptionValue>? = null,
    @SerializedName("path_indexes") var selectedPathIndexes: Set<Int> = setOf(),
    @SerializedName("selected_value") var selectedValue: String? = null
) : Parcelable {

    /**
     * Declared outside the constructor, so writeToParcel never writes it and it comes back null
     * after a parcel round trip; the generated equals, hashCode and copy also ignore it.
     */
    var optionText : String? = null

    // Localized texts: Vietnamese when the app language is Vietnamese, English otherwise.
    fun description(): String? = if (DisplayUtils.isVietnamese()) descriptionViVn else  descriptionEnUs

    fun name(): String? = if (DisplayUtils.isVietnamese()) nameViVn else  nameEnUs

    fun priceDescription(): String? = if (DisplayUtils.isVietnamese()) priceDescriptionViVn else  priceDescriptionEnUs

    fun shortName(): String? = if (DisplayUtils.isVietnamese()) shortNameViVn else  shortNameEnUs

    class Creator : Parcelable.Creator<RequestTier> {
        /**
         * Reads must mirror writeToParcel field by field; adding or reordering a field on one side
         * alone shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel): RequestTier {
            val code = parcel.readString()
            val nameViVn = parcel.readString()
            val nameEnUs = parcel.readString()
            val shortNameViVn = parcel.readString()
            val shortNameEnUs = parcel.readString()
            // The first int is the presence flag, with 0 meaning null; otherwise the second int
            // holds the value, so true arrives as 1 then 1 and null arrives as a lone 0.
            val selectable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val price = if (parcel.readInt() == 0) null else parcel.readDouble()
            val descriptionViVn = parcel.readString()
            val descriptionEnUs = parcel.readString()
            val imgUrl = parcel.readString()
            val warningMessage = parcel.readString()
            val priceDescriptionViVn = parcel.readString()
            val priceDescriptionEnUs = parcel.readString()
            // This field is non-null, so it is a single int with no presence flag.
            val needUserInput = parcel.readInt() != 0
            val type = parcel.readString()
            val values: ArrayList<RequestOptionValue>?
            if (parcel.readInt() == 0) {
                values = null
            } else {
                val size = parcel.readInt()
                values = ArrayList(size)
                repeat(size) {
                    values.add(RequestOptionValue.CREATOR.createFromParcel(parcel))
                }
            }
            // There is no presence flag here because the set is never null; LinkedHashSet keeps
            // the indexes in the order they were written.
            val indexCount = parcel.readInt()
            val selectedPathIndexes = LinkedHashSet<Int>(indexCount)
            repeat(indexCount) {
                selectedPathIndexes.add(parcel.readInt())
            }
            val selectedValue = parcel.readString()
            return RequestTier(
                code,
                nameViVn,
                nameEnUs,
                shortNameViVn,
                shortNameEnUs,
                selectable,
                price,
                descriptionViVn,
                descriptionEnUs,
                imgUrl,
                warningMessage,
                priceDescriptionViVn,
                priceDescriptionEnUs,
                needUserInput,
                type,
                values,
                selectedPathIndexes,
                selectedValue
            )
        }

        override fun newArray(size: Int): Array<RequestTier?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestTier> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(nameViVn)
        parcel.writeString(nameEnUs)
        parcel.writeString(shortNameViVn)
        parcel.writeString(shortNameEnUs)
        // Copied to a local so the mutable property can be smart-cast after the null check.
        val selectable = selectable
        if (selectable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (selectable) 1 else 0)
        }
        val price = price
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        parcel.writeString(descriptionViVn)
        parcel.writeString(descriptionEnUs)
        parcel.writeString(imgUrl)
        parcel.writeString(warningMessage)
        parcel.writeString(priceDescriptionViVn)
        parcel.writeString(priceDescriptionEnUs)
        parcel.writeInt(if (needUserInput) 1 else 0)
        parcel.writeString(type)
        val values = values
        if (values == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(values.size)
            for (value in values) {
                value.writeToParcel(parcel, flags)
            }
        }
        // Written as a plain count with no presence flag, matching the read side.
        parcel.writeInt(selectedPathIndexes.size)
        for (index in selectedPathIndexes) {
            parcel.writeInt(index)
        }
        parcel.writeString(selectedValue)
    }

    /**
     * Returning 0 means the parceled data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
