/*
 * Names the two insurance state strings as constants.
 */
package com.garrefen.library.model.supplier

object InsuranceState {
    const val STATE_ISSUED = "ISSUED"
    const val STATE_ACTIVATED = "ACTIVATED"
}
