/*
 * Holds a service badge's description in two languages and its background and text colours, and
 * passes it between Android components as a Parcelable. Fields are written and read by position in
 * the same order, so writeToParcel and CREATOR must change together.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.util.parseHexColor

@Keep
data class ServiceBadge(
    val descriptionViVn: String? = null,
    val descriptionEnUs: String? = null,
    val backgroundColor: String? = null,
    val textColor: String? = null
) : Parcelable {

    /**
     * Check if badge has valid content
     */
    fun isValid(): Boolean {
        // A badge is valid only with at least one non-empty description and both colour strings
        // present and accepted by parseHexColor. Text with a malformed textColor is rejected.
        return (descriptionViVn?.isNotEmpty() == true || descriptionEnUs?.isNotEmpty() == true) &&
                backgroundColor?.parseHexColor() != null &&
                textColor?.parseHexColor() != null
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(descriptionViVn)
        dest.writeString(descriptionEnUs)
        dest.writeString(backgroundColor)
        dest.writeString(textColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceBadge> = object : Parcelable.Creator<ServiceBadge> {
            override fun createFromParcel(source: Parcel): ServiceBadge {
                return ServiceBadge(
                    descriptionViVn = source.readString(),
                    descriptionEnUs = source.readString(),
                    backgroundColor = source.readString(),
                    textColor = source.readString()
                )
            }

            override fun newArray(size: Int): Array<ServiceBadge?> = arrayOfNulls(size)
        }
    }
}
