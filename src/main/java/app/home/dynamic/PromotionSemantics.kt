package app.home.dynamic

import r3.v_2
import r3.x_2

// Semantics for the Promotion section
internal val PromotionSectionSemantics: x_2.() -> Unit = {
    v_2.Z(this, "Promotion")
}
