package app.methoddetail

import k4.b_2

object EndTopConstraints {
    /**
     * Every link goes to the parent with a 0f offset; this places the card image that the other
     * elements follow.
     */
    fun constrain(scope: b_2) {
        val parent = scope.g()
        b_2.l_2.c(scope.j(), parent.e(), 0.0f, 2, null)
        b_2.m_2.d(scope.h(), parent.d(), 0.0f, 2, null)
        b_2.m_2.d(scope.e(), parent.b(), 0.0f, 2, null)
    }
}
