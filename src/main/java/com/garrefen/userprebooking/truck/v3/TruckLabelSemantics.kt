/*
 * Semantics lambda that exposes the given ConstraintLayout Measurer as the node's
 * designInfoProvider. Invoking it and calling applyLabelSemantics have the same effect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garrefen.userprebooking.truck.v3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class TruckLabelSemantics(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    fun applyLabelSemantics(semantics: SemanticsPropertyReceiver) {
        // Each call overwrites the property with this measurer.
        semantics.designInfoProvider = measurer
    }

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        applyLabelSemantics(semantics)
    }
}
