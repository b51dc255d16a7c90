/*
 * Carries token fields, email, name, id and a nested User, parsed by Gson and passed between
 * Android components as a Parcelable. writeToParcel writes six strings and then the User. The
 * private Parcel constructor reads them back by position in that same order, so a change to the
 * parameter order or to the write calls must be made in both places.
 */
package com.garrefen.usercore.model

import android.os.Parcel
import android.os.Parcelable
import com.garrefen.library.model.User
import com.google.gson.annotations.SerializedName

data class UserResponse(
    var token: String? = null,
    @SerializedName("refresh_token")
    var refreshToken: String? = null,
    @SerializedName("firebase_token")
    var firebase_token: String? = null,
    var email: String? = null,
    var name: String? = null,
    @SerializedName("id")
    var _id: String? = null,
    @SerializedName("user")
    var userInfo: User? = null
) : Parcelable {

    /**
     * These positional reads map, in order, to token, refreshToken, firebase_token, email, name,
     * _id and userInfo. UserResponse's class loader is supplied so that the User class can be
     * resolved.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(UserResponse::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(refreshToken)
        parcel.writeString(firebase_token)
        parcel.writeString(email)
        parcel.writeString(name)
        parcel.writeString(_id)
        // Parcel.writeParcelable accepts null, and readParcelable then returns null, so a missing
        // userInfo comes back as null.
        parcel.writeParcelable(userInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserResponse> = object : Parcelable.Creator<UserResponse> {
            override fun createFromParcel(parcel: Parcel): UserResponse {
                // Delegates to the private constructor, which keeps the read order in one place.
                return UserResponse(parcel)
            }

            override fun newArray(size: Int): Array<UserResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
