/*
 * Small Context and View helpers that unwrap a context, read inset and theme state, and register
 * broadcast receivers across API levels.
 */
package app.extensions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.view.View
import dagger.hilt.android.internal.managers.ViewComponentManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

// Strips a single wrapping context layer, if present
fun Context.unwrap(): Context {
    // Only Hilt's fragment wrapper is peeled, and only once; any other context comes back
    // unchanged.
    if (this is ViewComponentManager.FragmentContextWrapper) return baseContext
    return this
}

// Difference between the bottom insets of the two inset types of the root window
fun View.getBottomInsetsDifference(): Int {
    val insets = ViewCompat.getRootWindowInsets(this)
    val insetsBottom = insets?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
    val imeInsetsBottom = insets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
    // Missing insets count as 0, so keyboard bottom 900 and navigation bar 120 give 780, while a
    // hidden keyboard gives -120.
    return imeInsetsBottom - insetsBottom
}

val Context.isDarkTheme: Boolean
    get() = resources.configuration.uiMode and
        Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

fun Context.registerReceiverCompat(receiver: BroadcastReceiver?, filter: IntentFilter): Intent? {
    // From API 33 the receiver needs an explicit export flag; older versions use the two-argument
    // call.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
    } else {
        registerReceiver(receiver, filter)
    }
}
