package app.home.dynamic

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

// Semantics for the Subscription section
internal val SubscriptionSectionSemantics: SemanticsPropertyReceiver.() -> Unit = {
    this.contentDescription = "Subscription"
}
