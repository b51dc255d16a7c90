/*
 * Renders one row of the package list: the add-item row when index equals the item count, and
 * otherwise the package item at that index.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.booking.viewmodel.PackageInfoDTO
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun LazyItemScope.PackageListItems(
    fragment: TruckPackageInfoFragment,
    packageItems: State<List<PackageInfoDTO>>,
    scope: CoroutineScope,
    section: LazyListState,
    index: Int,
) {

    if (index == fragment.getPackageItems(packageItems).size) {
        // Adding stays enabled only while there are fewer than five items; for example, 4 items
        // gives true and 5 gives false.
        fragment.AddItemView(fragment.getPackageItems(packageItems).size < 5,
            ItemsAddClick(scope, section = section))
    } else {
        // getOrNull renders nothing for an index past the end of the list.
        fragment.getPackageItems(packageItems).getOrNull(index)?.let { item ->
            fragment.ItemPackageInfo(index, item)
        }
    }
}
