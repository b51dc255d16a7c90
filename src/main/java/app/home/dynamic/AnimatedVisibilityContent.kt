/*
 * Renders an explore-more button that gets a ScrollToLastItemLaunch action as its argument. When
 * invoked, that action scrolls the list to its last item and then notifies the view model.
 */
package app.home.dynamic

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.home.viewmodel.DynamicHomeViewModel
import kotlinx.coroutines.CoroutineScope

internal class AnimatedVisibilityContent(
    private val scope: CoroutineScope,
    private val state: LazyListState,
    private val viewModel: DynamicHomeViewModel
) {
    @Composable
    fun render(animatedVisibilityScope: AnimatedVisibilityScope) {
        // A new action object is built on each recomposition, always capturing the same scope,
        // list state and view model.
        ExploreMoreButton(ScrollToLastItemLaunch(scope, state, viewModel))
    }
}
