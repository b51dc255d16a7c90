/*
 * Declares a Payment store that supports bulk save, reading everything back and clearing.
 */
package app.address

import com.garrefen.library.model.payment.Payment

interface PaymentCache {
    fun saveAll(payments: List<Payment>)

    fun getAll(): List<Payment>

    fun clear()
}
