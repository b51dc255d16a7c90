package com.garrefen.userprofile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.StandInServer
import com.garrefen.user.App
import com.garrefen.user.Screen
import com.garrefen.userauth.verification.ActivatePhoneScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Job 50 on its screen: the link screen opens for a signed-in user (it asks Google for the app's
 * client id); connecting Google with no account on the device is reported and the screen stays;
 * "ask me later" closes it.
 */
@RunWith(RobolectricTestRunner::class)
class LinkSocialScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @Test
    fun googleWithoutAnAccountIsReportedAndAskLaterCloses() {
        val app = RuntimeEnvironment.getApplication() as App
        ActivatePhoneScreenTest.signIn("0907000171")
        val screen = Screen.start(Intent(app, LinkSocialAccountActivity::class.java)).get()

        screen.findViewById<View>(R.id.linkGoogleLayout)!!.performClick()
        val google = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(google.intent, Activity.RESULT_CANCELED, null)
        Screen.idle()
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.garrefen.library.R.id.toastTxt)!!
        assertEquals(screen.getString(R.string.login_gg_fail), toast.text.toString())
        assertTrue(!screen.isFinishing)

        screen.findViewById<View>(R.id.askMeLaterBtn)!!.performClick()
        assertTrue(screen.isFinishing)
    }
}
