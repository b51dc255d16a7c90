package app.methoddetail

import h4.h_2
import k4.b_2
import k4.c_2

class CardNumberConstraints(private val cardRef: c_2) {
    fun constrain(scope: b_2) {
        // Two different anchors of the same card reference are used, at 24f and 40f.
        scope.h().c(cardRef.d(), h_2.i(24.0f))
        scope.d().b(cardRef.a(), h_2.i(40.0f))
    }
}
