/*
 * Wraps an optional BankInfo for Gson and Parcel transfer, and reports whether a bank account id
 * or a virtual account id is present. A null bank or a null or empty id counts as absent.
 */
package com.garrefen.library.model.bank

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WalletInfo(@SerializedName("bank")
                      val bank: BankInfo?) : Parcelable {
  fun hasBank(): Boolean = !bank?.accountId.isNullOrEmpty()

  fun hasVirtualAccount(): Boolean = !bank?.virtualAccount?.id.isNullOrEmpty()

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A leading 0 or 1 marks whether bank data follows; createFromParcel reads this flag first.
    if (bank == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      bank.writeToParcel(parcel, flags)
    }
  }

  class Creator : Parcelable.Creator<WalletInfo> {
    override fun createFromParcel(parcel: Parcel): WalletInfo {
      // Reads the flag, then either gives null or lets BankInfo.CREATOR read the remaining bank
      // data.
      return WalletInfo(if (parcel.readInt() == 0) null else BankInfo.CREATOR.createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<WalletInfo?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<WalletInfo> = Creator()
  }
}
