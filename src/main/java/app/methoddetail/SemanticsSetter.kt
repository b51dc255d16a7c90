package app.methoddetail

import k4.q_2
import k4.s_2
import r3.x_2

class SemanticsSetter(private val state: q_2) {
    /**
     * Only forwards the captured state, so every call passes the same state object.
     */
    fun applySemantics(semantics: x_2) {
        s_2.a(semantics, state)
    }
}
