/*
 * Builds and shows the app's standard dialogs and a toast with an icon, as stateless helpers on
 * one object. Most show methods set up a Dialog2.Builder with a title, a message and buttons, pass
 * setCancelable(false), attach the caller's listener only when one is given, and return the dialog
 * that show() produces. Button clicks reach callers in one of two ways: through a
 * Dialog2.DialogListener, or, for the update dialog, through lambdas that buildWithButtons routes.
 * SettingsClickListener is the listener for the go-to-settings dialog. The progress helpers
 * create, reuse or dismiss ProgressDialog instances.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.dialog.Dialog2
import app.permission.ProgressDialog
import com.garrefen.library.R

object DialogUtils {
    interface DialogAction

    // Opens the app's system settings page when the positive button is pressed
    class SettingsClickListener(private val context: Context) : Dialog2.DialogListener() {
        /**
         * Calls the base handler first, then opens the system details screen for this app's
         * package.
         */
        override fun onClick(materialDialog: Dialog2) {
            super.onClick(materialDialog)
            val settingsIntent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:${context.packageName}")
            ).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                // NEW_TASK is needed because context may be a non-Activity Context, which cannot
                // start an activity without it. Assigning flags replaces any existing flags rather
                // than adding to them.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(settingsIntent)
        }
    }

    /**
     * Dismisses only a dialog that is showing, and a null dialog does nothing. Any exception from
     * isShowing or dismiss is logged under the "ProgressDialog" tag instead of being thrown.
     */
    @JvmStatic
    fun dismissSafely(dialog: android.app.Dialog?) {
        try {
            if (dialog?.isShowing == true) dialog.dismiss()
        } catch (e: Exception) {
            Logger.log("ProgressDialog", e.message)
        }
    }

    /**
     * Returns a builder with one button listener that dispatches by action. POSITIVE and NEGATIVE
     * call their own lambdas, and every other action calls onNeutral. A null lambda means nothing
     * is invoked for that button.
     */
    private fun buildWithButtons(
        context: Context,
        onPositive: ((Dialog2) -> Unit)? = null,
        onNegative: ((Dialog2) -> Unit)? = null,
        onNeutral: ((Dialog2) -> Unit)? = null
    ): Dialog2.Builder =
        Dialog2.Builder(context).setButtonListener { dialog, action ->
            when (action) {
                // Fully qualified because the empty nested DialogUtils.DialogAction would
                // otherwise shadow app.dialog.DialogAction inside this object.
                app.dialog.DialogAction.POSITIVE -> onPositive?.invoke(dialog)
                app.dialog.DialogAction.NEGATIVE -> onNegative?.invoke(dialog)
                else -> onNeutral?.invoke(dialog)
            }
        }

    @JvmStatic
    fun showLogoutDialog(context: Context?, listener: Dialog2.DialogListener?): Dialog2? {
        // Unlike the other show methods, this one returns null without showing anything when there
        // is no context or the Activity is finishing.
        if (context == null || (context is Activity && context.isFinishing)) return null
        return Dialog2.Builder(context)
            .setTitle(R.string.logout_dialog_title)
            .setMessage(R.string.logout_dialog_content)
            .setPositiveButton(R.string.ok)
            .setCancelable(false)
            .apply { listener?.let { setListener(it) } }
            .show()
    }

    @JvmStatic
    fun showWifiGpsDialog(context: Context, listener: Dialog2.DialogListener?): Dialog2 {
        return Dialog2.Builder(context)
            .setTitle(R.string.warning_wifi_gps_dialog_title)
            .setMessage(R.string.wifi_gps_dialog_content)
            .setNegativeButton(R.string.cancel)
            .setPositiveButton(R.string.enable_gps_wifi)
            .setCancelable(false)
            .apply { listener?.let { setListener(it) } }
            .show()
    }

    /**
     * Null title or content become empty strings. The listener is always SettingsClickListener, so
     * the positive button opens app settings and callers get no click callback.
     */
    fun showGoToSettingsDialog(context: Context, title: String?, content: String?): Dialog2 {
        return Dialog2.Builder(context)
            .setTitle(title ?: "")
            .setMessage(content ?: "")
            .setNegativeButton(R.string.cancel)
            .setPositiveButton(R.string.go_to_setting)
            .setCancelable(false)
            .setListener(SettingsClickListener(context))
            .show()
    }

    fun showGpsDialog(context: Context, listener: Dialog2.DialogListener?): Dialog2 {
        return Dialog2.Builder(context)
            .setTitle(R.string.warning_dialog_title)
            .setMessage(R.string.gps_dialog_content)
            .setNegativeButton(R.string.cancel)
            .setPositiveButton(R.string.enable_gps)
            .setCancelable(false)
            .apply { listener?.let { setListener(it) } }
            .show()
    }

    /**
     * A messageRes of zero or below shows an empty message instead of loading a resource. The
     * dialog is already showing when it is returned.
     */
    fun showProgressDialog(
        context: Context,
        messageRes: Int = R.string.loading,
        cancelable: Boolean = false
    ): ProgressDialog {
        return ProgressDialog(context).apply {
            if (messageRes > 0)
                setMessage(context.getString(messageRes))
            else
                setMessage("")
            setCancelable(cancelable)
            show()
        }
    }

    fun ensureDialogShown(
        context: Context?,
        dialog: ProgressDialog?
    ): ProgressDialog? {
        // Without a context no dialog can be created or shown, so the given dialog is returned
        // unchanged, even if it is null.
        if (context == null) return dialog
        val d = dialog ?: ProgressDialog(context)
        // Uses the passed dialog or a new one with no message, and calls show only when it is not
        // already showing. Repeated calls therefore show it once.
        if (!d.isShowing) d.show()
        return d
    }

    fun showToastWithIcon(context: Context, text: String?, visibleLonger: Boolean, icon: Int) {
        // Inflated with no parent because the view becomes the toast's own view. The layout must
        // contain toastImg and toastTxt.
        val toastView = LayoutInflater.from(context).inflate(R.layout.toast_with_icon_layout, null)
        val toastImg = toastView.findViewById<ImageView>(R.id.toastImg)
        toastImg.setImageResource(icon)
        val toastTxt = toastView.findViewById<TextView>(R.id.toastTxt)
        toastTxt.text = text
        val snackbar = Toast(context)
        snackbar.setGravity(Gravity.BOTTOM, 0, 0)
        snackbar.duration = if (visibleLonger) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        snackbar.view = toastView
        snackbar.show()
    }

    /**
     * When isForceUpdate is true, no negative button is added, so onUpdateLater can only fire for
     * the optional update. The title, message and positive label switch between the required and
     * optional strings. setCancelable(false) applies in both cases.
     */
    fun showUpdateDialog(
        context: Context,
        isForceUpdate: Boolean,
        onUpdateNow: ((Dialog2) -> Unit)?,
        onUpdateLater: ((Dialog2) -> Unit)?
    ): Dialog2 {
        return buildWithButtons(context, onUpdateNow, onUpdateLater)
            .setTitle(if (isForceUpdate) R.string.update_required_title else R.string.update_app_title)
            .setMessage(if (isForceUpdate) R.string.update_required_message else R.string.update_app_message)
            .apply {
                if (!isForceUpdate) {
                    setNegativeButton(R.string.not_now)
                    setNegativeButtonColor(context.resources.getColor(R.color.dark_blue))
                }
                setPositiveButton(if (isForceUpdate) R.string.update_app_now else R.string.update_app)
                setPositiveButtonColor(context.resources.getColor(R.color.primary_orange))
                setMessageColor(context.resources.getColor(R.color.neutral_dark_grey))
                setTitleColor(context.resources.getColor(R.color.neutral_black))
            }
            .setCancelable(false)
            .show()
    }
}
