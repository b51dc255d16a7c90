package com.garrefen.userprebooking.truck.v3

import androidx.compose.runtime.MutableState
import com.garrefen.library.model.ParcelSizeOption

// Ignores clicks that arrive within delayInMillis of the last accepted one; only accepted clicks
// run the action.
internal class DebounceClickAction private constructor(
    private val delayInMillis: Long,
    private val lastClickTime: MutableState<Long>,
    private val action: () -> Unit
) : () -> Unit {
    constructor(delayInMillis: Long, lastClickTime: MutableState<Long>, viewModel: TruckLoadingFragment) :
        this(delayInMillis, lastClickTime, { viewModel.openGuide() })

    constructor(
        delayMillis: Long,
        lastClickTime: MutableState<Long>,
        fragment: TruckPackageInfoFragment,
        option: ParcelSizeOption
    ) : this(delayMillis, lastClickTime, {
        val vm = TruckPackageInfoFragment.packageViewModelOf(fragment)
        vm.selectParcelSizeOption(option)
    })

    override fun invoke() {
        val current = System.currentTimeMillis()
        val previous = DebounceClickable.getLastClickTime(lastClickTime)
        // With a 500 ms delay, clicks at 1000, 1300 and 1600 are accepted, ignored, accepted; an
        // ignored click keeps the old time, so the window runs from the last accepted click.
        if (current - previous < delayInMillis) return
        DebounceClickable.setLastClickTime(lastClickTime, current)
        action()
    }
}
