/*
 * Opens a tapped image in PhotosActivity through a caller-supplied result launcher, then records
 * an analytics event.
 */
package com.garrefen.userwidget.compose

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.analytics.AnalyticsManager
import com.garrefen.userwidget.PhotosActivity

fun openPreviewImage(
    context: Context,
    url: String?,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    // A null URL does nothing: nothing is launched and no event is tracked.
    if (url == null) return

    val intent = Intent(context, PhotosActivity::class.java)
    // The single URL is wrapped in a one-item list because PhotosActivity reads a list of photos
    // under this key.
    intent.putStringArrayListExtra("order_photos", arrayListOf(url))
    intent.putExtra("close_top_right", true)
    intent.putExtra("cache_enable", true)
    launcher.launch(intent)
    // This runs after launch, so the event is recorded once per launch request.
    AnalyticsManager.trackEvent("my_account", "Avatar")
}
