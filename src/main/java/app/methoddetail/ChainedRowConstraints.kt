package app.methoddetail

import h4.h_2
import k4.b_2
import k4.c_2
import k4.n_2

class ChainedRowConstraints(
    private val leftRef: c_2,
    private val rightRef: c_2,
) {
    /**
     * The parent link has no offset; the links to leftRef and rightRef each use a 4f gap.
     */
    fun constrain(scope: b_2) {
        scope.r(n_2.a_5.a())
        val parent = scope.g()
        b_2.m_2.d(scope.h(), parent.d(), 0.0f, 2, null)
        scope.e().c(leftRef.d(), h_2.i(4.0f))
        scope.j().b(rightRef.a(), h_2.i(4.0f))
    }
}
