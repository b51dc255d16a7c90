/*
 * Semantics lambda with the same effect as TruckLabelSemantics: it sets designInfoProvider to the
 * Measurer supplied at construction, whether it is invoked or called through applySemantics.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garrefen.userprebooking.truck.v3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class TruckLoadingSemantics(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    fun applySemantics(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        applySemantics(semantics)
    }
}
