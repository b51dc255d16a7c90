package com.garrefen.userprebooking.truck.v3

import androidx.compose.runtime.MutableState
import com.garrefen.library.model.ParcelSizeOption

// Ignores clicks that arrive within delayMillis of the last accepted one.
internal class DebounceClickAction(
    private val delayMillis: Long,
    private val lastClickTime: MutableState<Long>,
    private val fragment: TruckPackageInfoFragment,
    private val option: ParcelSizeOption
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        val last = DebounceClickableModifier.readLastClickTime(lastClickTime)
        // Ignored clicks leave the stored time alone, so the window runs from the last accepted
        // click. With a 500 ms delay and a last click at 1000, a click at 1400 is dropped and one
        // at 1500 runs.
        if (now - last < delayMillis) return
        DebounceClickableModifier.writeLastClickTime(lastClickTime, now)
        // Only accepted clicks reach the view model.
        val vm = TruckPackageInfoFragment.packageViewModelOf(fragment)
        vm.selectParcelSizeOption(option)
    }
}
