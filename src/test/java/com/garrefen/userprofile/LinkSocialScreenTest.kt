package com.garrefen.userprofile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.repository.DataLayerTest
import backend.StandInServer
import com.facebook.AccessToken
import com.facebook.login.LoginResult
import com.garrefen.user.App
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.userauth.verification.ActivatePhoneScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The link screen opens for a signed-in user (it asks Google for the app's
 * client id); connecting Google with no account on the device is reported and the screen stays;
 * "ask me later" closes it; a linked Facebook account is kept on the backend and the screen closes once it has
 * refreshed the user.
 */
@RunWith(RobolectricTestRunner::class)
class LinkSocialScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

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

    @Test
    fun aLinkedFacebookAccountIsKeptAndTheScreenCloses() {
        val app = Session.signIn("0907000172")
        val screen = Screen.start(Intent(app, LinkSocialAccountActivity::class.java)).get() as LinkSocialAccountActivity
        // Facebook's login answers the screen with the account's token.
        screen.onSuccess(LoginResult(AccessToken("fb-0907000172", "app", "fb-user", null, null, null, null, null, null, null), null, emptySet<String>(), emptySet<String>()))
        DataLayerTest.idleWhile { !screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertEquals("fb-0907000172", Session.account("0907000172").facebookId)
    }
}
