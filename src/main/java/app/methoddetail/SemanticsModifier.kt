package app.methoddetail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import k4.q_2
import k4.s_2

class SemanticsModifier(private val tag: q_2) : (SemanticsPropertyReceiver) -> Unit {
  /**
   * Passes the stored tag and the receiver to s_2.a every time this function is invoked.
   */
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    s_2.a(semantics, tag)
  }
}
