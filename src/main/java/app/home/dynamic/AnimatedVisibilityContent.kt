package app.home.dynamic

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.home.viewmodel.DynamicHomeViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Content for an animated-visibility block that shows the explore-more button.
 */
internal class AnimatedVisibilityContent(
    private val scope: CoroutineScope,
    private val state: LazyListState,
    private val viewModel: DynamicHomeViewModel
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // A new click handler is created on each recomposition, while the scope, state and view
        // model stay shared.
        exploreMoreButton(ScrollToLastItemLaunch(scope, state, viewModel))
    }
}
