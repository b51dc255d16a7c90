/*
 * Click handler that takes a list index and launches a coroutine in the given scope to scroll the
 * lazy list to that index.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ItemsAddClick(private val scope: CoroutineScope, private val section: LazyListState) :
    Function1<Int, Unit> {
    override fun invoke(index: Int) {
        scope.launch { ItemsLoopCoroutine(section, index) }
    }
}
