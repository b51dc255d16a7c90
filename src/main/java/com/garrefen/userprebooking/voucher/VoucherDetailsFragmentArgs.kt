/*
 * Reads the voucher details screen's four navigation arguments back out of a Bundle, using each
 * property name as its key. Every key is optional: a missing key yields null for promo, promoCode
 * and service and false for isUseLater, the same as the constructor defaults.
 */
package com.garrefen.userprebooking.voucher

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garrefen.library.model.ServiceProvider
import com.garrefen.usercore.model.Promo
import java.io.Serializable

data class VoucherDetailsFragmentArgs(
    val promo: Promo? = null,
    val promoCode: String? = null,
    val isUseLater: Boolean = false,
    val service: ServiceProvider? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VoucherDetailsFragmentArgs {
            // The class loader is set first so that the Bundle can resolve the Promo and
            // ServiceProvider classes when it unparcels those entries.
            bundle.classLoader = VoucherDetailsFragmentArgs::class.java.classLoader
            ;
            val __promo : Promo?
            if (bundle.containsKey("promo")) {
                // The type check runs only when the key is present, so a Bundle without "promo"
                // never reaches the exception branch.
                if (Parcelable::class.java.isAssignableFrom(Promo::class.java) ||
                    Serializable::class.java.isAssignableFrom(Promo::class.java)) {
                    __promo = bundle.get("promo") as Promo?
                } else {
                    throw UnsupportedOperationException(Promo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __promo = null
            }
            val __promoCode : String?
            if (bundle.containsKey("promoCode")) {
                __promoCode = bundle.getString("promoCode")
            } else {
                __promoCode = null
            }
            val __isUseLater : Boolean
            // An absent key falls back to false explicitly, matching the constructor default
            // rather than relying on getBoolean's own default.
            if (bundle.containsKey("isUseLater")) {
                __isUseLater = bundle.getBoolean("isUseLater")
            } else {
                __isUseLater = false
            }
            val __service : ServiceProvider?
            if (bundle.containsKey("service")) {
                if (Parcelable::class.java.isAssignableFrom(ServiceProvider::class.java) ||
                    Serializable::class.java.isAssignableFrom(ServiceProvider::class.java)) {
                    __service = bundle.get("service") as ServiceProvider?
                } else {
                    throw UnsupportedOperationException(ServiceProvider::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __service = null
            }
            // Arguments are positional, so their order must match the constructor: promo,
            // promoCode, isUseLater, service.
            return VoucherDetailsFragmentArgs(__promo, __promoCode, __isUseLater, __service)
        }
    }
}
