/*
 * Shows a screen that asks the user to allow notifications, with an allow button and a skip
 * button. On Android 13 and later, allow asks for POST_NOTIFICATIONS at run time; on older
 * versions it calls PermissionHelper instead. A granted result and the skip button both store the
 * same skip flag and close the screen. onResume also closes the screen once notifications are
 * enabled, for example on return from settings, but that path does not store the flag.
 */
package com.garrefen.user.notification

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.databinding.AllowNotificationBinding
import app.ui.PermissionHelper
import app.client.util.AppPreferences
import com.garrefen.library.BaseActivity

class AllowNotificationActivity : BaseActivity() {

    private lateinit var binding: AllowNotificationBinding
    /**
     * Registered as a property initializer so that it exists before the activity starts, as the
     * Activity Result API requires. A denied result does nothing, so the screen stays open.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            onAllowPermission()
        }
    }

    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPostNotifications()
        } else {
            // Android < 13 has no runtime dialog for this permission; open settings
            PermissionHelper.openNotificationSettings(this)
        }
    }

    /**
     * If the permission is already granted, this method does nothing.
     */
    private fun requestPostNotifications(){
        // Android 13+ : request runtime permission; if denied before, go to settings
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // Rationale path (user denied once)
                PermissionHelper.openNotificationSettings(this)
            } else {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private fun onAllowPermission(){
        // This is the same preference key that the skip button writes, so allowing and skipping
        // leave the same stored state.
        AppPreferences.saveBoolean("skip_notification_permission", true)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AllowNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.allowBtn.setOnClickListener {
            requestNotificationPermission()
        }

        binding.skipBtn.setOnClickListener {
            AppPreferences.saveBoolean("skip_notification_permission", true)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first display, so the screen closes at once when
        // notifications are already on.
        val isEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        if (isEnabled) finish()
    }
}
