/*
 * Looks up a PaymentMethod by name, ignoring case; null, empty or unknown names yield null.
 */
package com.garrefen.library.model.payment

import java.util.Locale

object PaymentMethodUtil {

    fun getPaymentByName(name :String ?): PaymentMethod? {
        try {
            if (name != null && name.isNotEmpty()){
                // Locale.ROOT keeps the uppercasing the same whatever the device language.
                val fixName = name.uppercase(Locale.ROOT)
                return PaymentMethod.valueOf(fixName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
