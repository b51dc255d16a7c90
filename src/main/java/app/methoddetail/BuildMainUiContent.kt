package app.methoddetail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

class BuildMainUiContent(
    private val fragment: CardDetailFragment,
) {
    operator fun invoke(m: Composer, changedFlags: Int) {
        // Skips only when the masked flags equal 2 and m.skipping also returns true.
        if ((changedFlags and 0xb) == 2 && m.skipping) {
            m.skipToGroupEnd()
        } else {
            // The start and end trace calls are both guarded by isTraceInProgress(), so they are always
            // called as a pair.
            if (isTraceInProgress()) {
                traceEventStart(303654598, changedFlags, -1, "com.garrefen.user.balance.methoddetail.CardDetailFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (CardDetailFragment.kt:84)")
            }
            fragment.BuildMainUI(m, 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
