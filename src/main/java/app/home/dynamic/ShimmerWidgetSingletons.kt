/*
 * Holds two shared lazy-list item lambdas that draw shimmering placeholders: a rounded 120 dp
 * square and a 58 dp circle. Both ignore their index, so every slot looks the same. Because they
 * are vals of an object, each call site receives the same lambda instance.
 */
package app.home.dynamic

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui2.shimmerWithDefaultColors

object ShimmerWidgetSingletons {
    /**
     * Padding comes before size, so the 12 dp end gap lies outside the 120 dp box, and the clip
     * and shimmer cover only the square.
     */
    val shimmerItems: @Composable LazyItemScope.(index: Int) -> Unit = { index ->
        Spacer(
            modifier = Modifier
                .padding(end = 12.dp)
                .size(120.dp)
                .clip(RoundedCornerShape(8.dp))
                .shimmerWithDefaultColors()
        )
    }
    /**
     * The positional padding reads start 12, top 0, end 12, bottom 8 dp, applied outside the
     * clipped 58 dp circle.
     */
    val shimmerHeader: @Composable LazyItemScope.(index: Int) -> Unit = { index ->
        Spacer(modifier = Modifier
            .padding(start = 12.dp, 0.dp, 12.dp, 8.dp)
            .size(58.dp)
            .clip(CircleShape)
            .shimmerWithDefaultColors())
    }
}
