/*
 * Acts as a callback that starts a coroutine on the given scope. The coroutine scrolls the list to
 * its last item, then calls onExploreMoreClick.
 */
package app.home.dynamic

import androidx.compose.foundation.lazy.LazyListState
import app.home.viewmodel.DynamicHomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToLastItemLaunch(
    private val scope: CoroutineScope,
    private val state: LazyListState,
    private val viewModel: DynamicHomeViewModel
) : Function0<Unit> {
    override fun invoke() {
        // invoke returns at once, and the scroll stops if the scope is cancelled.
        scope.launch {
            scrollToLastItemSuspend(state, viewModel)
        }
    }
}
