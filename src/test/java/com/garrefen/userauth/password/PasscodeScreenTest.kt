package com.garrefen.userauth.password

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.user.App
import com.garrefen.user.Screen
import com.garrefen.userauth.R
import com.garrefen.userauth.verification.ActivatePhoneScreenTest
import com.garrefen.usercore.api.request.UpdatePasswordBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * On the passcode page, as the sign-in page opens it for an account with a passcode: a wrong
 * passcode is refused on the page with the tries left; the right one signs in and offers biometric
 * unlock, which declined closes the page signed in. A passcode reset link whose two passcodes differ says so.
 */
@RunWith(RobolectricTestRunner::class)
class PasscodeScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @Test
    fun aWrongPasscodeIsRefusedWithTheTriesLeftAndTheRightOneSignsIn() {
        val app = RuntimeEnvironment.getApplication() as App
        ActivatePhoneScreenTest.signIn("0907000141")
        var set: app.task.TaskResult<Unit>? = null
        app.userApiService.updatePasscode("vi", UpdatePasswordBody(newPasscode = "123456")).observeForever { set = it }
        DataLayerTest.idleWhile { set == null }
        assertTrue(!set!!.hasError())

        val screen = Screen.start(Intent(app, PasswordActivity::class.java)
            .putExtra("password_action", "login").putExtra("verify_otp_token", "verified")).get()
        val passcode = screen.findViewById<EditText>(R.id.edtPassword)!!
        passcode.setText("000000")
        DataLayerTest.idleWhile { Screen.texts(screen).none { it.contains("tries left") } }
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).contains("Wrong passcode, 4 tries left"))

        // Signed in: the page offers biometric unlock (the device has it); declined, it closes signed in.
        passcode.setText("123456")
        DataLayerTest.idleWhile { Screen.roots(screen).none { it.findViewById<android.view.View>(R.id.btnCancel) != null } }
        Screen.roots(screen).firstNotNullOf { it.findViewById<android.view.View>(R.id.btnCancel) }.performClick()
        Screen.idle()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("84907000141", app.user?.phone)
    }

    @Test
    fun aPasscodeSentWithDoneCostsOneTry() {
        val app = RuntimeEnvironment.getApplication() as App
        ActivatePhoneScreenTest.signIn("0907000142")
        var set: app.task.TaskResult<Unit>? = null
        app.userApiService.updatePasscode("vi", UpdatePasswordBody(newPasscode = "123456")).observeForever { set = it }
        DataLayerTest.idleWhile { set == null }

        val screen = Screen.start(Intent(app, PasswordActivity::class.java)
            .putExtra("password_action", "login").putExtra("verify_otp_token", "verified")).get()
        val passcode = screen.findViewById<EditText>(R.id.edtPassword)!!
        // Six digits, then the keyboard's Done at once: one login is sent, so one try is used.
        passcode.setText("000000")
        passcode.onEditorAction(EditorInfo.IME_ACTION_DONE)
        DataLayerTest.idleWhile { Screen.texts(screen).none { it.contains("tries left") } }
        val end = System.currentTimeMillis() + 2000
        DataLayerTest.idleWhile { System.currentTimeMillis() < end && Screen.texts(screen).none { it.contains("3 tries left") } }
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).contains("Wrong passcode, 4 tries left"))
    }

    @Test
    fun aResetLinkWhoseTwoPasscodesDifferSaysSo() {
        val app = RuntimeEnvironment.getApplication() as App
        // As ClientMainActivity.openResetPassword opens the reset link.
        val screen = Screen.start(Intent(app, PasswordActivity::class.java)
            .putExtra("reset_password_token", "reset-token").putExtra("password_action", "reset")).get()
        val passcode = screen.findViewById<EditText>(R.id.edtPassword)!!
        val mismatch = screen.getString(R.string.password_not_match)
        // Each full passcode goes on after half a second.
        passcode.setText("123456")
        DataLayerTest.idleWhile { screen.getString(R.string.confirm_password) !in Screen.texts(screen) }
        passcode.setText("654321")
        DataLayerTest.idleWhile { mismatch !in Screen.texts(screen) }
        assertTrue(Screen.texts(screen).toString(), mismatch in Screen.texts(screen))
    }
}
