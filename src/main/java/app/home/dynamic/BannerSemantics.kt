package app.home.dynamic

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

// Semantics for the Banner section
internal val BannerSectionSemantics: SemanticsPropertyReceiver.() -> Unit = { this.contentDescription = "Banner" }
