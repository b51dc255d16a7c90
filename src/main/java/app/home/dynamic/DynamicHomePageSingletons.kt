/*
 * Holds a shared lazy-list item lambda that draws the home configuration shimmer placeholder.
 */
package app.home.dynamic

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object DynamicHomePageSingletons {
    val itemContent: @Composable LazyItemScope.() -> Unit = { HomeConfigShimmerWidget() }
}
