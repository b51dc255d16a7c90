package com.garrefen.userauth.auth

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.binding3.RegisterFragmentBinding
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.user.App
import com.garrefen.user.ClientMainActivity
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.userauth.R
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The sign-in screen, opened as the app opens it, offers Facebook (whose login screen it opens) and Google;
 * with no Google account signed in on the device (Google's sign-in screen answers without one) the screen says so,
 * a Google account linked to an account on the backend signs that account in, and one no account has opens the
 * register form with its name and email; a Google or Facebook sign-up signs in with that account next time.
 */
@RunWith(RobolectricTestRunner::class)
class SocialSignInScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    /** The sign-in screen as the app opens it, its Google button tapped; returns the screen and Google's sign-in request. */
    private fun tapGoogle(): Pair<Activity, Intent> {
        val app = RuntimeEnvironment.getApplication() as App
        app.openLoginScreen(app, false, false, Intent.FLAG_ACTIVITY_NEW_TASK)
        val screen = Screen.start(shadowOf(app).nextStartedActivity).get()
        assertEquals(AuthenticateActivity::class.java, screen.javaClass)
        screen.findViewById<View>(R.id.gg_sign_in_button)!!.performClick()
        return screen to shadowOf(screen).nextStartedActivityForResult.intent
    }

    @Test
    fun continueWithFacebookOpensTheFacebookLoginScreen() {
        val app = RuntimeEnvironment.getApplication() as App
        app.openLoginScreen(app, false, false, Intent.FLAG_ACTIVITY_NEW_TASK)
        val screen = Screen.start(shadowOf(app).nextStartedActivity).get()
        assertTrue(Screen.click(screen, screen.getString(R.string.login_with_facebook)))
        // The Facebook SDK starts its own login screen, which the manifest declares as its library's does.
        val facebook = Screen.start(shadowOf(screen).nextStartedActivityForResult.intent).get()
        assertEquals(FacebookActivity::class.java, facebook.javaClass)
    }

    @Test
    fun aGoogleSignInWithoutAnAccountIsReportedOnTheScreen() {
        val (screen, google) = tapGoogle()
        shadowOf(screen).receiveResult(google, Activity.RESULT_CANCELED, null)
        Screen.idle()
        assertEquals(screen.getString(R.string.login_gg_fail), ShadowToast.getTextOfLatestToast())
    }

    /** The sign-in screen, its Google button tapped and Google's sign-in screen answering with the device's account. */
    private fun signInWithGoogle(idToken: String, email: String, name: String): Activity {
        // The sign-in asks for the device id first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val (screen, google) = tapGoogle()
        // The account's id token is what the backend knows it by.
        val account = GoogleSignInAccount.zaa("g-1", idToken, email, name, null, null, null, 0L, "g-1", emptySet<Scope>())
        shadowOf(screen).receiveResult(google, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        return screen
    }

    @Test
    fun aGoogleAccountLinkedOnTheBackendSignsItsAccountIn() {
        val app = RuntimeEnvironment.getApplication() as App
        Session.signIn("0907000301", name = "Lan Anh")
        Session.account("0907000301").googleId = "google-id-token-0301"
        Session.signOut()
        val screen = signInWithGoogle("google-id-token-0301", "lan@example.com", "Lan Anh")
        DataLayerTest.idleWhile { !screen.isFinishing }
        assertEquals(ClientMainActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
        assertEquals("Lan Anh", app.userName)
        assertTrue(app.getSessionId() != null && StandInServer.store.userByToken(app.getSessionId())?.id == Session.account("0907000301").id)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aGoogleAccountNoAccountHasOpensTheRegisterFormWithItsNameAndEmail() {
        val screen = signInWithGoogle("google-id-token-new", "minh@example.com", "Minh Tran") as AuthenticateActivity
        fun register() = screen.supportFragmentManager.findFragmentById(R.id.authenticate_fragment_container) as? RegisterFragment
        DataLayerTest.idleWhile { register()?.isResumed != true }
        Screen.idle()
        val form = DataBindingUtil.getBinding<RegisterFragmentBinding>(register()!!.requireView())!!
        assertEquals("Minh Tran", form.nameInput.getText())
        assertEquals("minh@example.com", form.emailInput.getText())
        // The phone field, left for the user to fill, says what it takes.
        assertEquals(screen.getString(R.string.phone_label), form.phoneInput.binding.editText.hint?.toString())
        Screen.screenshot(screen, "SocialRegister")
    }

    /** The sign-in screen, Continue with Facebook tapped and Facebook's login answering it with the account's token. */
    private fun signInWithFacebook(token: String): Activity {
        val app = RuntimeEnvironment.getApplication() as App
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        app.openLoginScreen(app, false, false, Intent.FLAG_ACTIVITY_NEW_TASK)
        val screen = Screen.start(shadowOf(app).nextStartedActivity).get() as AuthenticateActivity
        assertTrue(Screen.click(screen, screen.getString(R.string.login_with_facebook)))
        val login = screen.supportFragmentManager.findFragmentById(R.id.authenticate_fragment_container)!!
        (login.childFragmentManager.findFragmentById(R.id.social_network) as SocialNetworkSignInFragment)
            .onSuccess(LoginResult(AccessToken(token, "app", "fb-user", null, null, null, null, null, null, null), null, emptySet<String>(), emptySet<String>()))
        return screen
    }

    /**
     * An account no account has, signed in by [signIn], registers as [phone] (register form, code; the user types the [name] and
     * [email] it did not give); signed out as the app signs out (it forgets the Facebook and Google ids too), the same account
     * signs the new account in.
     */
    private fun signUpThenSignInAgain(phone: String, name: String? = null, email: String? = null, signIn: () -> Activity) {
        val app = RuntimeEnvironment.getApplication() as App
        // As on a device: an Android id, which the phone permission page reads and the code screen sends, and Firebase,
        // which the manifest's FirebaseInitProvider starts before the app (the push token the code screen sends).
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-id-$phone")
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val screen = signIn() as AuthenticateActivity
        fun register() = screen.supportFragmentManager.findFragmentById(R.id.authenticate_fragment_container) as? RegisterFragment
        DataLayerTest.idleWhile { register()?.isResumed != true }
        val form = DataBindingUtil.getBinding<RegisterFragmentBinding>(register()!!.requireView())!!
        name?.let { form.nameInput.setText(it) }
        email?.let { form.emailInput.setText(it) }
        form.phoneInput.setText(phone)
        assertTrue(Screen.click(screen, screen.getString(R.string.register)))
        DataLayerTest.idleWhile { shadowOf(screen).peekNextStartedActivityForResult() == null }
        val opened = shadowOf(screen).nextStartedActivityForResult.intent
        val code = Screen.start(opened).get()
        code.findViewById<EditText>(R.id.codeEdit)!!.setText(StandInServer.sentCode(phone)!!)
        DataLayerTest.idleWhile { !code.isFinishing }
        // The code screen's sign-in goes back to the register form, which opens the main screen.
        shadowOf(screen).receiveResult(opened, shadowOf(code).resultCode, shadowOf(code).resultIntent)
        assertEquals(ClientMainActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
        Session.signOut()
        app.facebookId = null
        app.googleId = null
        val again = signIn()
        DataLayerTest.idleWhile { !again.isFinishing }
        assertEquals(ClientMainActivity::class.java.name, shadowOf(again).nextStartedActivity?.component?.className)
        assertEquals(Session.account(phone).id, StandInServer.store.userByToken(app.getSessionId())?.id)
    }

    @Test
    fun aGoogleSignUpSignsInWithThatGoogleAccountNextTime() =
        signUpThenSignInAgain("0907000302") { signInWithGoogle("google-id-token-0302", "hoa@example.com", "Hoa Tran") }

    /** Facebook's profile (name, email) comes from its Graph API, which gives none for a made-up token: the user types them. */
    @Test
    fun aFacebookSignUpSignsInWithThatFacebookAccountNextTime() =
        signUpThenSignInAgain("0907000303", "Quang Le", "quang@example.com") { signInWithFacebook("fb-token-0303") }
}
