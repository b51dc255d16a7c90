package com.garrefen.userauth.verification

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.widget.EditText
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.library.model.LoginInfo
import com.garrefen.library.widget.InputCodeView
import com.garrefen.user.App
import com.garrefen.user.Screen
import com.garrefen.userauth.R
import com.garrefen.usercore.api.request.UserRegisterRequest
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Phone sign-in on the screens, under the app: a number registered as the register page does opens
 * the code screen as it opens it; a wrong code is refused on the screen, the code sent by SMS signs
 * the user in.
 */
@RunWith(RobolectricTestRunner::class)
class ActivatePhoneScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }

        /** Registers [phone] and signs it in through the code screen (the app's own sign-in); returns the screen's result. */
        fun signIn(phone: String, name: String = "An", code: (String) -> String = { it }): Activity {
            val app = RuntimeEnvironment.getApplication() as App
            // On a device the manifest's FirebaseInitProvider starts Firebase before the app (the push token the sign-in sends).
            if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
            val info: LoginInfo = app.userApiService.registerUser(UserRegisterRequest(email = "", name = name, mobile = phone,
                country_code = "VN", facebook_id = null, google_id = null, source = null, campaign = null, click_id = null,
                referral_code = null)).execute().body()!!
            // As RegisterFragment opens it with the backend's answer, once its phone permission page has read the device id.
            app.setImei(Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: "android-id")
            val screen = Screen.start(Intent(app, ActivatePhoneActivity::class.java)
                .putExtra("mobile_phone", info.id).putExtra("login_type", info.loginType)).get()
            screen.findViewById<EditText>(R.id.codeEdit)!!.setText(code(StandInServer.sentCode(phone)!!))
            DataLayerTest.idleWhile { !screen.isFinishing && Screen.texts(screen).none { it.contains("tries left") } }
            return screen
        }
    }

    @Test
    fun aWrongCodeIsRefusedAndTheSentCodeSignsIn() {
        val app = RuntimeEnvironment.getApplication() as App
        val refused = signIn("0907000101") { "%04d".format((it.toInt() + 1) % 10000) }
        assertTrue(Screen.texts(refused).toString(), Screen.texts(refused).contains("Wrong code, 4 tries left"))
        assertTrue(!refused.isFinishing)

        refused.findViewById<EditText>(R.id.codeEdit)!!.setText(StandInServer.sentCode("0907000101")!!)
        DataLayerTest.idleWhile { !refused.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(refused).resultCode)
        assertEquals("84907000101", app.user?.phone)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) // the cursor is read from the drawn code field
    fun theCursorShowsInTheCellToTypeNext() {
        val app = RuntimeEnvironment.getApplication() as App
        // Animations on, as on a user's phone (Screen.start turns them off), and frames drawn only as the clock moves.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
        ShadowChoreographer.setPaused(true)
        val screen = Robolectric.buildActivity(ActivatePhoneActivity::class.java,
            Intent(app, ActivatePhoneActivity::class.java).putExtra("mobile_phone", "84907000102")).setup().get()
        // About half its 1 s blink, frame by frame: the cursor is near its full colour.
        repeat(31) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        Screen.screenshot(screen, "activate-phone-cursor")
        val code = screen.findViewById<InputCodeView>(R.id.codeEdit)!!
        val drawn = Bitmap.createBitmap(code.width, code.height, Bitmap.Config.ARGB_8888).also { code.draw(Canvas(it)) }
        // The empty field's first cell is square; its cursor runs down the middle, its box colour shows beside it.
        val cell = code.height
        assertNotEquals(drawn.getPixel(cell / 4, cell / 2), drawn.getPixel(cell / 2, cell / 2))
    }

    @Test
    fun aCodeFieldTakesNoMoreCharactersThanItDraws() {
        // Its default four cells, as a layout gives it before any screen sets its count.
        val code = InputCodeView(RuntimeEnvironment.getApplication(), null)
        code.setText("12345")
        assertEquals("1234", code.text.toString())
    }
}
