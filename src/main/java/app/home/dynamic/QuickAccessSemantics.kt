package app.home.dynamic

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object QuickAccessSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Passes the label "Quick Access" to SemanticsPropertiesKt.Z with this receiver.
        receiver.contentDescription = "Quick Access"
    }
}
