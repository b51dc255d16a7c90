/*
 * Stateless semantics lambda that sets the node's accessibility content description to
 * "Challenge"; as an object, one shared instance serves every call site.
 */
package app.home.dynamic

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object ChallengeSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) = applyChallengeSemantics(semantics)

    private fun applyChallengeSemantics(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "Challenge"
    }
}
