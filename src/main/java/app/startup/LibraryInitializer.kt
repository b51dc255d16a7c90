package app.startup

import android.app.Application
import com.google.firebase.FirebaseApp

/**
 * Starts the outside libraries the app needs before its first screen. Firebase is started here
 * because its content provider (FirebaseInitProvider) does not run on every host (Robolectric
 * runs no content providers), and FirebaseMessaging, Crashlytics and Remote Config need it.
 */
object LibraryInitializer {
    @JvmStatic
    fun initialize(application: Application) {
        if (FirebaseApp.getApps(application).isEmpty()) {
            FirebaseApp.initializeApp(application)
        }
    }
}
