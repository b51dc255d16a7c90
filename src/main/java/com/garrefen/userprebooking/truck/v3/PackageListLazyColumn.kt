/*
 * Builds the content of the package list's lazy column, with one row per package item plus one
 * trailing row. Each row is handed to PackageListItems along with the shared fragment, items
 * state, coroutine scope and list state.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListScope
import app.booking.viewmodel.PackageInfoDTO
import kotlinx.coroutines.CoroutineScope

class PackageListLazyColumn(
    private val packageItems: State<List<PackageInfoDTO>>,
    private val fragment: TruckPackageInfoFragment,
    private val scope: CoroutineScope,
    private val section: LazyListState,
) : Function1<LazyListScope, Unit> {

    override fun invoke(listScope: LazyListScope) {
        // One extra row for the add-item entry.
        listScope.items(fragment.getPackageItems(packageItems).size + 1) { index ->
            PackageListItems(
                fragment = fragment,
                packageItems = packageItems,
                scope = scope,
                section = section,
                index = index
            )
        }

    }
}
