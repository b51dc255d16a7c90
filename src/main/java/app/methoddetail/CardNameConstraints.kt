package app.methoddetail

import h4.h_2
import k4.b_2
import k4.c_2

class CardNameConstraints(
    private val cardRef: c_2,
    private val numberRef: c_2,
) {
    fun constrain(scope: b_2) {
        // Shares the 24f card offset with CardNumberConstraints and keeps a 2f gap to the number
        // reference.
        scope.h().c(cardRef.d(), h_2.i(24.0f))
        scope.d().b(numberRef.e(), h_2.i(2.0f))
    }
}
