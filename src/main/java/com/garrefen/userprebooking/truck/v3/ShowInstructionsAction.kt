package com.garrefen.userprebooking.truck.v3

import sw.r_2

class ShowInstructionsAction(
    private val pair: r_2<String, String>?,
    private val fragment: TruckPackageInfoFragment,
) :
    Function0<Unit> {
    override fun invoke() {
        // Does nothing when the pair is null or its string is empty.
        pair?.f()?.takeIf { it.isNotEmpty() }?.let {
            fragment.showInstructions(it)
        }
    }
}
