package com.garrefen.userprebooking.truck.v3

import androidx.compose.ui.focus.d_2
import l1.x_2
import app.focus.f_2

/**
 * The argument is ignored; every call makes the same focus request.
 */
class FocusRequestAction(private val focusRequester: f_2) : Function1<x_2, Unit> {
    override fun invoke(p1: x_2) {
        focusRequester.e(d_2.b.e())
    }
}
