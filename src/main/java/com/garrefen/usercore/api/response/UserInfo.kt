/*
 * Holds a user's id, name, wallet address, balance and creation time parsed from JSON, and parcels
 * them field by field. Strings are written directly because Parcel carries null strings itself.
 * The nullable Double and Long need a 0/1 flag first, since writeDouble and writeLong take
 * primitives. The constructor must read in exactly this order.
 */
package com.garrefen.usercore.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName(value = "_id")
    var id: String? = null,
    @SerializedName(value = "user_name")
    var userName: String? = null,
    @SerializedName("wallet_address")
    var walletAddress: String? = null,
    @SerializedName("balance")
    var balance: Double? = null,
    @SerializedName("create_time")
    var createTime: Long? = null
):Parcelable{
    // Nullable numbers are preceded by a presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userName)
        parcel.writeString(walletAddress)
        // Reading into a local lets the null check smart-cast the var property. For example, a
        // balance of 12.5 writes 1 then 12.5, while null writes just 0.
        val balance = this.balance
        if (balance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(balance)
        }
        // A createTime of 0 is a real value and writes 1 then 0, so it comes back as 0 rather than
        // null.
        val createTime = this.createTime
        if (createTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
