/*
 * Gives the parent activity a fixed wallet-transaction path as its starting route.
 */
package com.garrefen.flutter_user

class AuraTransactionsActivity: UserAhaRideActivity() {
    override fun getInitialRoute(): String {
        return "/aura-wallet-transaction"
    }
}
