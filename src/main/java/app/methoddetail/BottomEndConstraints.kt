package app.methoddetail

import k4.b_2

object BottomEndConstraints {
    /**
     * All three links target the parent reference read once above, each with a 0f offset.
     */
    fun constrain(scope: b_2) {
        val parent = scope.g()
        b_2.m_2.d(scope.e(), parent.b(), 0.0f, 2, null)
        b_2.l_2.c(scope.j(), parent.e(), 0.0f, 2, null)
        b_2.l_2.c(scope.d(), parent.a(), 0.0f, 2, null)
    }
}
