/*
 * Holds the signed-in user's tokens, identity and nested User record, mapped from JSON by Gson and
 * passable between Android components as a Parcelable. The Parcel constructor reads the six
 * strings and then the nested User in exactly the order writeToParcel writes them.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * token, email and name have no SerializedName, so Gson matches them by their property names.
 */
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
    var userInfo: User?=null
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserResponse> = object: Parcelable.Creator<UserResponse> {
            override fun createFromParcel(parcel: Parcel): UserResponse {
                return UserResponse(parcel)
            }
            override fun newArray(size: Int): Array<UserResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
    private constructor(parcel: Parcel) : this(
            token=parcel.readString(),
            refreshToken=parcel.readString(),
            firebase_token=parcel.readString(),
            email=parcel.readString(),
            name=parcel.readString(),
            _id=parcel.readString(),
            userInfo=parcel.readParcelable(UserResponse::class.java.classLoader)
    )

    override fun writeToParcel(out: Parcel, i: Int) = with(out) {
        writeString(token)
        writeString(refreshToken)
        writeString(firebase_token)
        writeString(email)
        writeString(name)
        writeString(_id)
        writeParcelable(userInfo,i)
    }

    override fun describeContents(): Int {
        return 0 }
}
