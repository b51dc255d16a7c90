/*
 * Builds the navigation action from the voucher list to voucher details. The action packs an
 * optional promo, a service provider, a promo code and a use-later flag into a Bundle. The outer
 * class cannot be instantiated and only holds the companion factory. That factory is the only way
 * to create the private action data class.
 */
package com.garrefen.userprebooking.voucher

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garrefen.library.model.ServiceProvider
import com.garrefen.usercore.model.Promo
import com.garrefen.userprebooking.R
import java.io.Serializable

class VoucherListDirections private constructor() {
    private data class ActionVoucherListToVoucherDetails(
        val promo: Promo? = null,
        val service: ServiceProvider? = null,
        val promoCode: String? = null,
        val isUseLater: Boolean = false
    ) : NavDirections {
        /**
         * Navigation resource id that this action resolves to.
         */
        override val actionId: Int = R.id.action_voucherList_to_voucherDetails

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The promo is stored as a Parcelable if its class implements Parcelable,
                // otherwise as a Serializable; if its class is neither, no "promo" key is written.
                if (Parcelable::class.java.isAssignableFrom(Promo::class.java)) {
                    result.putParcelable("promo", this.promo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Promo::class.java)) {
                    result.putSerializable("promo", this.promo as Serializable?)
                }
                // The service provider follows the same Parcelable-then-Serializable order under
                // the "service" key.
                if (Parcelable::class.java.isAssignableFrom(ServiceProvider::class.java)) {
                    result.putParcelable("service", this.service as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ServiceProvider::class.java)) {
                    result.putSerializable("service", this.service as Serializable?)
                }
                // The "promoCode" key is always written, even when the value is null.
                result.putString("promoCode", this.promoCode)
                // isUseLater is always written and defaults to false when the factory is called
                // without it.
                result.putBoolean("isUseLater", this.isUseLater)
                return result
            }
    }

    companion object {
        /**
         * JvmOverloads generates Java overloads for each trailing default, and all four arguments
         * are optional.
         */
        @JvmStatic
        @JvmOverloads
        fun actionVoucherListToVoucherDetails(
            promo: Promo? = null,
            service: ServiceProvider? = null,
            promoCode: String? = null,
            isUseLater: Boolean = false
        ): NavDirections =
            ActionVoucherListToVoucherDetails(
                promo, service, promoCode, isUseLater
            )

    }
}
