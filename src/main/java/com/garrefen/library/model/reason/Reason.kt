/*
 * Models a reason record that Gson fills from JSON keys, with Vietnamese and English texts,
 * requirement tags and quick actions. It can be passed between Android components through a
 * hand-written Parcelable. The localized getters return the Vietnamese text only when the locale
 * language is "vi" and that text is not blank; otherwise they fall back to English, then to an
 * empty string. The require helpers look up ReasonRequireType values in the requires list.
 * writeToParcel and createFromParcel must keep the same field order and layout.
 */
package com.garrefen.library.model.reason

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class Reason(
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("reason_type")
    val reasonType: String,
    @SerializedName("group_of_reasons")
    val groupOfReasons: String? = null,
    @SerializedName("group_vi")
    val groupVi: String = "",
    @SerializedName("group_en")
    val groupEn: String = "",
    @SerializedName("title_vi")
    val titleVi: String = "",
    @SerializedName("title_en")
    val titleEn: String,
    @SerializedName("description_vi")
    val descriptionVi: String = "",
    @SerializedName("description_en")
    val descriptionEn: String = "",
    @SerializedName("user_type")
    val userType: String? = null,
    @SerializedName("app_type")
    val appType: String? = null,
    @SerializedName("requires")
    var requires: List<String>? = null,
    @SerializedName("delivery_type")
    var deliveryType: List<String>? = null,
    @SerializedName("group_star")
    var groupStar: List<Int>? = null,
    @SerializedName("code")
    var code: String? = null,

    @SerializedName("quick_actions")
    var quickActions: List<QuickAction>? = null,
) : Parcelable {
    /**
     * Declared in the body, so it is never parceled and is left out of equals and hashCode; after
     * a parcel round trip it is back to false.
     */
    var isSelected = false

    /**
     * Returns null when quickActions is null, empty, or has no action whose enable is true.
     */
    fun firstEnableActionOrNull(): QuickAction? {
        return quickActions?.firstOrNull { it.enable }
    }


    /**
     * Example: Locale("vi") with titleVi "" and titleEn "Late" gives "Late"; a non-vi locale
     * ignores titleVi, so a blank titleEn gives "".
     */
    fun getTitle(locale: Locale = Locale.getDefault()): String =
            if (locale.language.lowercase() == "vi" && titleVi.isNotBlank()) titleVi
            else if (titleEn.isNotBlank()) titleEn
            else ""

    fun getDescription(locale: Locale = Locale.getDefault()): String =
            if (locale.language.lowercase() == "vi" && descriptionVi.isNotBlank()) descriptionVi
            else if (descriptionEn.isNotBlank()) descriptionEn
            else ""

    fun getGroupTitle(locale: Locale = Locale.getDefault()): String =
            if (locale.language.lowercase() == "vi" && groupVi.isNotBlank()) groupVi
            else if (groupEn.isNotBlank()) groupEn
            else ""

    /**
     * True for a null or empty list; a list holding only unrecognized tags gives false here and
     * false from every require helper below.
     */
    fun requireNone() = requires == null || (requires != null && requires!!.isEmpty())

    /**
     * Each helper is an exact, case-sensitive match on the enum constant's value string, and gives
     * false when requires is null.
     */
    fun requirePhoto() =
        requires != null && requires!!.contains(ReasonRequireType.TYPE_PHOTO.value)

    fun requireUpload() =
        requires != null && requires!!.contains(ReasonRequireType.TYPE_UPLOAD.value)

    fun requireTime() =
        requires != null && requires!!.contains(ReasonRequireType.TYPE_INPUT_TIME.value)

    fun requireLocation() =
        requires != null && requires!!.contains(ReasonRequireType.TYPE_LOCATION.value)

    fun requireInputDesc() =
        requires != null && requires!!.contains(ReasonRequireType.TYPE_INPUT_DESCRIPTION.value)

    fun requireInputFee() =
        requires != null && requires!!.contains(ReasonRequireType.TYPE_INPUT_CORRECT_FEE.value)

    fun requireConfirmation() =
        requires != null && requires!!.contains(ReasonRequireType.TYPE_CONFIRMATION.value)

    fun requireInputDestination() =
        requires != null && requires!!.contains(ReasonRequireType.TYPE_INPUT_INCORRECT_DESTINATION.value)

    fun requireInputHour() =
        requires != null && requires!!.contains(ReasonRequireType.TYPE_INPUT_HOUR.value)

    fun requireInputBulkyPackage() =
        requires != null && requires!!.contains(ReasonRequireType.TYPE_INPUT_BULKY_PACKAGE.value)

    /**
     * Body state like isSelected: not parceled, hashed or compared, and shown by toString only
     * when input_description is required.
     */
    var comment: String? = null

    /**
     * Matches the exact uppercase string "RIDE"; a null deliveryType gives false.
     */
    fun isRide() = deliveryType?.contains("RIDE") ?: false

    override fun describeContents(): Int = 0

    /**
     * Writes fields in constructor order. The string lists use Parcel's own null marker, while
     * groupStar and quickActions are written as a 1/0 presence flag followed by a size and the
     * elements.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(reasonType)
            writeString(groupOfReasons)
            writeString(groupVi)
            writeString(groupEn)
            writeString(titleVi)
            writeString(titleEn)
            writeString(descriptionVi)
            writeString(descriptionEn)
            writeString(userType)
            writeString(appType)
            writeStringList(requires)
            writeStringList(deliveryType)
            // Example: [3, 5] writes 1, 2, 3, 5; null writes only 0.
            groupStar?.let {
                writeInt(1)
                writeInt(it.size)
                it.toIntArray().forEach { writeInt(it) }
            } ?: writeInt(0)
            writeString(code)

            // Each QuickAction writes its own data after the count, and createFromParcel reads
            // them back one by one in the same order.
            quickActions?.let { quickActions ->
                writeInt(1)
                writeInt(quickActions.size)
                quickActions.forEach {
                    it.writeToParcel(parcel, flags)
                }
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Reason> {
        override fun createFromParcel(parcel: Parcel): Reason {
            return with(parcel) {
                // Positional arguments follow the write order. Non-null string fields use !!, so a
                // parcel with null in those slots throws a NullPointerException.
                Reason(
                    readString()!!,
                    readString()!!,
                    readString(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString(),
                    readString(),
                    createStringArrayList(),
                    createStringArrayList(),
                    if (readInt() == 0) null else ArrayList<Int>().apply {
                        // The size is read only after a non-zero presence flag, matching the flag,
                        // size, values layout above.
                        val size = readInt()
                        for (i in 0 until size) {
                            add(readInt())
                        }
                    },
                    readString(),
                    //quickActions
                    if (readInt() != 0) ((0 until readInt()).map {
                        QuickAction.CREATOR.createFromParcel(parcel)
                    }.toMutableList()) else null
                )
            }
        }

        /**
         * Array factory required by Parcelable.Creator; every slot starts null.
         */
        override fun newArray(size: Int): Array<Reason?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Builds titleEn, plus ", comment" when input_description is required; for example, title
     * "Other" with a null comment gives "Other, null".
     */
    override fun toString(): String {
        val text: String =
           if (requires?.contains(ReasonRequireType.TYPE_INPUT_DESCRIPTION.value) == true) ", $comment"
            else ""

        return "$titleEn$text"
    }

    /**
     * Combines every constructor property with multiplier 31, null counting as 0, and uses the
     * same properties as equals, so equal reasons hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + reasonType.hashCode()
        result = 31 * result + (groupOfReasons?.hashCode() ?: 0)
        result = 31 * result + groupVi.hashCode()
        result = 31 * result + groupEn.hashCode()
        result = 31 * result + titleVi.hashCode()
        result = 31 * result + titleEn.hashCode()
        result = 31 * result + descriptionVi.hashCode()
        result = 31 * result + descriptionEn.hashCode()
        result = 31 * result + (userType?.hashCode() ?: 0)
        result = 31 * result + (appType?.hashCode() ?: 0)
        result = 31 * result + (requires?.hashCode() ?: 0)
        result = 31 * result + (deliveryType?.hashCode() ?: 0)
        result = 31 * result + (groupStar?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (quickActions?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares all constructor properties; reasons that differ only in isSelected or comment are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Reason) return false

        if (id != other.id) return false
        if (reasonType != other.reasonType) return false
        if (groupOfReasons != other.groupOfReasons) return false
        if (groupVi != other.groupVi) return false
        if (groupEn != other.groupEn) return false
        if (titleVi != other.titleVi) return false
        if (titleEn != other.titleEn) return false
        if (descriptionVi != other.descriptionVi) return false
        if (descriptionEn != other.descriptionEn) return false
        if (userType != other.userType) return false
        if (appType != other.appType) return false
        if (requires != other.requires) return false
        if (deliveryType != other.deliveryType) return false
        if (groupStar != other.groupStar) return false
        if (code != other.code) return false
        if (quickActions != other.quickActions) return false

        return true
    }
}
