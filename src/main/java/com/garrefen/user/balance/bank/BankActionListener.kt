/*
 * Lets child screens send integer action codes, with optional data, to their host.
 */
package com.garrefen.user.balance.bank

interface BankActionListener {
    fun onActionReceived(action: Int, data: Any? = null)
}
