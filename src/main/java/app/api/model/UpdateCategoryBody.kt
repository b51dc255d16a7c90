/*
 * Holds a user update payload that is sent as JSON through Gson and passed between Android
 * components as a Parcelable. Nullable members that are not strings are parceled with a leading
 * int flag, 0 for null and 1 for present, followed by their value. Strings and the string list are
 * written directly, because Parcel encodes their null itself. createFromParcel must read the
 * values in exactly the order writeToParcel wrote them, or every later field is read from the
 * wrong position.
 */
package app.api.model

import android.os.Parcel
import android.os.Parcelable
import com.garrefen.library.model.user.UserCategories
import com.google.gson.annotations.SerializedName

data class UpdateCategoryBody(
    @field:SerializedName("user_type")
    var userType: String? = null,
    @field:SerializedName("categories")
    var categories: List<UserCategories>? = null,
    @field:SerializedName("is_verify_cod")
    var isVerifyCod: Boolean? = false,
    @field:SerializedName("token")
    var token: String? = null,
    @field:SerializedName("_id")
    val id: String? = null,
    @field:SerializedName("facebook_page_id")
    val facebookPageId: String? = null,
    @field:SerializedName("extra")
    val extra: UserExtraBody? = null,
    @field:SerializedName("preferred_services")
    var preferredServices: List<String>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.userType)
        // The category list is written as a flag, then a count, then each UserCategories parceled
        // in turn; two items give 1, 2, item, item.
        if (this.categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories?.size ?: 0)
            categories?.forEach { it.writeToParcel(parcel, i) }
        }
        // A Boolean? takes two ints, the presence flag and then 1 for true or 0 for false, so
        // null, false and true stay distinct.
        if (this.isVerifyCod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            if (isVerifyCod == true) {
                parcel.writeInt(1)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(token)
        parcel.writeString(id)
        parcel.writeString(facebookPageId)
        if (this.extra == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.extra.writeToParcel(parcel, i)
        }
        // writeStringList records a null list in its own way, and createStringArrayList turns that
        // back into null.
        parcel.writeStringList(preferredServices)
    }

    class UpdateCategoryBodyCreator : Parcelable.Creator<UpdateCategoryBody> {
        override fun createFromParcel(parcel: Parcel): UpdateCategoryBody {
            val readString = parcel.readString()
            val categories = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                // The count also presizes the ArrayList, and each call to UserCategories.CREATOR
                // moves the parcel past one item.
                ArrayList<UserCategories>(count).apply {
                    repeat(count) { this.add(UserCategories.CREATOR.createFromParcel(parcel)) }
                }
            }
            // Any nonzero second int is read as true.
            val isVerifyCod = if (parcel.readInt() == 0) {
                null
            } else  parcel.readInt() != 0

            val token = parcel.readString()
            val id = parcel.readString()
            val facebookPageId = parcel.readString()
            val extra = if (parcel.readInt() == 0) null else UserExtraBody.CREATOR.createFromParcel(parcel)
            val preferredServices = parcel.createStringArrayList()

            return UpdateCategoryBody(
                readString,
                categories,
                isVerifyCod,
                token,
                id,
                facebookPageId,
                extra,
                preferredServices
            )
        }

        override fun newArray(i: Int): Array<UpdateCategoryBody?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateCategoryBody> = UpdateCategoryBodyCreator()
    }
}
