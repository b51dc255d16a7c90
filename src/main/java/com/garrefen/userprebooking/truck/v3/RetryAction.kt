/*
 * A callable that reopens the fragment's image source for the stored index.
 */
package com.garrefen.userprebooking.truck.v3

internal class RetryAction(
    private val fragment: TruckPackageInfoFragment,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        TruckPackageInfoFragment.openImageSource(fragment, index)
    }
}
