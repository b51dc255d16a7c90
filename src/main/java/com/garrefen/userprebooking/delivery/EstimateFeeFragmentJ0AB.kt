package com.garrefen.userprebooking.delivery

import android.os.Build
import androidx.core.view.d2_2
import util.hideKeyboard

internal fun EstimateFeeFragment.hideWeightKeyboard() {
    // API 30 and later hide it through the window insets controller; older versions use
    // hideKeyboard.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        activity?.window?.insetsController?.hide(d2_2.m_2.c())
    else
        activity?.let { it.hideKeyboard(binding.feeHeader.edtWeight)}
}
