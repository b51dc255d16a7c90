/*
 * Groups a user's info and configs parsed from JSON. Both are parcelled by handing off to each
 * nested type's own writer and CREATOR. Fields go in declaration order, userInfo then configs, and
 * the constructor reads them back in that same order.
 */
package com.garrefen.usercore.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserAuraWalletInfo (
    @SerializedName("user_info")
    var userInfo: UserInfo? = null,
    @SerializedName("configs")
    var configs: AuraConfigs? = null
):Parcelable{
    // Each field is preceded by a presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) AuraConfigs.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property to a local lets the null check smart-cast it. A var
        // property could otherwise change between the check and the call.
        val userInfo = this.userInfo
        if (userInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userInfo.writeToParcel(parcel, flags)
        }
        val configs = this.configs
        if (configs == null) {
            parcel.writeInt(0)
        } else {
            // The flag must be written before the nested data, because the constructor reads the
            // flag first to decide whether to call AuraConfigs.CREATOR.
            parcel.writeInt(1)
            configs.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserAuraWalletInfo> {
        override fun createFromParcel(parcel: Parcel): UserAuraWalletInfo {
            return UserAuraWalletInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserAuraWalletInfo?> {
            return arrayOfNulls(size)
        }
    }
}
