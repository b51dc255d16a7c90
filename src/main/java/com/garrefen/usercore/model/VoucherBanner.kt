/*
 * Holds one banner or service-grid entry, read by Gson from JSON that carries paired Vietnamese
 * and English text, and passed between Android components as a Parcelable. The localized getters
 * choose a language through DisplayUtils.isVietnamese(), and getContrastingColor builds on isDark
 * to choose a text color for the banner's background. writeToParcel and Creator.createFromParcel
 * must list the fields in the same order, since a parcel holds values by position only. The body
 * properties row, col, iconRes and backgroundRes are never parcelled, and the data-class equals,
 * hashCode and copy ignore them.
 */
package com.garrefen.usercore.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.util.DisplayUtils
import com.garrefen.library.R
import com.google.gson.annotations.SerializedName

/**
 * backgroundUrl and iconUrl have no default values, so every direct constructor call must pass
 * them. backgroundUrl also accepts the alternate JSON key "image_link".
 */
@Keep
data class VoucherBanner(
    @SerializedName("title_vi_vn") var titleVi: String? = "",
    @SerializedName("title_en_us") var titleEn: String? = "",
    @SerializedName("description_vi_vn") var descriptionVi: String? = "",
    @SerializedName("description_en_us") var descriptionEn: String? = "",
    @SerializedName("button_vi_vn") var buttonVi: String? = "",
    @SerializedName("button_en_us") var buttonEn: String? = "",
    @SerializedName("deep_link") var deepLink: String? = "",
    @SerializedName("order") var order: Int? = 0,
    @SerializedName("enable") var enable: Boolean? = true,
    @SerializedName(value = "background_image_url", alternate = arrayOf("image_link")) var backgroundUrl: String?,
    @SerializedName("icon_image_url") var iconUrl: String?,
    @SerializedName("type") var type: String? = null,
    @SerializedName("color") var color: String? = null,
    @SerializedName("delivery_type") var deliveryTypes: List<String>? = null,
    @SerializedName("link") var link: String? = "",
    @SerializedName("screen") var screen: String? = "",
    @SerializedName("badge") var badge: String? = "",
    @SerializedName("order_status") var orderStatus: List<String>? = null,
    @SerializedName("device_type") var deviceType: List<String>? = null,
) : Parcelable {
    /** Place in the service grid (row, then column); not written to the parcel either. */
    @SerializedName("row") var row: Int? = null
    @SerializedName("col") var col: Int? = null
    /**
     * Like row and col, these ids sit outside the primary constructor, so a parcel round trip
     * resets them to null.
     */
    var iconRes: Int? = null
    var backgroundRes: Int? = null

    companion object {
        const val BANNER = "BANNER"
        const val SERVICE_LIST = "SERVICE_LIST"
        const val RATING_APP = "RATING_APP"
        const val TYPE_LOYALTY = "LOYALTY"
        const val AURA_BANNER = "AURA_BANNER"
        const val DEVICE_TYPE_ANDROID = "android"

        @JvmField
        val CREATOR: Parcelable.Creator<VoucherBanner> = VoucherBanner.Creator()
    }

    class Creator : Parcelable.Creator<VoucherBanner> {
        // Nullable Int/Boolean are preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel) = VoucherBanner(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.createStringArrayList()
        )

        override fun newArray(size: Int) = arrayOfNulls<VoucherBanner?>(size)
    }

    fun isLoyalty(): Boolean {
        return type == TYPE_LOYALTY
    }

    fun getTitle(): String? {
        // Every locale other than Vietnamese gets the English text, which may be null or empty if
        // the JSON left it out.
        return if (DisplayUtils.isVietnamese()) titleVi else titleEn
    }

    fun getDescription(): String? {
        return if (DisplayUtils.isVietnamese()) descriptionVi else descriptionEn
    }

    fun getButton(): String? {
        return if (DisplayUtils.isVietnamese()) buttonVi else buttonEn
    }

    fun getContrastingColor(): Int {
        // A null, empty or whitespace-only color returns the default dark text color. Trimming
        // lets a value such as " #FFFFFF " parse.
        if (color?.trim().isNullOrEmpty()) return R.color.neutral_black
        try {
            val colorBackground = Color.parseColor(color?.trim())
            // Returns a color resource id, not a color int, so callers must resolve it against a
            // Context.
            return if (isDark(colorBackground)) R.color.white else R.color.neutral_black
        } catch (e: Exception) {
            // Unparseable color string: fall back to the default text color
        }
        return R.color.neutral_black
    }

    fun isDark(color: Int): Boolean {
        val darkThreshold = 0.5
        val red = Color.red(color) / 255.0f
        val green = Color.green(color) / 255.0f
        val blue = Color.blue(color) / 255.0f
        // Weights the channels 0.299, 0.587 and 0.114. Pure red (#FF0000) gives 0.299, which is
        // below 0.5, so it counts as dark and gets white text. #808080 gives about 0.502, so it is
        // not dark and gets black text.
        val brightness = (red * 299 + green * 587 + blue * 114) / 1000
        return brightness < darkThreshold
    }

    fun isRideDeliveryType(): Boolean {
        // The match is exact and case-sensitive, and a null list returns false.
        return deliveryTypes != null && deliveryTypes!!.contains("RIDE")
    }

    fun isDeviceTypeAndroid(): Boolean {
        return deviceType != null && deviceType!!.contains(DEVICE_TYPE_ANDROID)

    }

    fun deliveryTypesAsParam(): String {
        val auraFilterBuilder = StringBuilder()

        // ["CAR","BIKE"] yields "CAR&delivery_type=BIKE". The caller must supply the key for the
        // first value, and a null or empty list yields "".
        deliveryTypes?.forEach {
            if (auraFilterBuilder.isNotEmpty()) {
                auraFilterBuilder.append("&delivery_type=")
            }
            auraFilterBuilder.append(it)
        }
        return auraFilterBuilder.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleVi)
        parcel.writeString(titleEn)
        parcel.writeString(descriptionVi)
        parcel.writeString(descriptionEn)
        parcel.writeString(buttonVi)
        parcel.writeString(buttonEn)
        parcel.writeString(deepLink)
        // The value is preceded by a presence flag, so null and 0 stay distinct after reading.
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order!!)
        }
        if (enable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // enable is stored as 1 or 0, and the reader treats any nonzero value as true.
            parcel.writeInt(if (enable == true) 1 else 0)
        }
        parcel.writeString(backgroundUrl)
        parcel.writeString(iconUrl)
        parcel.writeString(type)
        parcel.writeString(color)
        // A null list is written as a marker that createStringArrayList reads back as null.
        parcel.writeStringList(deliveryTypes)
        parcel.writeString(link)
        parcel.writeString(screen)
        parcel.writeString(badge)
        parcel.writeStringList(orderStatus)
        parcel.writeStringList(deviceType)
    }
}
