package com.garrefen.userpostbooking.tip

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.garrefen.userpostbooking.R

/**
 * The thank-you dialog shown once a tip is paid: it closes itself after a short countdown (or when
 * the user closes it), then runs the dismiss callback.
 */
class CountdownDialogFragment : DialogFragment() {

    private var onDismissCallback: (() -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())
    private val close = Runnable { if (isAdded) dismissAllowingStateLoss() }

    fun setOnDismissCallback(callback: () -> Unit) {
        onDismissCallback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        handler.postDelayed(close, 3_000)
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.tip_for_driver_payment)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        handler.removeCallbacks(close)
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
}
