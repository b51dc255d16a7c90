/*
 * Groups the binding info of two e-wallets and answers, for each one, whether it is linked and
 * whether it allows auto-charge. When a wallet's info is null, the ?: false fallback reports it as
 * neither linked nor allowing auto-charge.
 */
package com.garrefen.library.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EWallet(
        @SerializedName("zalo_pay")
        val zaloPay: BindingInfo?,
        @SerializedName("shopeepay")
        val shopeePay: BindingInfo?
) : Parcelable {
    fun allowAutoChargeZaloPay(): Boolean {
        return zaloPay?.allowAutoCharge() ?: false
    }

    fun allowAutoChargeShopeePay(): Boolean {
        return shopeePay?.allowAutoCharge() ?: false
    }

    fun isLinkedZaloPay(): Boolean {
        return zaloPay?.isLinked() ?: false
    }

    fun isLinkedShopeePay(): Boolean {
        return shopeePay?.isLinked() ?: false
    }
}
