package com.garrefen.library

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import app.permission.ProgressDialog
import app.util.DialogUtils

/**
 * Base of the library's activities: the status bar style a screen asks for, and one blocking
 * progress dialog that showLoading / hideLoading put up and take down.
 */
abstract class BaseActivity : AppCompatActivity() {
    private var progressDialog: ProgressDialog? = null

    /** Dark status bar icons on a light background when true. */
    open fun isLightStatusBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLightStatusBar()
    }

    open fun showLoading() {
        if (!isFinishing) progressDialog = DialogUtils.ensureDialogShown(this, progressDialog)
    }

    open fun hideLoading() {
        DialogUtils.dismissSafely(progressDialog)
        progressDialog = null
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }
}
