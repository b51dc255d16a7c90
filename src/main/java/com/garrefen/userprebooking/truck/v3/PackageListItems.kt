package com.garrefen.userprebooking.truck.v3

import a2.f4_2
import androidx.compose.runtime.Composable
import f1.b0_2
import f1.c_2
import app.booking.viewmodel.PackageInfo2
import wz.CoroutineScope

@Composable
internal fun c_2.PackageListItems(
    fragment: TruckPackageInfoFragment,
    packageItems: f4_2<List<PackageInfo2>>,
    scope: CoroutineScope,
    section: b0_2,
    index: Int,
) {

    // An index equal to the item count is the extra trailing row for adding items.
    if (index == fragment.getPackageItems(packageItems).size) {
        // Adding stays enabled only while fewer than 5 items exist.
        fragment.AddItemView(fragment.getPackageItems(packageItems).size < 5,
            ItemsAddClick(scope, section = section))
    } else {
        // getOrNull renders nothing if the list shrank after the row count was taken.
        fragment.getPackageItems(packageItems).getOrNull(index)?.let { item ->
            fragment.ItemPackageInfo(index, item)
        }
    }
}
