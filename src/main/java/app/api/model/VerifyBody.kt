/*
 * Holds a verification request: tokens, user type, store and business-license fields, and an
 * optional list of categories, which Gson serializes under snake_case keys and Android parcels
 * between components. writeToParcel writes nine strings in a fixed order followed by a category
 * block, and CREATOR reads that same sequence back, so any change on one side must be mirrored on
 * the other. categories is the only var, so it can be replaced after construction while the other
 * fields stay fixed.
 */
package app.api.model

import android.os.Parcel
import android.os.Parcelable
import com.garrefen.library.model.user.UserCategories
import com.google.gson.annotations.SerializedName

data class VerifyBody(
        @SerializedName("token")
        val token: String? = null,
        @SerializedName("user_type")
        val userType: String? = null,
        @SerializedName("facebook_token")
        val facebookToken: String? = null,
        @SerializedName("facebook_page_token")
        val facebookPageToken: String? = null,
        @SerializedName("store_image_url")
        val storeImageUrl: String? = null,
        @SerializedName("online_store_url")
        val onlineStoreUrl: String? = null,
        @SerializedName("business_tax_id")
        val businessTaxId: String? = null,
        @SerializedName("business_license_front_image_url")
        val businessLicenseFrontImageUrl: String? = null,
        @SerializedName("business_license_back_image_url")
        val businessLicenseBackImageUrl: String? = null,
        @SerializedName("categories")
        var categories: List<UserCategories>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(userType)
        parcel.writeString(facebookToken)
        parcel.writeString(facebookPageToken)
        parcel.writeString(storeImageUrl)
        parcel.writeString(onlineStoreUrl)
        parcel.writeString(businessTaxId)
        parcel.writeString(businessLicenseFrontImageUrl)
        parcel.writeString(businessLicenseBackImageUrl)
        // Presence flag, then the size and each category
        val list = categories
        // The flag keeps null apart from empty: a null list writes only 0, while an empty list
        // writes 1 and then a size of 0.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (category in list) {
                // Items follow one another with no per-item marker, so reading works only if
                // UserCategories.CREATOR consumes exactly what each category writes here.
                category.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerifyBody> = object : Parcelable.Creator<VerifyBody> {
            override fun createFromParcel(parcel: Parcel): VerifyBody {
                // Each local is read in the write order; for example, swapping the first two reads
                // would silently put the token into userType.
                val token = parcel.readString()
                val userType = parcel.readString()
                val facebookToken = parcel.readString()
                val facebookPageToken = parcel.readString()
                val storeImageUrl = parcel.readString()
                val onlineStoreUrl = parcel.readString()
                val businessTaxId = parcel.readString()
                val businessLicenseFrontImageUrl = parcel.readString()
                val businessLicenseBackImageUrl = parcel.readString()
                // A flag of 0 restores null; any other value means a size and that many categories
                // follow.
                val categories: ArrayList<UserCategories>?
                if (parcel.readInt() == 0) {
                    categories = null
                } else {
                    val size = parcel.readInt()
                    categories = ArrayList(size)
                    var index = 0
                    // The loop runs exactly size times, so with a size of 0 the list stays empty
                    // and an empty list comes back empty rather than null.
                    while (index != size) {
                        categories.add(UserCategories.CREATOR.createFromParcel(parcel))
                        index++
                    }
                }
                return VerifyBody(token, userType, facebookToken, facebookPageToken, storeImageUrl, onlineStoreUrl,
                        businessTaxId, businessLicenseFrontImageUrl, businessLicenseBackImageUrl, categories)
            }

            override fun newArray(size: Int): Array<VerifyBody?> {
                return arrayOfNulls(size)
            }
        }
    }
}
