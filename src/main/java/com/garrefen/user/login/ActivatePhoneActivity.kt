/*
 * Verifies a phone number with a code typed into a digit field, along one of two paths chosen by
 * the auth_type extra. The default path sends the typed code straight to the server activation
 * call. The firebase path signs in to Firebase with the code and then sends a fresh Firebase ID
 * token to that same call as an SMS activation. Two countdown timers keep the resend button hidden
 * until they finish, and after the fourth resend on the firebase path the screen falls back to the
 * server path with four digits. A successful activation returns RESULT_OK with a flag telling the
 * caller whether to ask for a verify code.
 */
package com.garrefen.user.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import com.garrefen.library.model.LoginInfo
import com.garrefen.library.model.User
import com.garrefen.library.widget.InputCodeView
import com.garrefen.user.App
import com.garrefen.user.R
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import exceptions.NotFoundException

import task.TaskCallback

import utils.Logging
import utils.NumberFormatUtils
import utils.ViewUtils

import ui.DialogUtils
import ui.ScreenUtils

import phone.PhoneFormatter

import analytics.AnalyticsTracker

import api.ApiController

class ActivatePhoneActivity : LoginBaseActivity(), View.OnClickListener,
    TextWatcher {
    /**
     * Read from the mobile_phone extra and required: onCreate finishes the screen when it is null,
     * so later calls can rely on it being set.
     */
    private var mobilePhone: String? = null
    private var codeSentHint: TextView? = null
    /**
     * Starts as the verification_id extra and is replaced in onCodeSent, so a Firebase code is
     * always checked against the latest verification.
     */
    private var verificationId: String? = null
    /**
     * Either "firebase" or the default server type; onClick can switch it from firebase to the
     * server type after repeated resends.
     */
    private var authType: String? = null
    /**
     * Counts resend taps for the whole life of the screen and is never reset.
     */
    private var resendCount: Int = 0

    @Inject
    lateinit var apiController: ApiController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils.setup(this)

        // The !! throws if the activity's theme provides no action bar.
        val ab = supportActionBar!!
        ab.v(true)
        ab.B(2131231926)
        ab.F(Html.fromHtml("<font color=\"#FF3B30\">" + getString(2131951963) +
            "</font>"))

        setContentView(2131558431)

        initViews()

        findViewById<InputCodeView>(R.id.codeEdit).addTextChangedListener(this)
        codeSentHint = findViewById<TextView>(R.id.codeSentHint)

        // Fires on every edit but acts only when the length equals numDigit, so a complete code is
        // submitted with no button press. For example, with six digits on the firebase path, the
        // sixth digit builds a credential from verificationId and the field text; this branch
        // needs verificationId to be set, either by the intent or by onCodeSent.
        findViewById<InputCodeView>(R.id.codeEdit).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (editable!!.length == findViewById<InputCodeView>(R.id.codeEdit).numDigit) {
                    if ("garrefen" == authType) {
                        activatePhone(
                            editable.toString(),
                            false
                        )
                    } else
                    if ("firebase" == authType) {
                        val credential = PhoneAuthProvider.getCredential(
                            verificationId!!, findViewById<InputCodeView>(R.id.codeEdit).text!!
                                .toString())
                        startSignIn(credential)
                    }
                    // Logged on every full-length entry, whichever auth type is set.
                    AnalyticsTracker.logEvent(
                        "ActivatePhone", "activate_btn", null)
                }
            }
        })

        mobilePhone = intent.getStringExtra("mobile_phone")
        verificationId = intent.getStringExtra("verification_id")
        authType = intent.getStringExtra("auth_type")
        // A missing or blank auth_type falls back to the server path.
        if (authType.isNullOrBlank())
            authType = "garrefen"

        // numDigit must be set before the otp prefill below, because that setText runs the
        // watcher, which compares the length against numDigit.
        if ("firebase" == authType)
            findViewById<InputCodeView>(R.id.codeEdit).numDigit = 6
        else
            findViewById<InputCodeView>(R.id.codeEdit).numDigit = 4

        // Nothing can be activated without a number, so the screen finishes here, before any timer
        // starts.
        if (mobilePhone == null) {
            Toast.makeText(this, 2131952911, Toast.LENGTH_LONG).show()
            finish()
            return
        }

        codeSentHint!!.text = Html.fromHtml(getString(2131954122, NumberFormatUtils.formatPhone(this, mobilePhone)))

        // The firebase path waits 90 seconds before resend is offered; the server path waits 180
        // seconds.
        if ("firebase" == authType)
            smsCountDown.start()
        else
            callCountDown.start()
        findViewById<AppCompatTextView>(R.id.resendBtn).setOnClickListener(this)

        // A prefilled otp of full length triggers the watcher and submits at once.
        val optVal = intent.getStringExtra("otp")
        if (optVal != null) findViewById<InputCodeView>(R.id.codeEdit).setText(optVal)

        AnalyticsTracker.logScreen(
            "ActivatePhone")
    }

    /**
     * Stops both timers so their ticks no longer update views after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        smsCountDown.cancel()
        callCountDown.cancel()
    }

    /**
     * Returns true without inflating a menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.help -> return true
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * code is either the digits the user typed (isSms false) or a Firebase ID token (isSms true).
     * The IMEI comes from preferences. A NotFoundException thrown in the try shows the same error
     * text and message as a failed request, and is logged under an IMEI tag.
     */
    private fun activatePhone(code: String?, isSms: Boolean) {
        try {
            val imei = App.preferences().getImei()
            apiController.activate(mobilePhone, code, imei, isSms, object : TaskCallback<User>(this) {

                override fun onComplete() {
                }

                override fun onSuccess(user: User?) {
                    // True only when the preference is enabled and the returned user exists and is
                    // not verified.
                    val askForVerifyCode = App.preferences().isAskVerifyCodeEnabled() &&
                            user != null && !user.isVerified
                    val result = Intent()
                    // The caller must read this exact key.
                    result.putExtra("ask_for_verify_cod", askForVerifyCode)
                    setResult(
                        Activity.RESULT_OK, result)
                    finish()
                }

                override fun onError(throwable: Throwable): Boolean {
                    findViewById<AppCompatTextView>(R.id.errorTxt).visibility = View.VISIBLE
                    ViewUtils.showError(
                        this@ActivatePhoneActivity, throwable, 2131951675)
                    return true
                }
            })
        } catch (e: NotFoundException) {
            Logging.e("IMEI", "null")
            findViewById<AppCompatTextView>(R.id.errorTxt).visibility = View.VISIBLE
            ViewUtils.showError(
                this@ActivatePhoneActivity, e, 2131951675)
        }

    }

    /**
     * Asks the server for a new code with a fixed "VN" region and tells it whether Firebase is in
     * use. On success it swaps to the longer call countdown. On error it shows the resend button
     * again so the user can retry.
     */
    private fun resendCodeViaServer() {
        val useFirebase = "firebase" == authType
        apiController.requestCode(mobilePhone, "VN", useFirebase,
            object : TaskCallback<LoginInfo>(this) {
                override fun onSuccess(loginInfo: LoginInfo?) {
                    smsCountDown.cancel()
                    callCountDown.start()

                    findViewById<AppCompatTextView>(R.id.resendBtn).visibility = View.GONE
                }

                override fun onError(throwable: Throwable): Boolean {
                    super.onError(throwable)
                    findViewById<AppCompatTextView>(R.id.resendBtn).visibility = View.VISIBLE
                    // Showing a dialog on a finishing or destroyed activity throws a window token
                    // error, so the alert is skipped then.
                    if (!isFinishing && !isDestroyed)
                        DialogUtils.showAlert(this@ActivatePhoneActivity, null,
                            throwable.localizedMessage, -1, 2131953189, null)
                    return false
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * The activity's own watcher methods do nothing; the anonymous watcher in onCreate handles
     * input.
     */
    override fun afterTextChanged(editable: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun onClick(view: View) {
        if (view.id == R.id.resendBtn) {
            // An empty field can never match numDigit, so clearing it cannot trigger a submit.
            findViewById<InputCodeView>(R.id.codeEdit).setText("")

            // Example: on the firebase path, taps one to three resend through Firebase. The fourth
            // tap switches to the server type with four digits, and every later tap goes to the
            // server.
            resendCount++
            if ("firebase" == authType && resendCount == 4) {
                authType = "garrefen"
                findViewById<InputCodeView>(R.id.codeEdit).numDigit = 4
            }

            if ("firebase" == authType) {
                // sendSmsCode reads only the id of this LoginInfo.
                sendSmsCode(LoginInfo(
                    mobilePhone, mobilePhone, false, "firebase"))
            } else
                resendCodeViaServer()

            // Hidden right away so repeated taps cannot fire overlapping requests; a timer
            // finishing or a failure shows it again.
            findViewById<AppCompatTextView>(R.id.resendBtn).visibility = View.GONE
            AnalyticsTracker.logEvent(
                "ActivatePhone", "resend_btn", null)
        }
    }

    /**
     * Requests a Firebase SMS with the message language set to "vi". onCodeSent stores the new
     * verification id and switches to the call countdown. onVerificationCompleted signs in
     * directly when Firebase confirms the number without a typed code. onVerificationFailed shows
     * a message chosen by exception type and brings back the resend button.
     */
    private fun sendSmsCode(loginInfo: LoginInfo) {
        val mAuth = FirebaseAuth.getInstance()
        mAuth.setLanguageCode("vi")

        val activity = this
        val mCallbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onCodeSent(
                verificationId: String,
                token: PhoneAuthProvider.ForceResendingToken
            ) {
                this@ActivatePhoneActivity.verificationId =
                    verificationId
                findViewById<AppCompatTextView>(R.id.errorTxt).visibility = View.GONE
                smsCountDown.cancel()
                callCountDown.start()
            }

            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                startSignIn(credential)
            }

            override fun onVerificationFailed(e: FirebaseException) {
                if (e is FirebaseAuthInvalidCredentialsException) {
                    Toast.makeText(
                        activity, 2131952903, Toast.LENGTH_LONG).show()
                } else if (e is FirebaseTooManyRequestsException) {
                    Toast.makeText(
                        activity, 2131953897, Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(
                        activity, 2131953681, Toast.LENGTH_LONG).show()
                }
                findViewById<AppCompatTextView>(R.id.resendBtn).visibility = View.VISIBLE
                e.printStackTrace()
            }
        }

        // The number is sent with a "+" before its international form, a 60-second timeout, and
        // callbacks tied to this activity.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
            "+" + PhoneFormatter.toInternational(loginInfo.id),
            60,
            TimeUnit.SECONDS,
            this,
            mCallbacks
        )
    }

    /**
     * Shows progress until the sign-in task completes. Success moves on to fetching an ID token.
     * Invalid credentials show the error, clear the field so the user can type the code again, and
     * show a toast. Any other failure shows a generic toast.
     */
    private fun startSignIn(credential: AuthCredential) {
        showProgress()
        val activity = this
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(
            this
        ) { task ->
            activity.hideProgress()
            if (task.isSuccessful) {
                val result = task.result
                // The !! asserts throw if a successful task has no result or user.
                activity.requestIdToken(result!!.user!!)
            } else if (task.exception is FirebaseAuthInvalidCredentialsException) {
                activity.findViewById<AppCompatTextView>(R.id.errorTxt).visibility = View.VISIBLE
                activity.findViewById<InputCodeView>(R.id.codeEdit).setText("")
                Toast.makeText(activity, 2131952903, Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(activity, 2131953681, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * getIdToken(true) forces a fresh token, which activatePhone then sends in place of a typed
     * code.
     */
    private fun requestIdToken(firebaseUser: FirebaseUser) {
        val activity = this
        firebaseUser.getIdToken(true).addOnCompleteListener {
            if (it.isSuccessful) {
                val result = it.result
                activity.activatePhone(result!!.token, true)
            } else {
                Toast.makeText(activity, 2131951674, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Created when the activity is constructed, so it relies on the companion constants. Each tick
     * shows whole seconds left, for example 89500 ms left shows 89. When it finishes, it shows the
     * resend button and hides the countdown text.
     */
    private val smsCountDown: CountDownTimer = object :
        CountDownTimer(smsTimeoutMillis, tickIntervalMillis) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            findViewById<AppCompatTextView>(R.id.resendCountDownTxt).text = Html.fromHtml(getString(2131953493, seconds.toString()))
            findViewById<AppCompatTextView>(R.id.resendCountDownTxt).visibility = View.VISIBLE
        }

        override fun onFinish() {
            findViewById<AppCompatTextView>(R.id.resendBtn).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.resendCountDownTxt).visibility = View.GONE
        }
    }

    /**
     * Works the same as smsCountDown but runs for the longer call timeout.
     */
    private val callCountDown: CountDownTimer = object :
        CountDownTimer(callTimeoutMillis, tickIntervalMillis) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            findViewById<AppCompatTextView>(R.id.resendCountDownTxt).text = Html.fromHtml(getString(
                2131953493, seconds.toString()))
            findViewById<AppCompatTextView>(R.id.resendCountDownTxt).visibility = View.VISIBLE
        }

        override fun onFinish() {
            findViewById<AppCompatTextView>(R.id.resendBtn).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.resendCountDownTxt).visibility = View.GONE
        }
    }

    companion object {
        /**
         * 1000 * 60 * 1.5 = 90000.0, truncated to 90000 ms.
         */
        private val smsTimeoutMillis = (1000 * 60 * 1.5).toLong()
        /**
         * 1000 * 60 * 3 = 180000 ms.
         */
        private val callTimeoutMillis = (1000 * 60 * 3).toLong()
        private val tickIntervalMillis = 1000L
    }

}
