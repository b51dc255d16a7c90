package com.garrefen.library

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.util.DialogUtils

/**
 * Base of the fragments that block their screen while a request runs: one progress dialog that
 * showLoading / hideLoading put up and take down.
 */
abstract class LoadingFragment : Fragment() {
    private var progressDialog: AlertDialog? = null

    /** The loading dialog while it is up; a page may put up its own in showLoading. */
    protected var mProgressDialog: AlertDialog?
        get() = progressDialog
        set(value) { progressDialog = value }

    open fun showLoading(isCancelable: Boolean = false, messageRes: Int = R.string.loading) {
        val context = context ?: return
        if (progressDialog?.isShowing != true) {
            progressDialog = DialogUtils.showProgressDialog(context, messageRes, isCancelable)
        }
    }

    open fun hideLoading() {
        DialogUtils.dismissSafely(progressDialog)
        progressDialog = null
    }

    /** Gives the fragment the first say on a back press of its screen; true when it took it. */
    open fun handleBackPress(): Boolean = false

    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
    }
}
