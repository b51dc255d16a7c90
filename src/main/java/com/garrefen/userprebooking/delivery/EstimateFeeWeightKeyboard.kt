/*
 * Hides the soft keyboard through the window insets controller on API 30 and above, and otherwise
 * through hideKeyboard with the note input.
 */
package com.garrefen.userprebooking.delivery

import android.os.Build
import androidx.core.view.WindowInsetsCompat
import app.util2.hideKeyboard
internal fun EstimateFeeFragment.hideWeightKeyboard() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        activity?.window?.insetsController?.hide(WindowInsetsCompat.Type.ime())
    else
        activity?.let { it.hideKeyboard(binding.feeHeader.noteInput)}
}
