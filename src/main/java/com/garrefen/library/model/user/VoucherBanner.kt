/*
 * Holds a voucher banner that Gson maps from snake_case JSON keys, with Vietnamese and English
 * text whose getters pick a language on each read through DisplayUtils.isVietnamese(). It also
 * picks a text color resource that contrasts with the banner's color string. It builds a query
 * fragment that repeats delivery_type. It is Parcelable through writeToParcel and CREATOR, which
 * must keep the same field order.
 */
package com.garrefen.library.model.user

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.core.graphics.ColorUtils
import com.garrefen.library.R
import com.google.gson.annotations.SerializedName
import app.util.DisplayUtils

@Keep
data class VoucherBanner(
    @SerializedName("title_vi_vn")
    var titleVi: String? = "",
    @SerializedName("title_en_us")
    var titleEn: String? = "",
    @SerializedName("description_vi_vn")
    var descriptionVi: String? = "",
    @SerializedName("description_en_us")
    var descriptionEn: String? = "",
    @SerializedName("button_vi_vn")
    var buttonVi: String? = "",
    @SerializedName("button_en_us")
    var buttonEn: String? = "",
    @SerializedName("deep_link")
    var deepLink: String? = "",
    @SerializedName("order")
    var order: Int? = 0,
    @SerializedName("enable")
    var enable: Boolean? = true,
    @SerializedName("background_image_url")
    var backgroundUrl: String?,
    @SerializedName("icon_image_url")
    var iconUrl: String?,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("delivery_type")
    var deliveryTypes: List<String>? = null,
) : Parcelable {
    /**
     * Declared in the body, so it is not written to the Parcel (a banner rebuilt by CREATOR has
     * null here) and not part of data-class equals, hashCode or copy; the same holds for iconRes.
     */
    var backgroundRes: Int? = null

    var iconRes: Int? = null

    /**
     * Joins deliveryTypes with "&delivery_type=" for use as repeated query parameters.
     */
    fun deliveryTypesAsParam(): String {
        val result = StringBuilder()

        deliveryTypes?.forEach { deliveryType ->
            if (result.isNotEmpty()) {
                // The separator goes only between values, so ["a","b"] gives "a&delivery_type=b";
                // the caller supplies the first key. A null or empty list gives "".
                result.append("&delivery_type=")
            }
            result.append(deliveryType)
        }

        return result.toString()
    }

    val button: String?
        get() = if (DisplayUtils.isVietnamese()) buttonVi else buttonEn

    val description: String?
        get() = if (DisplayUtils.isVietnamese()) descriptionVi else descriptionEn

    val title: String?
        get() = if (DisplayUtils.isVietnamese()) titleVi else titleEn

    fun getContrastingColor(): Int {
        // Whitespace-only input becomes null, so it takes the black fallback instead of reaching
        // parseColor.
        val trimmed = color?.trim()?.ifEmpty { null }
        if (trimmed.isNullOrEmpty()) return R.color.neutral_black
        // Returns a color resource ID, not a color int, so callers must resolve it.
        return try {
            // Color.parseColor throws IllegalArgumentException for text it can't parse, such as
            // "red1" or "#12"; the catch maps that to black.
            val parsed = Color.parseColor(trimmed)
            if (isDark(parsed)) R.color.white else R.color.neutral_black
        } catch (_: Exception) {
            R.color.neutral_black
        }
    }

    // Check if color is dark
    fun isDark(colorInt: Int): Boolean {
        // calculateLuminance returns 0..1: #000000 gives 0 (dark, white text) and #FFFFFF gives 1
        // (black text).
        return ColorUtils.calculateLuminance(colorInt) < 0.5
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(titleVi)
        out.writeString(titleEn)
        out.writeString(descriptionVi)
        out.writeString(descriptionEn)
        out.writeString(buttonVi)
        out.writeString(buttonEn)
        out.writeString(deepLink)
        // A nullable Int is written as a presence flag, 0 for null, or 1 followed by the value, so
        // null and 0 stay distinct.
        val order = this.order
        if (order == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(order)
        }
        val enable = this.enable
        if (enable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The same flag scheme stores a three-state Boolean: flag 0 means null, otherwise 1 or
            // 0 follows.
            out.writeInt(if (enable) 1 else 0)
        }
        out.writeString(backgroundUrl)
        out.writeString(iconUrl)
        out.writeString(type)
        out.writeString(color)
        // A null list is written so that createStringArrayList reads it back as null.
        out.writeStringList(deliveryTypes)
    }

    companion object {
        const val SERVICE_LIST: String = "SERVICE_LIST"
        const val BANNER: String = "BANNER"
        @JvmField val CREATOR: Parcelable.Creator<VoucherBanner> = object : Parcelable.Creator<VoucherBanner> {
            // Reads must follow writeToParcel's order exactly; reordering either side shifts every
            // later field.
            override fun createFromParcel(parcel: Parcel): VoucherBanner {
                val titleVi = parcel.readString()
                val titleEn = parcel.readString()
                val descriptionVi = parcel.readString()
                val descriptionEn = parcel.readString()
                val buttonVi = parcel.readString()
                val buttonEn = parcel.readString()
                val deepLink = parcel.readString()
                // The flag is read first, and the value is read only when the flag is nonzero,
                // matching the optional second writeInt.
                val order = if (parcel.readInt() == 0) null else parcel.readInt()
                val enable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val backgroundUrl = parcel.readString()
                val iconUrl = parcel.readString()
                val type = parcel.readString()
                val color = parcel.readString()
                val deliveryTypes = parcel.createStringArrayList()

                return VoucherBanner(
                    titleVi = titleVi,
                    titleEn = titleEn,
                    descriptionVi = descriptionVi,
                    descriptionEn = descriptionEn,
                    buttonVi = buttonVi,
                    buttonEn = buttonEn,
                    deepLink = deepLink,
                    order = order,
                    enable = enable,
                    backgroundUrl = backgroundUrl,
                    iconUrl = iconUrl,
                    type = type,
                    color = color,
                    deliveryTypes = deliveryTypes
                )
            }

            override fun newArray(size: Int): Array<VoucherBanner?> {
                return arrayOfNulls(size)
            }
        }
    }
}
