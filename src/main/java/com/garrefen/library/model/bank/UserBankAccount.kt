/*
 * A user's bank account that Gson maps from JSON and that can be passed through an Android Parcel.
 * The six strings are written to the Parcel in a fixed order, and the nested Creator, exposed as
 * CREATOR, reads them back in that same order.
 */
package com.garrefen.library.model.bank

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserBankAccount(
  @SerializedName("account_id")
  var accountId: String = "",
  @SerializedName("account_name")
  var accountName: String = "",
  var branch: String = "",
  var name: String = "",
  var token: String = "",
  @SerializedName("activation_code")
  var activationCode: String = ""
): Parcelable {
  /**
   * Returns true only when name, accountId and accountName are all non-empty; an empty branch
   * passes by default but fails when requireBranch is true.
   */
  fun validAccount(requireBranch: Boolean = false): Boolean {
    return (
      name.isNotEmpty() &&
      accountId.isNotEmpty() &&
      accountName.isNotEmpty() &&
      (!requireBranch || branch.isNotEmpty())
    )
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int,
  ) {
    // This write order must match the read order in createFromParcel, or values come back in the
    // wrong fields.
    parcel.writeString(accountId)
    parcel.writeString(accountName)
    parcel.writeString(branch)
    parcel.writeString(name)
    parcel.writeString(token)
    parcel.writeString(activationCode)
  }

  class Creator : Parcelable.Creator<UserBankAccount> {
    override fun createFromParcel(parcel: Parcel): UserBankAccount {
      return UserBankAccount(
        accountId = parcel.readString()!!,
        accountName = parcel.readString()!!,
        branch = parcel.readString()!!,
        name = parcel.readString()!!,
        token = parcel.readString()!!,
        activationCode = parcel.readString()!!
        )
    }

    override fun newArray(size: Int): Array<UserBankAccount?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UserBankAccount> =
      Creator()
  }
}
