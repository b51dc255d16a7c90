/*
 * Attaches a ConstraintLayout DesignInfoProvider to a node's semantics by assigning the stored
 * provider to designInfoProvider.
 */
package app.methoddetail

import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.designInfoProvider

class SemanticsSetter(private val state: DesignInfoProvider) {
    fun applySemantics(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = state
    }
}
