/*
 * Shows the announcement fragment full screen inside a Compose scaffold, after switching the
 * context to the application's language. attachBaseContext runs first and wraps the base context
 * with that locale. onCreate then builds the Compose tree: an AndroidView creates a FrameLayout
 * carrying the fragment container id, and a launched effect adds AnnouncementFragment into it.
 * Callers open the screen through Launcher.start.
 */
package com.garrefen.user.announcement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.garrefen.library.BaseApplication
import com.garrefen.user.R
import com.garrefen.userwidget.AppTheme
import app.extensions.addFragment
import locale.LocaleContextWrapper

/**
 * Full screen host for [AnnouncementFragment].
 */
class AnnouncementActivity : AnnouncementActivityBase() {

    /**
     * If reading the app locale or wrapping the context fails, including with a Throwable that is
     * not an Exception, the unwrapped base context is attached instead, so the activity still
     * starts with the system locale.
     */
    override fun attachBaseContext(base: Context) {
        try {
            val appLocale = BaseApplication.getInstance().locale
            val newContext = LocaleContextWrapper.wrapWithLocale(base, appLocale.language)
            super.attachBaseContext(newContext)
        } catch (e: Throwable) {
            super.attachBaseContext(base)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is drawn under the system bars, which is why the fragment container below is
        // padded by the scaffold's innerPadding.
        enableEdgeToEdge(SystemBarStyle.light(-1, -1))
        setContent {
            AppTheme {
                Scaffold(
                    modifier = Modifier
                        .fillMaxSize(),
                    content = { innerPadding ->
                        LaunchedEffect(Unit) {
                            // Keyed on Unit, this effect runs once when the content enters
                            // composition. Adding the fragment depends on a view with
                            // R.id.fragment_container_view being present, which the AndroidView
                            // factory below supplies.
                            val announcementFragment = AnnouncementFragment()
                            supportFragmentManager.addFragment(
                                announcementFragment,
                                container = R.id.fragment_container_view,
                                allowAddToBackStack = false
                            )
                        }

                        AndroidView(
                            factory = { context ->
                                FrameLayout(context).apply {
                                    // This id must match the container passed to addFragment
                                    // above; the white background fills the area behind the
                                    // fragment.
                                    id = R.id.fragment_container_view
                                    setBackgroundColor(
                                        resources.getColor(
                                            R.color.white,
                                            null
                                        )
                                    )
                                }
                            },
                            modifier = Modifier.fillMaxSize().padding(innerPadding)
                        )
                    }
                )
            }
        }
    }

    companion object Launcher {

        /**
         * Start [AnnouncementActivity]
         *
         * @param context
         */
        fun start(context: Context) {
            // Builds an explicit intent with no extras or flags, so callers should pass an
            // activity context: FLAG_ACTIVITY_NEW_TASK is not added.
            context.startActivity(Intent(context, AnnouncementActivity::class.java))
        }
    }
}
