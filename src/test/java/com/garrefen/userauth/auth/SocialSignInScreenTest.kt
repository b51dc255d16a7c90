package com.garrefen.userauth.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import backend.StandInServer
import com.garrefen.user.App
import com.garrefen.user.Screen
import com.garrefen.userauth.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Job 7: the sign-in screen, opened as the app opens it, offers Google; with no Google account
 * signed in on the device (Google's sign-in screen answers without one) the screen says so.
 */
@RunWith(RobolectricTestRunner::class)
class SocialSignInScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @Test
    fun aGoogleSignInWithoutAnAccountIsReportedOnTheScreen() {
        val app = RuntimeEnvironment.getApplication() as App
        app.openLoginScreen(app, false, false, Intent.FLAG_ACTIVITY_NEW_TASK)
        val screen = Screen.start(shadowOf(app).nextStartedActivity).get()
        assertEquals(AuthenticateActivity::class.java, screen.javaClass)

        screen.findViewById<View>(R.id.gg_sign_in_button)!!.performClick()
        val google = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(google.intent, Activity.RESULT_CANCELED, null)
        Screen.idle()
        assertEquals(screen.getString(R.string.login_gg_fail), ShadowToast.getTextOfLatestToast())
    }
}
