/*
 * Checks runtime permissions and, when one is missing, steers the user either to the system prompt
 * or to the app's settings page. If the system can still prompt, an info sheet is shown first;
 * confirming it issues the request and records each permission as asked in App. If the system will
 * no longer prompt, an alert sheet offers to open this app's details settings instead. The
 * recorded asked state is what separates a first request from a permanent denial.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.withdraw.AlertSheet
import app.withdraw.InfoSheet
import com.garrefen.user.App

class PermissionHelper {
    companion object {

        /**
         * Returns true at once when the permission is granted. Otherwise it returns false
         * immediately while a sheet is shown, and any system answer arrives later in the
         * activity's onRequestPermissionsResult under requestCode.
         */
        fun requestPermission(
            activity: FragmentActivity,
            permission: String,
            requestCode: Int
        ): Boolean {
            return if (ContextCompat.checkSelfPermission(
                    activity, permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                true
            } else {
                // Handle denied permission case
                requestOrOpenSettings(
                    activity,
                    permission,
                    requestCode
                )
                false
            }
        }

        private fun requestOrOpenSettings(
            activity: FragmentActivity,
            permission: String,
            requestCode: Int
        ) {
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after a permanent denial, so the first-time flag tells the two apart. A permission
            // never asked takes the request path; one denied with "don't ask again" fails both
            // checks and opens the settings sheet.
            if (App.getInstance().isFirstTimeAskingPermission(permission)
                || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            ) {
                // request the permission again
                showPermissionDialog(activity, arrayOf(permission), requestCode)
            } else {
                // otherwise open the app settings
                showSettingsDialog(activity)
            }
        }

        /**
         * Only checks the grant state and never prompts.
         */
        fun hasPermission(context: Context, permission: String): Boolean {
            return ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }

        private fun showPermissionDialog(
            activity: FragmentActivity,
            permissions: Array<String>,
            requestCode: Int
        ) {
            // Only confirming the sheet triggers the system request; closing it any other way does
            // nothing further.
            val infoSheet = InfoSheet.FACTORY.newInstance()
            infoSheet.setListener(object : InfoSheet.InfoSheetListener {
                override fun onConfirm() {
                    grantPermissions(activity, permissions, requestCode)
                }
            })
            infoSheet.show(activity.supportFragmentManager, "RequestPermissionDialog")
        }

        private fun showSettingsDialog(activity: FragmentActivity) {
            val alertSheet = AlertSheet.FACTORY.newInstance()
            alertSheet.setListener(object : AlertSheet.AlertSheetListener {
                override fun onConfirm() {
                    openAppSettings(activity)
                }
            })
            alertSheet.show(activity.supportFragmentManager, "SettingPermissionDialog")
        }

        /**
         * The package URI selects this app's details page. FLAG_ACTIVITY_NEW_TASK allows a
         * non-activity context to start it.
         */
        fun openAppSettings(context: Context) {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.packageName)
            )
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /** The system page of this app's notification settings (the permission has no prompt before Android 13). */
        fun openNotificationSettings(context: Context) {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * Each permission is marked as asked right after the request is issued, whatever the user
         * then answers. Later calls therefore rely on the rationale check to choose between
         * prompting again and opening settings.
         */
        fun grantPermissions(
            activity: Activity,
            permissions: Array<String>,
            requestCode: Int
        ) {
            ActivityCompat.requestPermissions(
                activity,
                permissions,
                requestCode
            )

            for (permission in permissions) {
                App.getInstance().markPermissionAsked(permission)
            }
        }
    }
}
