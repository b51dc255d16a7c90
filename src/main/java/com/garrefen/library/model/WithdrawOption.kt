/*
 * Holds a withdrawal account's id, account name, branch and name, all nullable and mutable. They
 * are parcelled as four strings in a fixed order, and CREATOR reads them back in that same order.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

data class WithdrawOption(
    var account_id: String? = null,
    var account_name: String? = null,
    var branch: String? = null,
    var name: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * writeString accepts null, and readString returns it as null, so missing fields survive the
     * round trip without a presence flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(account_id)
        out.writeString(account_name)
        out.writeString(branch)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawOption> =
            object : Parcelable.Creator<WithdrawOption> {
                // Each readString consumes the next string, so swapping two lines here silently
                // exchanges field values.
                override fun createFromParcel(parcel: Parcel): WithdrawOption =
                    WithdrawOption(
                        account_id = parcel.readString(),
                        account_name = parcel.readString(),
                        branch = parcel.readString(),
                        name = parcel.readString()
                    )

                override fun newArray(size: Int): Array<WithdrawOption?> =
                    arrayOfNulls(size)
            }
    }
}
