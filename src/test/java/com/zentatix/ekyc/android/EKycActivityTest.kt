package com.zentatix.ekyc.android

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.repository.DataLayerTest.Companion.idleWhile
import com.garrefen.user.Screen
import com.google.android.material.textfield.TextInputLayout
import com.sun.net.httpserver.HttpServer
import com.zentatix.ekyc.android.customviews.ButtonAction
import com.zentatix.ekyc.android.customviews.InputInfo
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Job 48: the bank eKYC SDK's screens (nothing in the app starts them; the SDK's caller would), run against a
 * small bank server on this machine at the SDK's address setting.
 */
@RunWith(RobolectricTestRunner::class)
class EKycActivityTest {

    private val requests = CopyOnWriteArrayList<Pair<String, String>>()
    @Volatile private var stepOneAnswer = 200 to "{}"
    private lateinit var bank: HttpServer

    @Before
    fun bankServer() {
        bank = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        bank.createContext("/") { ex ->
            requests += "${ex.requestMethod} ${ex.requestURI.path} ${ex.requestHeaders.getFirst("Authorization")}" to
                ex.requestBody.readBytes().decodeToString()
            val (code, answer) = when {
                ex.requestURI.path.endsWith("step-1") -> stepOneAnswer
                // the user's record (with the ID card the bank read) and the step saved for them: step two's captures done
                ex.requestURI.path.endsWith("user-info") -> 200 to """{"data":{"fullName":"Lan","mobileNumber":"0912345678","pid":"079190001234","dob":"01/02/1990",""" +
                    """"residentalCityCode":"VN1","residentialDistrictCode":"VN11","residentialWardCode":"VN111","residentialAddress":"12 Le Loi"}}"""
                ex.requestURI.path.endsWith("register/last") -> 200 to """{"data":{"id":"EKYC-2-4"}}"""
                // step three's province, district and ward lists: one place each under the code asked for
                ex.requestURI.path.contains("geographic/") -> ex.requestURI.path.substringAfterLast('/')
                    .let { 200 to """{"data":[{"code":"${it}1","name":"Place ${it}1"}]}""" }
                else -> 404 to """{"code":"not_found"}"""
            }
            val bytes = answer.toByteArray()
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        bank.start()
        System.setProperty("ekyc.api.url", "http://127.0.0.1:${bank.address.port}/")
    }

    @After
    fun stop() {
        bank.stop(0)
        System.clearProperty("ekyc.api.url")
    }

    private fun start(): EKycActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EKycActivity::class.java)
            .putExtra(EKycActivity.EXTRA_PARTNER_CODE, "GARREFEN")
        return Robolectric.buildActivity(EKycActivity::class.java, intent).setup().get().also { Screen.idle() }
    }

    private fun EKycActivity.fill(phone: String, email: String) {
        findViewById<InputInfo>(R.id.txtPhoneNumber).editText.setText(phone)
        findViewById<InputInfo>(R.id.txtEmail).editText.setText(email)
    }

    private fun EKycActivity.next() = findViewById<ButtonAction>(R.id.btnNext)

    private fun EKycActivity.top() = supportFragmentManager.fragments.last()

    /** Scrolls [view] into the window, checks it lies there whole, and taps it there. */
    private fun EKycActivity.tapInWindow(view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        val at = IntArray(2).also(view::getLocationInWindow)
        assertTrue("at ${at[1]}", view.height > 0 && at[1] >= 0 && at[1] + view.height <= window.decorView.height)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 20f, at[1] + 20f, 0))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // its screenshot draws the texts
    fun stepOneSendsThePhoneAndEmailAndStepTwoRestoresTheUsersSavedStepWithTheTokenItGot() {
        stepOneAnswer = 200 to """{"data":{"access_token":"bank-tok","full_name":"Lan","mobile_number":"0912345678"}}"""
        val activity = start()
        assertTrue(activity.top() is EKycStepOneFragment)
        // The header is a thin bar: the phone, email and Next under it have room on the window.
        for (id in listOf(R.id.header, R.id.txtPhoneNumber, R.id.txtEmail, R.id.btnNext)) {
            val view = activity.findViewById<android.view.View>(id)
            assertTrue(activity.resources.getResourceEntryName(id), view.height > 0 && IntArray(2).also(view::getLocationInWindow)[1] + view.height <= activity.window.decorView.height)
        }

        activity.fill("0912345678", "lan@example.com")
        assertTrue(activity.next().isClickable)
        activity.next().performClick()
        idleWhile { activity.top() !is EKycStepThreeFragment }

        val (call, body) = requests[0]
        assertEquals("POST /ekyc/register/step-1 null", call)
        val sent = JSONObject(body)
        assertEquals("0912345678", sent.getString("mobileNumber"))
        assertEquals("lan@example.com", sent.getString("email"))
        assertEquals("MOBILE_VPO", sent.getString("source"))
        assertEquals("GET /ekyc/user-info Bearer bank-tok", requests[1].first)
        // The saved step (2-4) marks the four captures of step two done and goes on to step three (the bank's answers
        // come back on the main thread); step three's back button leaves step two on top.
        val step = activity.supportFragmentManager.fragments.filterIsInstance<EKycStepTwoFragment>().single()
        val front = step.requireView().findViewById<EkycStepTwoCaptureButton>(R.id.btnFrontId)
        assertEquals("GET /ekyc/register/last Bearer bank-tok", requests[2].first)
        assertTrue(front.isSuccess)
        activity.top().requireView().findViewById<View>(R.id.leftButton).performClick()
        Screen.idle()
        // Step two covers step one (its own ground takes the taps) under its title; the ID card the bank read fills
        // its fields, each field and Next can be scrolled into the window, and Next, tapped there, goes on.
        val page = step.requireView()
        assertTrue(activity.top() === step && page.background is ColorDrawable && page.isClickable)
        assertEquals(activity.getString(R.string.ekyc_step_two_title), page.findViewById<TextView>(R.id.title).text.toString())
        // Each field is named: the ID number's reads its label.
        assertEquals(activity.getString(R.string.ekyc_id_number), page.findViewById<View>(R.id.txtIdNumber).findViewById<TextInputLayout>(R.id.textInputLayout).hint.toString())
        for ((id, value) in listOf(R.id.txtIdNumber to "079190001234", R.id.txtFullName to "Lan", R.id.txtDateOfBirth to "01/02/1990", R.id.btnNext to null)) {
            val view = page.findViewById<View>(id)
            if (value != null) assertEquals(value, (view as InputInfo).editText.text.toString())
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            val y = IntArray(2).also(view::getLocationInWindow)[1]
            assertTrue(activity.resources.getResourceEntryName(id) + " at $y", view.height > 0 && y >= 0 && y + view.height <= activity.window.decorView.height)
        }
        Screen.screenshot(activity, "ekyc-step-two")
        activity.tapInWindow(page.findViewById(R.id.btnNext))
        idleWhile { activity.top() !is EKycStepThreeFragment }
        assertEquals(2, requests.count { it.first == "GET /ekyc/user-info Bearer bank-tok" }) // Next reloads the record first
        // Step three, under its title, restores the saved province, district and ward, which turns its Next on: Next
        // scrolls into the window and, tapped there, sends the step.
        val three = activity.top().requireView()
        assertEquals(activity.getString(R.string.ekyc_step_three_title), three.findViewById<TextView>(R.id.title).text.toString())
        idleWhile { !three.findViewById<View>(R.id.btnNext).isClickable }
        activity.tapInWindow(three.findViewById(R.id.btnNext))
        idleWhile { requests.none { it.first.startsWith("POST /ekyc/register/step-3") } }
        assertTrue(requests.any { it.first.startsWith("POST /ekyc/register/step-3") })
        three.findViewById<View>(R.id.cancel).let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
        Screen.idle(); Screen.screenshot(activity, "ekyc-step-three")
    }

    @Test
    fun stepOneRulesWrongInputsOtpAnswersErrorsAndLeaving() {
        val activity = start()
        // A number that is not 0 then 1-9 then eight digits is refused, and Next stays off.
        activity.fill("0012345678", "lan@example.com")
        assertFalse(activity.next().isClickable)
        assertTrue(Screen.texts(activity).contains(activity.getString(R.string.ekyc_step_one_validate_phone_number_wrong)))

        // The bank asks to confirm the phone first: the OTP screen opens, told whether the account has a package.
        activity.fill("0912345678", "lan@example.com")
        stepOneAnswer = 400 to """{"code":"Must_confirm_otp_ca_package_1"}"""
        activity.next().performClick()
        idleWhile { activity.top() !is EKycOtp }
        assertTrue(activity.top().requireArguments().getBoolean("isNoPackage"))

        // Any other refusal keeps the user on step one with a message.
        activity.supportFragmentManager.popBackStackImmediate()
        stepOneAnswer = 500 to """{"code":"system_error"}"""
        activity.next().performClick()
        idleWhile { ShadowToast.getLatestToast() == null }
        assertTrue(activity.top() is EKycStepOneFragment)

        // Leaving hands the caller a result with every step unfinished.
        activity.findViewById<android.view.View>(R.id.leftButton).performClick()
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertFalse(result.resultIntent.getBooleanExtra(EKycActivity.RESULT_REGISTER_CIF_STATUS, true))
    }
}
