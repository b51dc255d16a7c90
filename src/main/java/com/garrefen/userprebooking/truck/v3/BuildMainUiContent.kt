/*
 * Wraps the fragment's BuildMainUI composable in an invokable object so it can be passed on as
 * content.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.compose.runtime.Composable

class BuildMainUiContent(
    private val fragment: TruckPackageInfoFragment,
) {
    @Composable
    operator fun invoke() {
        fragment.BuildMainUI()
    }
}
