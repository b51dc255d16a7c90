/*
 * Holds optional business details for a user as nullable strings, which Gson maps to snake_case
 * JSON keys, and lets the object be passed between Android components as a Parcelable.
 * writeToParcel writes the six strings in declaration order, and CREATOR reads them back by
 * position in that same order, so both sides must change together.
 */
package app.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserExtraBody(
        @SerializedName("online_store_url")
        val onlineStoreUrl: String? = null,
        @SerializedName("business_tax_id")
        val businessTaxId: String? = null,
        @SerializedName("store_image_url")
        val storeImageUrl: String? = null,
        @SerializedName("business_license_front_image_url")
        val businessLicenseFrontImageUrl: String? = null,
        @SerializedName("business_license_back_image_url")
        val businessLicenseBackImageUrl: String? = null,
        @SerializedName("user_type")
        val userType: String? = null) : Parcelable {
    /**
     * This order is the parcel format, and a null written here is read back as null, so absent
     * fields survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(onlineStoreUrl)
        parcel.writeString(businessTaxId)
        parcel.writeString(storeImageUrl)
        parcel.writeString(businessLicenseFrontImageUrl)
        parcel.writeString(businessLicenseBackImageUrl)
        parcel.writeString(userType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserExtraBody> = object : Parcelable.Creator<UserExtraBody> {
            override fun createFromParcel(parcel: Parcel): UserExtraBody {
                // Arguments fill constructor parameters by position, matching the write order;
                // adding or reordering a property on one side only shifts every later value into
                // the wrong field.
                return UserExtraBody(parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<UserExtraBody?> {
                return arrayOfNulls(size)
            }
        }
    }
}
