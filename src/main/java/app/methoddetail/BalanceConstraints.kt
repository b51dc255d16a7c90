package app.methoddetail

import h4.h_2
import k4.b_2
import k4.c_2

class BalanceConstraints(
    private val cardRef: c_2,
    private val balanceRef: c_2,
) {
    fun constrain(scope: b_2) {
        // Same shape as CardNameConstraints: 24f from the card and a 2f gap to balanceRef.
        scope.h().c(cardRef.d(), h_2.i(24.0f))
        scope.d().b(balanceRef.e(), h_2.i(2.0f))
    }
}
