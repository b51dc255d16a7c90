package app.home.dynamic

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import r3.v_2

internal object QuickAccessSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Passes the label "Quick Access" to v_2.Z with this receiver.
        v_2.Z(receiver, "Quick Access")
    }
}
