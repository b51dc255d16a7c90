/*
 * Settings screen with checkboxes for notification sound, route optimization and
 * picture-in-picture, plus a button that switches language. onCreate binds the views and sets
 * their initial states from AppSettings. onClick toggles each setting and mirrors the stored value
 * back into its checkbox. Picture-in-picture needs both the cached preference and the system
 * app-op. When the op is denied, the activity sends the user to system settings and sets
 * awaitingPipSettings. onResume then calls refreshPipCheck, which finishes enabling the preference
 * once the op is allowed.
 */
package com.garrefen.user.general

import analytics.AnalyticsTracker
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.core.app.AppOpsManagerCompat
import com.garrefen.library.BaseActivity
import com.garrefen.user.App
import com.garrefen.user.R.id
import com.garrefen.userwidget.R
import settings.ActivityHelper
import settings.AppSettings
import util.MessageUtils
import util.hide

class SettingActivity : BaseActivity(), View.OnClickListener {

    private var notificationSoundCheck: CheckedTextView? = null
    private var languageButton: Button? = null
    private var routeOptimizationCheck: CheckedTextView? = null
    /**
     * Set only when the user was sent to system settings to grant picture-in-picture. Cleared once
     * the grant is seen on resume.
     */
    private var awaitingPipSettings = false

    /**
     * Syncs picture-in-picture approval status with user approval status.
     */
    private fun refreshPipCheck() {
        // Below API level O the picture-in-picture row is hidden instead of wired up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Detect changes after the user opens the settings menu and allows the picture-in-picture mode.
            if (awaitingPipSettings && isPipAllowed()) {
                App.getInstance().getCacheManager()?.setPipEnabled(true)
                awaitingPipSettings = false
            }

            // The elvis is evaluated before &&, so the box is checked only when the cached
            // preference is true and the app-op is currently allowed. A revoked op unchecks it
            // even if the preference says enabled.
            findViewById<CheckedTextView>(id.enable_pip_check).isChecked =
                    App.getInstance().getCacheManager()?.isPipEnabled() ?: false && isPipAllowed()
            findViewById<CheckedTextView>(id.enable_pip_check).setOnClickListener(this)
        } else {
            findViewById<CheckedTextView>(id.enable_pip_check).hide()
            findViewById<TextView>(id.enable_pip_title).hide()
        }
    }

    /**
     * Reads the picture-in-picture app-op for this app's own uid and package. Only MODE_ALLOWED
     * counts as allowed.
     */
    private fun isPipAllowed(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }
        val mode = AppOpsManagerCompat.checkOrNoteProxyOp(
            this, android.os.Process.myUid(),
            AppOpsManager.OPSTR_PICTURE_IN_PICTURE, this.getPackageName()
        )
        return mode == AppOpsManager.MODE_ALLOWED
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The result is set before finish so the caller sees RESULT_OK. The same intent is
            // then started again, so the screen reopens after the language switch.
            id.mLanguageButton -> {
                AppSettings.switchLanguage()
                setResult(Activity.RESULT_OK)
                finish()
                startActivity(intent)
                AnalyticsTracker.logEvent("Settings", "language_btn", null)
            }
            id.enable_pip_check -> {
                // Only turning the box on while the op is denied goes to system settings. Turning
                // it off, or turning it on when allowed, just toggles it below.
                if (!findViewById<CheckedTextView>(id.enable_pip_check).isChecked && !isPipAllowed()) {
                    MessageUtils.showMessage(
                        this,
                        getString(R.string.can_not_enable_picture_in_picture_message)
                    )
                    awaitingPipSettings = true
                    // If the app-details screen cannot be started, the general applications
                    // settings screen is opened instead.
                    try {
                        val intent =
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + getPackageName())
                            )
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val intent = Intent(
                            Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS,
                            Uri.parse("package:" + getPackageName())
                        )
                        startActivity(intent)
                    }
                } else {
                    // Flips the checkbox first, then stores its new state as the cached
                    // preference.
                    findViewById<CheckedTextView>(id.enable_pip_check).isChecked =
                            !findViewById<CheckedTextView>(id.enable_pip_check).isChecked
                    App.getInstance().getCacheManager()
                        ?.setPipEnabled(findViewById<CheckedTextView>(id.enable_pip_check).isChecked)
                    AnalyticsTracker.logEvent("Settings", "picture_in_picture_check", null)
                }
            }
            // The setting is stored as "disabled", so the checkbox shows its negation.
            id.routeOptimizationCheck -> {
                AppSettings.setRouteOptimizationDisabled(!AppSettings.isRouteOptimizationDisabled())
                routeOptimizationCheck!!.isChecked = !AppSettings.isRouteOptimizationDisabled()
                AnalyticsTracker.logEvent("Settings", "route_optimization_check", null)
            }
            id.notificationSoundCheck -> {
                AppSettings.toggleNotificationSound()
                // The checkbox is re-read from AppSettings after the toggle rather than flipped
                // locally.
                notificationSoundCheck!!.isChecked = AppSettings.isNotificationSoundEnabled()
                AnalyticsTracker.logEvent("Settings", "notification_sound_check", null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityHelper.setUp(this)

        setContentView(2131558498)
        val actionBar = supportActionBar!!
        actionBar.w(true)
        actionBar.H(R.string.title_activity_setting)
        notificationSoundCheck = findViewById(id.notificationSoundCheck)
        notificationSoundCheck?.setOnClickListener(this)
        routeOptimizationCheck = findViewById(id.routeOptimizationCheck)
        routeOptimizationCheck?.setOnClickListener(this)
        languageButton = findViewById(id.mLanguageButton)
        languageButton?.setOnClickListener(this)
        // Initial states mirror AppSettings; the picture-in-picture box is set later in onResume.
        notificationSoundCheck?.isChecked = AppSettings.isNotificationSoundEnabled()
        routeOptimizationCheck?.isChecked = !AppSettings.isRouteOptimizationDisabled()
        AnalyticsTracker.logScreen("Settings")
    }

    /**
     * Returns true without inflating any items.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on every resume, including the return from system settings, so the picture-in-picture
     * box always reflects the current app-op.
     */
    override fun onResume() {
        super.onResume()
        refreshPipCheck()
    }
}
