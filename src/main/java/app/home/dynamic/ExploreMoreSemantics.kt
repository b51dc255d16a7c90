package app.home.dynamic

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

// Semantics for the Explore More section
internal val ExploreMoreSectionSemantics: SemanticsPropertyReceiver.() -> Unit = { this.contentDescription = "Explore More" }
