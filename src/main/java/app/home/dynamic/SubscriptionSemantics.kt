package app.home.dynamic

import r3.v_2
import r3.x_2

// Semantics for the Subscription section
internal val SubscriptionSectionSemantics: x_2.() -> Unit = {
    v_2.Z(this, "Subscription")
}
