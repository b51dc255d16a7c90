package app.methoddetail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.designInfoProvider

class SemanticsModifier(private val tag: DesignInfoProvider) : (SemanticsPropertyReceiver) -> Unit {
  /**
   * Passes the stored tag and the receiver to ToolingUtilsKt.a every time this function is invoked.
   */
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    semantics.designInfoProvider = tag
  }
}
