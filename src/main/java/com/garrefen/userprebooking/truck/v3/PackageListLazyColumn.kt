package com.garrefen.userprebooking.truck.v3

import a2.f4_2
import f1.b0_2
import f1.y_2
import app.booking.viewmodel.PackageInfo2
import wz.CoroutineScope

class PackageListLazyColumn(
    private val packageItems: f4_2<List<PackageInfo2>>,
    private val fragment: TruckPackageInfoFragment,
    private val scope: CoroutineScope,
    private val section: b0_2,
) : Function1<y_2, Unit> {

    /**
     * With 3 items this gives rows 0 to 2 for items and row 3 for adding.
     */
    override fun invoke(listScope: y_2) {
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
