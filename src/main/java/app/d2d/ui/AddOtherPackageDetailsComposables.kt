/*
 * Holds two composable lambdas kept as values for callers to pass straight into content slots. One
 * is a lazy-list item showing the no-search-result empty state. The other is a checkbox icon
 * chosen by a Boolean.
 */
package app.d2d.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bottomsheet.EmptySearchStateWidgetV24
import com.garrefen.userprebooking.R
import com.garrefen.core.ui.R as CoreR

object AddOtherPackageDetailsComposables {
    /**
     * The LazyItemScope receiver means this runs only as the body of a lazy-list item, and the 24
     * dp top padding spaces the empty-state widget from the content above it.
     */
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.padding(top = 24.dp),
            contentAlignment = Alignment.TopStart,
            content = {
                EmptySearchStateWidgetV24(
                    stringResource(R.string.search_no_result)
                )
            }
        )
    }

    /**
     * The AnimatedContentScope receiver and Boolean argument match AnimatedContent's content slot,
     * which passes the target state here: true draws the checked icon, false the unchecked one.
     */
    val checkboxContent: @Composable AnimatedContentScope.(Boolean) -> Unit = { checkedValue ->
        if (checkedValue) {
            Image(
                painter = painterResource(CoreR.drawable.ic_checkbox_checked),
                contentDescription = "",
            )
        } else {
            Image(
                painter = painterResource(CoreR.drawable.ic_checkbox_unchecked),
                contentDescription = "",
            )
        }
    }
}
