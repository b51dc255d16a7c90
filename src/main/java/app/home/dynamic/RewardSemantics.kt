/*
 * Shared semantics lambda object that sets the node's accessibility content description to
 * "Reward", following the same pattern as the challenge semantics object.
 */
package app.home.dynamic

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object RewardSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) = applyRewardSemantics(semantics)

    private fun applyRewardSemantics(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "Reward"
    }
}
