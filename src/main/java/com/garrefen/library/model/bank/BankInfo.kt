/*
 * Holds a bank account record (id, holder name, branch, bank name, last update and an optional
 * virtual account) mapped from JSON keys by Gson and passed around as a Parcelable. The four
 * strings go into the parcel directly. lastUpdate and virtualAccount each get a 0/1 presence flag
 * before their value, and the reader checks the flag before reading the value.
 */
package com.garrefen.library.model.bank

import android.os.Parcel
import android.os.Parcelable
import com.garrefen.library.model.user.VirtualAccount
import com.google.gson.annotations.SerializedName

data class BankInfo(
    @SerializedName("account_id") val accountId: String? = "",
    @SerializedName("account_name") val accountName: String?,
    @SerializedName("branch") val branch: String? = "",
    @SerializedName("name") val name: String?,
    @SerializedName("last_update") val lastUpdate: Double? = 0.0,
    @SerializedName("virtual_account") val virtualAccount: VirtualAccount?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BankInfo> {
        override fun createFromParcel(parcel: Parcel): BankInfo {
            return BankInfo(parcel)
        }

        override fun newArray(size: Int): Array<BankInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Arguments are read in declaration order, matching writeToParcel, and readString may give
     * null for the nullable string fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else VirtualAccount.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(accountName)
        parcel.writeString(branch)
        parcel.writeString(name)
        // A Double cannot be written as null in a parcel, so the flag carries that case. For
        // example, null writes just 0, while 12.5 writes 1 then 12.5.
        if (lastUpdate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lastUpdate)
        }
        // When present, the VirtualAccount is written inline after a 1 and read back through
        // VirtualAccount.CREATOR.
        if (virtualAccount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            virtualAccount.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
