/*
 * Passes the pair's second string to the fragment as instructions, and does nothing when the pair
 * is null or that string is null or empty.
 */
package com.garrefen.userprebooking.truck.v3

import kotlin.Pair

class ShowInstructionsAction(
    private val pair: Pair<String, String>?,
    private val fragment: TruckPackageInfoFragment,
) :
    Function0<Unit> {
    override fun invoke() {
        pair?.second?.takeIf { it.isNotEmpty() }?.let {
            fragment.showInstructions(it)
        }
    }
}
