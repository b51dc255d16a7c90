/*
 * Draws a horizontal row of tappable text labels, with the last one a fixed "Xong" label.
 * SuggestKeyboardView cuts the suggestion list down to what the screen width allows. It renders
 * each remaining entry through SuggestKeyboardItem and passes the tapped string to onItemClick,
 * while the closing label calls onDismiss instead.
 */
package com.garrefen.userprebooking.delivery

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.bottomsheet.AppTypography
import app.bottomsheet.ColorPalette

@Composable
fun SuggestKeyboardItem(title: String, onClick: () -> Unit = {}) {
    // Because clickable comes before heightIn and padding, the tap area covers the padding, and
    // the whole box is capped at 40 dp tall.
    Box(
        modifier = Modifier
            .clickable(onClick = onClick)
            .heightIn(max = 40.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(
            text = title, modifier = Modifier.align(Alignment.Center), style = AppTypography.titleSmall.copy(
                color = ColorPalette.deepPurple
            ), textAlign = TextAlign.Center
        )
    }
}

@Composable
fun SuggestKeyboardView(
    suggestItem: List<String>, onItemClick: (String) -> Unit = {}, onDismiss: () -> Unit = {}
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // How many suggestions fit into the screen width without the horizontal padding
    val suggestMaxItems by remember { mutableIntStateOf((screenWidth - 32) / 70) }
    val suggestItemList = remember(suggestMaxItems, suggestItem) {
        // If there are more suggestions than allowed, only the first suggestMaxItems are kept, so
        // 8 suggestions with a limit of 5 show the first 5; shorter lists pass through unchanged.
        if (suggestItem.size > suggestMaxItems) suggestItem.subList(0, suggestMaxItems) else suggestItem
    }

    Row(
        Modifier
            .fillMaxWidth()
            .background(ColorPalette.suggestBackground)
            .padding(16.dp, 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        suggestItemList.forEach {
            SuggestKeyboardItem(title = it, onClick = { onItemClick.invoke(it) })
        }
        // This label is always added after the suggestions, so the row holds at most
        // suggestMaxItems + 1 labels, which SpaceBetween spreads across the full width.
        SuggestKeyboardItem(title = "Xong", onClick = onDismiss)
    }
}
