package app.methoddetail

import h4.h_2
import k4.b_2
import k4.c_2

class EWalletIconConstraints(private val cardRef: c_2) {
    fun constrain(scope: b_2) {
        // Same links and offsets as IconConstraints, but kept separate, so editing one leaves the
        // other unchanged.
        scope.j().b(cardRef.e(), h_2.i(16.0f))
        scope.h().c(cardRef.d(), h_2.i(24.0f))
    }
}
