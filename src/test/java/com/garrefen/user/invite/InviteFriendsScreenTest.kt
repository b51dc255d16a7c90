package com.garrefen.user.invite

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.repository.DataLayerTest
import backend.StandInServer
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.garrefen.user.R
import com.garrefen.user.Screen
import com.garrefen.user.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The invite screen (nothing in the app starts it: its links open the referral web page) shows the
 * user's referral code from the backend, its edit menu changes it there (too short, taken, then new), and its
 * invite button shares the code.
 */
@RunWith(RobolectricTestRunner::class)
class InviteFriendsScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    @Test
    fun theReferralCodeIsShownChangedAndShared() {
        Session.signIn("0903000550")
        val taken = synchronized(StandInServer.store) { Session.account("0903000550").referralCode }
        val app = Session.signIn("0903000055")
        val own = synchronized(StandInServer.store) { Session.account("0903000055").referralCode }
        val screen = Screen.start(Intent(app, InviteFriendsActivity::class.java)).get()
        val code = screen.findViewById<TextView>(R.id.referral_code_edit)
        DataLayerTest.idleWhile { code.text.isEmpty() }
        assertEquals(own, code.text.toString())

        shadowOf(screen).clickMenuItem(R.id.action_edit)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        val error = dialog.findViewById<TextView>(R.id.error)
        fun submit(text: String) {
            dialog.findViewById<EditText>(R.id.referral_code).setText(text)
            dialog.getActionButton(DialogAction.POSITIVE).performClick()
            Screen.idle()
        }
        submit("AB")
        assertEquals(app.getString(R.string.code_length_invalid), error.text.toString())
        submit(taken)
        DataLayerTest.idleWhile { error.text.toString() != app.getString(R.string.code_exist) }
        assertEquals(app.getString(R.string.code_exist), error.text.toString())
        submit("GARREFEN55")
        DataLayerTest.idleWhile { code.text.toString() != "GARREFEN55" }
        assertEquals("GARREFEN55", code.text.toString())
        assertEquals("GARREFEN55", synchronized(StandInServer.store) { Session.account("0903000055").referralCode })

        // Invite: the share sheet carries the code and the invite link (AppsFlyer's long link when its short-link service can't be reached).
        screen.findViewById<View>(R.id.send_invites_btn).performClick()
        DataLayerTest.idleWhile { shadowOf(screen).peekNextStartedActivity() == null }
        val share = shadowOf(screen).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(app.getString(R.string.share_to_user_text, "Sender", "GARREFEN55", ""), share.getStringExtra(Intent.EXTRA_TEXT)!!.substringBefore("http"))
    }
}
