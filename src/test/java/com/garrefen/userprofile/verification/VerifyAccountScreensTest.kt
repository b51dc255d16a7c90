package com.garrefen.userprofile.verification

import android.content.Intent
import app.util2.startActivity
import com.garrefen.user.ClientMainActivity
import backend.StandInServer
import com.garrefen.user.Screen
import com.garrefen.userauth.verification.ActivatePhoneScreenTest
import com.garrefen.usercore.model.Destination
import com.garrefen.userprofile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 49 and 47: after sign-in an unverified user is asked to verify for cash on delivery (the
 * prompt lists what verifying unlocks); Verify opens the account verification at its eKYC step,
 * declining goes on to the main screen in a new task.
 */
@RunWith(RobolectricTestRunner::class)
class VerifyAccountScreensTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @Test
    fun theCodPromptOpensTheVerificationAtItsEkycStep() {
        val signIn = ActivatePhoneScreenTest.signIn("0907000111")

        // As the sign-in page opens it for an account that is not verified.
        signIn.startActivity(Destination.AskingVerifyCOD, "need_open_home_page" to true)
        val prompt = Screen.start(shadowOf(signIn).nextStartedActivity).get()
        val benefits = Screen.texts(prompt)
        assertTrue(benefits.toString(), benefits.contains(prompt.getString(R.string.unlock_cod_limit, "đ100.000.000")))
        assertTrue(benefits.contains(prompt.getString(R.string.parent_account)))

        prompt.findViewById<android.view.View>(R.id.verifyBtn)!!.performClick()
        val next = shadowOf(prompt).nextStartedActivity
        assertEquals(AccountVerificationActivity::class.java.name, next.component?.className)
        assertTrue(prompt.isFinishing)
        val verification = Screen.start(next).get()
        Screen.idle()
        // The signed-in user is not verified: the eKYC step asks for the ID's two sides, the avatar and video.
        val page = Screen.texts(verification)
        for (text in listOf(R.string.title_activity_account_verification, R.string.register_social_id, R.string.register_avatar_and_video, R.string.verify_photos))
            assertTrue(page.toString(), page.contains(verification.getString(text)))
    }

    @Test
    fun declinedAfterSignInThePromptOpensTheMainScreen() {
        val signIn = ActivatePhoneScreenTest.signIn("0907000112")
        signIn.startActivity(Destination.AskingVerifyCOD, "need_open_home_page" to true)
        val prompt = Screen.start(shadowOf(signIn).nextStartedActivity).get()

        prompt.findViewById<android.view.View>(R.id.cancelBtn)!!.performClick()
        val main = shadowOf(prompt).nextStartedActivity
        assertEquals(ClientMainActivity::class.java.name, main.component?.className)
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(prompt.isFinishing)
    }
}
