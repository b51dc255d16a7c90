/*
 * Renders the greeting header inside a Box. It feeds the header the view model's points and
 * unread-count flows as Compose state, and wires its announcement and URL callbacks.
 */
package app.home.dynamic

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import app.home.viewmodel.DynamicHomeViewModel

class SectionItemContent(
    private val viewModel: DynamicHomeViewModel
) {

    @Composable
    fun renderSection(item: LazyItemScope) {
        Box {
            // Each emission from either flow recomposes this content.
            val pointsState = viewModel.pointsState.collectAsState()
            val unreadState = viewModel.unreadCountFlow.collectAsState()
            val context = LocalContext.current

            // Points go to groupPoint and unread count to membershipPoint; the action and handler
            // are not remembered, so each recomposition builds new ones.
            HelloHeader(
                groupPoint = pointsState.sectionCount(),
                membershipPoint = unreadState.promotionCount(),
                openCallback = OpenAnnouncementAction(viewModel, context),
                viewClickCallback = UrlClickHandler(viewModel)
            )
        }
    }

    /**
     * Both helpers only read the state's current value.
     */
    private fun State<Int>.sectionCount(): Int {
        return value
    }

    private fun State<Int>.promotionCount(): Int {
        return value
    }

}
