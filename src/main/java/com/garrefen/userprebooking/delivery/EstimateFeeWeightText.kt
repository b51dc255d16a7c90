/*
 * Replaces the note input's text with the chosen weight suggestion.
 */
package com.garrefen.userprebooking.delivery

internal fun EstimateFeeFragment.showWeightText(suggest: String) {
    binding.feeHeader.noteInput.setText(suggest)
}
