/*
 * Suspends while the lazy list jumps, without animation, to item i.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun ItemsLoopCoroutine(section: LazyListState, i: Int) {
    section.scrollToItem(i)
}
