package com.garrefen.userauth.auth

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import app.binding3.LoginBinding
import app.binding3.RegisterFragmentBinding
import app.repository.DataLayerTest
import app.util2.resolveFragmentColor
import backend.StandInServer
import com.garrefen.library.widget.AhaEditText
import com.garrefen.user.App
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.userauth.R
import com.garrefen.userauth.verification.ActivatePhoneActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * A new current mobile number typed on the sign-in screen, as the app opens it, goes to the
 * register form, which refuses a too-short name and registers the number on the backend with a
 * longer one, then asks for the code it was sent.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegisterScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    @Test
    fun aNewMobileRegistersThroughTheFormOnceATooShortNameIsRefused() {
        val app = RuntimeEnvironment.getApplication() as App
        // The sign-in asks for the device id first.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        app.openLoginScreen(app, false, false, Intent.FLAG_ACTIVITY_NEW_TASK)
        val screen = Screen.start(shadowOf(app).nextStartedActivity).get() as AuthenticateActivity
        fun shown() = screen.supportFragmentManager.findFragmentById(R.id.authenticate_fragment_container)
        screen.findViewById<AhaEditText>(R.id.edtPhoneNumber)!!.setText("0903555111")
        // The keyboard's Done key (the screen hides its login button).
        DataBindingUtil.getBinding<LoginBinding>(shown()!!.requireView())!!.edtPhone.binding.editText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        fun register() = shown() as? RegisterFragment
        DataLayerTest.idleWhile { register()?.isResumed != true }
        Screen.idle()

        val form = DataBindingUtil.getBinding<RegisterFragmentBinding>(register()!!.requireView())!!
        assertEquals("0903555111", form.phoneInput.getText())
        assertTrue("the form has no height", form.scrollView.height > 0 && form.nameInput.isShown && form.nameInput.height > 0)
        form.emailInput.setText("new.user@example.com")
        form.nameInput.setText("Anh")
        Screen.idle()
        assertEquals(screen.getString(R.string.invalid_name_register), form.nameInput.error)
        assertFalse(form.registerButton.isEnabled)
        form.nameInput.setText("Nguyen Anh")
        Screen.idle()
        assertTrue(form.registerButton.isEnabled)

        Screen.screenshot(screen, "RegisterFragment")
        // The button's card takes its taps.
        form.registerButton.findViewById<View>(R.id.buttonCard).performClick()
        // The screens started so far (the sign-in screen itself among them), until the code screen.
        var code: Intent? = null
        DataLayerTest.idleWhile {
            code = generateSequence { shadowOf(screen).nextStartedActivityForResult?.intent }.firstOrNull { it.component?.className == ActivatePhoneActivity::class.java.name }
            code == null
        }
        assertEquals("84903555111", code?.getStringExtra("mobile_phone"))
        assertEquals("Nguyen Anh", Session.account("0903555111").name)
        assertTrue(StandInServer.sentCode("0903555111") != null)
    }

    @Test
    fun aFormNotOnAScreenStillReadsItsColours() {
        // The form's terms link colour, read by a form that has no context (not yet or no longer shown).
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getColor(R.color.primary_60), RegisterFragment().resolveFragmentColor(R.color.primary_60))
    }
}
