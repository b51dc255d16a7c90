/*
 * Hides the form by updating resultFlow with a copy of its current value whose visible flag is
 * false.
 */
package com.garrefen.userprebooking.delivery

import kotlinx.coroutines.flow.update

private fun EstimateFeeFragment.hideFormVisibility() {
    resultFlow.update { it.copy(visible = false) }
}
