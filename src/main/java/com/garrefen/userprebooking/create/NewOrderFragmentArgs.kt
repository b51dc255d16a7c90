/*
 * Holds the navigation arguments for the new-order screen and rebuilds them from a Bundle, giving
 * each absent key its declared default (null, or -1 for openAddressAt). The equals, hashCode and
 * toString overrides treat deliveryTypes by its contents, because the data-class versions of these
 * methods would compare and print the array by identity.
 */
package com.garrefen.userprebooking.create

import android.os.Bundle
import androidx.navigation.NavArgs

data class NewOrderFragmentArgs(
    val serviceId: String? = null,
    val deliveryTypes: Array<String>? = null,
    val openAddressAt: Int = -1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewOrderFragmentArgs {
            // The loader is set before any value is read from the bundle.
            bundle.setClassLoader(NewOrderFragmentArgs::class.java.classLoader)
            val __openAddressAt : Int
            // The key is checked first because getInt returns 0 for a missing key, and 0 would not
            // match the -1 default.
            if (bundle.containsKey("openAddressAt")) {
                __openAddressAt = bundle.getInt("openAddressAt")
            } else {
                __openAddressAt = -1
            }
            return NewOrderFragmentArgs(
                serviceId = if(bundle.containsKey("serviceId")) {
                    bundle.getString("serviceId")
                } else {
                    null
                },
                deliveryTypes = if(bundle.containsKey("deliveryTypes")) {
                    bundle.getStringArray("deliveryTypes")
                } else {
                    null
                },
                openAddressAt = __openAddressAt,
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewOrderFragmentArgs) return false

        if (serviceId != other.serviceId) return false
        // contentEquals compares element by element and accepts two nulls, so two argument sets
        // built from separate but equal arrays count as equal.
        if (!deliveryTypes.contentEquals(other.deliveryTypes)) return false
        if (openAddressAt != other.openAddressAt) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field's hash is folded in with the factor 31, and the null fields add 0. This keeps
        // the hash consistent with the content-based equals above.
        var result = serviceId?.hashCode() ?: 0
        result = 31 * result + (deliveryTypes?.contentHashCode() ?: 0)
        result = 31 * result + openAddressAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewOrderFragmentArgs(" +
                "serviceId=$serviceId, " +
                "deliveryTypes=${deliveryTypes.contentToString()}, " +
                "openAddressAt=$openAddressAt" +
                ")"
    }
}
