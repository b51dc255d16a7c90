package app.home.dynamic

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

// Semantics for the Promotion section
internal val PromotionSectionSemantics: SemanticsPropertyReceiver.() -> Unit = {
    this.contentDescription = "Promotion"
}
