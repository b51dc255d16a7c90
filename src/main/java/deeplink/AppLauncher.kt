/*
 * Opens a deep link in an external app whose package depends on the analytics environment, and
 * sends the user to the store when that app is missing or the launch fails. openDeepLink checks
 * installation first and otherwise fires an ACTION_VIEW intent for the link. Both the
 * not-installed branch and any exception track the environment before calling openStore.
 */
package deeplink

import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import com.garrefen.library.R

object AppLauncher {
    /**
     * getPackageInfo throws NameNotFoundException for a package the package manager cannot find,
     * which counts as not installed.
     */
    private fun isAppInstalled(context: Activity, packageClass: String): Boolean {
        val pm = context.packageManager
        return try {
            pm.getPackageInfo(packageClass, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun getPackageForEnvironment(): String {
        return when (Analytics.getInstance().environment) {
            Analytics.Environment.DEVELOPMENT -> "vn.momo.platform.test"
            Analytics.Environment.PRODUCTION -> "com.mservice.momotransfer"
            else -> "com.mservice.debug"
        }
    }

    private fun openStore(context: Activity, packageClass: String) {
        try {
            Toast.makeText(context, context.getString(R.string.notice_install_app), Toast.LENGTH_LONG)
                .show()

            // In DEVELOPMENT the store page uses a fixed package id rather than packageClass.
            if (Analytics.getInstance().environment == Analytics.Environment.DEVELOPMENT) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.mservice.momotransfer")
                    )
                )
            } else {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageClass")
                    )
                )
            }

        } catch (e: Exception) {
            // Reached when the market intent fails, for example when no store app handles it; this
            // call has no catch of its own.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.mservice.momotransfer")
                )
            )
        }
    }

    fun openDeepLink(context: Activity, deepLink: String?) {

        try {
            if (!isAppInstalled(context, getPackageForEnvironment())) {
                Analytics.getInstance().track(Analytics.getInstance().environment)
                openStore(context, getPackageForEnvironment())
            } else {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
            }
        } catch (e: Exception) {
            // Any exception, including no activity handling the link, takes the same path as a
            // missing app.
            Analytics.getInstance().track(Analytics.getInstance().environment)
            openStore(context, getPackageForEnvironment())
        }
    }
}
