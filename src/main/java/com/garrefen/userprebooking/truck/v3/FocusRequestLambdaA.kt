package com.garrefen.userprebooking.truck.v3

import androidx.compose.ui.focus.d_2
import l1.x_2
import app.focus.f_2

/**
 * Every invocation issues the same request on focusHolder, whatever scope it receives.
 */
class FocusRequestLambdaA(
    private val focusHolder: f_2,
) : Function1<x_2, Unit> {
    override fun invoke(scope: x_2) {
        requestFocus(scope)
    }

    private fun requestFocus(scope: x_2) {
        focusHolder.e(
            d_2.b.e()
        )
    }
}
