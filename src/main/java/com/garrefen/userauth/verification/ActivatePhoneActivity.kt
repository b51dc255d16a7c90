/*
 * Runs the login code-entry screen: it reads the phone number and auth type from the launching
 * intent, sizes the code box, starts a countdown and submits the code once every digit is typed. A
 * complete code goes down one of three routes: a passcode check through verifyPasscode, a server
 * OTP login through loginWithOtp, or a Firebase credential that signInWithFirebase and
 * fetchIdToken turn into an ID token before handing it to loginWithOtp. All failures funnel into
 * handleThrowable, which shows an inline message or a blocking popup. resendTimer and expiryTimer
 * share the timeout label and the resend control, so code that starts one cancels the other. A
 * successful login or passcode check sets RESULT_OK and finishes.
 */
package com.garrefen.userauth.verification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.analytics.AnalyticsManager
import app.binding3.ActivatePhoneBinding
import app.client.util.BatteryUtils
import app.exception.ApiException
import app.exception.AuthException
import app.exception.ErrorEvent
import app.exception.ServerErrorWithCode
import app.exception.ServerException
import app.gateway.DataGateway
import app.phone.countryCodeToNum
import app.task.RequestCallback
import app.util.AppUtil
import app.util.ErrorMessages
import app.util.Logger
import app.util.buildMaskedPhoneSpan
import app.util.StatusBarUtils
import app.util.ViewUtils
import app.util2.parseFirstInt
import app.util2.showToast
import com.garrefen.library.model.LoginInfo
import com.garrefen.library.model.User
import com.garrefen.userauth.R
import com.garrefen.userauth.UploadAndroidIdWorker
import com.garrefen.usercore.UserBaseApp
import com.garrefen.userwidget.databinding.PopupOneButtonBinding
import com.garrefen.userwidget.dialog.PopupDialog
import com.garrefen.userwidget.dialog.TemporaryLockAccountPopup
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import livedata.repository.Status
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ActivatePhoneActivity : ActivatePhoneBaseActivity() {

    /**
     * Bound view holding the code box, the countdown text, the inline error line (written through
     * setPhoneNumber) and the resend control.
     */
    private lateinit var binding: ActivatePhoneBinding
    private var mobilePhone: String? = null
    private var verificationId: String? = null
    /**
     * Picks the submission route and digit count; readIntentExtras makes it non-blank, and
     * resendCode may change it after the fourth resend.
     */
    private var authType: String? = null
    /**
     * Counts calls to resendCode; used only to decide when Firebase resends give way to the server
     * OTP route.
     */
    private var resendCount = 0
    private var loginType: String? = null

    @Inject
    lateinit var apiController: DataGateway

    override fun isLightStatusBar() = true //black icon

    /**
     * The close event is logged after super.onBackPressed(), so it is still recorded while the
     * activity finishes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        trackCloseClick()
    }

    /**
     * Order matters: readIntentExtras must run before setupCodeInput, because the digit count and
     * the submission route both read authType.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtils.setLightStatusBar(this, true)
        super.onCreate(savedInstanceState)
        binding = ActivatePhoneBinding.inflate(layoutInflater)
        binding.setActivity(this)
        setContentView(binding.root)
        BatteryUtils.stopBatteryMonitor(this)
        readIntentExtras()
        setupCodeInput()
        // The phone check comes after setupCodeInput, so the keyboard has already been raised and
        // must be hidden before finishing.
        if (mobilePhone == null) {
            showToast(R.string.invalid_mobile_phone)
            AppUtil.hideKeyboard(this)
            finish()
            return
        }
        binding.headerTitle = (mobilePhone ?: "").buildMaskedPhoneSpan(this, R.string.sent_otp_to)
        // Only one countdown is started here: 90 seconds for Firebase, 180 seconds for the server
        // OTP route.
        if (authType == "firebase") {
            resendTimer.start()
        } else { //OTP garrefen
            expiryTimer.start()
        }
        val otpFromIntent = intent.getStringExtra("otp")
        // setupCodeInput has already attached the watcher, so a prefilled code of full length is
        // submitted at once.
        if (otpFromIntent != null) {
            binding.codeEdit.setText(otpFromIntent)
        } else {
            val bundle = Bundle()
            bundle.putString("phone", mobilePhone)
        }

        trackScreenShow()
    }

    /**
     * Handles login and passcode errors in three tiers: a wrong OTP, a blocked account, then any
     * other error.
     */
    private fun handleThrowable(error: Throwable?) {
        Log.d("JDoe", "handleError: ${error?.message}", error)
        if (error is ServerException || error is ErrorEvent) {
            // A wrong OTP needs both a server or event error type and the ApiException code; it
            // clears the box and reports the remaining count. For example, a message whose first
            // integer is 3 logs failed_times as 2.
            if ((error as? ApiException)?.code == "WRONG_OTP") {
                binding.codeEdit.setText("")
                val errMsg = ErrorMessages.getErrorDescription(error)
                binding.setPhoneNumber(errMsg)
                errMsg.parseFirstInt()?.let { trackInputFailure(5 - it) }
                return
            }
        }
        // A deactivated or banned account cannot request a new code, so the countdowns are
        // stopped and the resend control is hidden and disabled.
        if (error is ServerErrorWithCode && error.code == "USER_DEACTIVATED_FROM_APP") {
            binding.setPhoneNumber(null)
            resendTimer.cancel()
            expiryTimer.cancel()
            binding.setResendVisible(false)
            ViewUtils.disable(binding.tvResend)
            showAccountDeletedPopup()
        } else if (error is ServerErrorWithCode && error.code == "BANNED_USER") {
            binding.setPhoneNumber(null)
            resendTimer.cancel()
            expiryTimer.cancel()
            binding.setResendVisible(false)
            ViewUtils.disable(binding.tvResend)
            trackDeactivatePopup()
            showTemporaryLockPopup(error as ApiException)
        } else {
            // An empty server description falls back to the generic incorrect-OTP text.
            val errMsg =
                ErrorMessages.getErrorDescription(error).takeIf { it.isNotEmpty() } ?: getString(
                    R.string.incorrect_otp
                )
            binding.setPhoneNumber(errMsg)
            binding.codeEdit.setText("")
        }
    }

    /**
     * Sends the phone, the code (or, for Firebase, the ID token) and the device IMEI to the
     * server. On success the returned user becomes the app user and the screen closes with
     * RESULT_OK.
     */
    private fun loginWithOtp(otp: String?, isFirebase: Boolean) {
        binding.setPhoneNumber(null)
        try {
            val imei = UserBaseApp.instance.imei
            // The lambda enqueues unique work under a fixed name with REPLACE, so a pending upload
            // of the same name is replaced rather than queued twice.
            apiController.verifyMobileLogin(mobilePhone, otp, imei, isFirebase, null, {
                val uploadWork =
                    OneTimeWorkRequestBuilder<UploadAndroidIdWorker>().build()
                WorkManager.getInstance(this).enqueueUniqueWork("UploadAndroidIdWorker", ExistingWorkPolicy.REPLACE, uploadWork)
            }, object : RequestCallback<User>(this) {
                override fun onRequest() {}
                override fun onError(error: Throwable): Boolean {
                    handleThrowable(error)
                    return true
                }
                override fun onSuccess(result: User) {
                    UserBaseApp.instance.user = result
                    AppUtil.hideKeyboard(this@ActivatePhoneActivity)
                    setResult(RESULT_OK)
                    finish()
                }
            })
        } catch (e: AuthException) {
            Logger.log("IMEI", "null")
        }
    }

    /**
     * The loading indicator is hidden before the result is checked, so it clears on both success
     * and failure.
     */
    private fun signInWithFirebase(credential: AuthCredential) {
        showLoading()
        val firebaseAuth = FirebaseAuth.getInstance()
        firebaseAuth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task: Task<AuthResult> ->
                hideLoading()
                if (task.isSuccessful) {
                    val user = task.result.user
                    fetchIdToken(user!!)
                } else {
                    // Sign in failed, display a message and update the UI
                    val exception = task.exception
                    // Only an invalid code clears the box and shows the inline message; other
                    // Firebase failures just show a toast.
                    if (exception is FirebaseAuthInvalidCredentialsException) {
                        binding.setPhoneNumber(getString(R.string.incorrect_otp))
                        binding.codeEdit.setText("")
                        // The verification code entered was invalid
                        showToast(R.string.invalid_activate_code)
                    } else {
                        showToast(R.string.something_went_wrong)
                    }
                }
            }
    }

    /**
     * getIdToken(true) forces a fresh token from Firebase instead of returning a cached one.
     */
    private fun fetchIdToken(user: FirebaseUser) {
        user.getIdToken(true)
            .addOnCompleteListener { task: Task<GetTokenResult> ->
                if (task.isSuccessful) {
                    val result = task.result
                    val idToken = result.token
                    // The token is passed in the otp slot with isFirebase set to true, so the
                    // server checks it instead of a typed code.
                    loginWithOtp(idToken, true)
                } else {
                    Toast.makeText(this, R.string.activate_code_failed, Toast.LENGTH_LONG).show()
                }
            }
    }

    /**
     * Reads every launch parameter; a missing or blank auth_type falls back to the server OTP
     * route.
     */
    private fun readIntentExtras() {
        mobilePhone = intent?.getStringExtra("mobile_phone")
        verificationId = intent?.getStringExtra("verification_id")
        loginType = intent?.getStringExtra("login_type")
        authType = intent?.getStringExtra("auth_type")
        if (authType.isNullOrBlank()) authType = "garrefen"
    }

    private fun trackDeactivatePopup() {
        val bundle = bundleOf(
            Pair("deactive_type", "login")
        )
        AnalyticsManager.logEventWithGroup("OTP", "OTP_deactive_popup", bundle)
    }

    private fun trackInputFailure(failedTimes: Int) {
        val bundle = bundleOf(
            Pair("input_type", "login"),
            Pair("failed_times", failedTimes.toString())
        )
        AnalyticsManager.logEventWithGroup("OTP", "OTP_input", bundle)
    }

    /**
     * Asks Firebase to text a new code to the number and wires its callbacks back into this
     * screen.
     */
    private fun sendFirebaseCode(loginInfo: LoginInfo) {
        val firebaseAuth = FirebaseAuth.getInstance()
        firebaseAuth.setLanguageCode("vi")
        val mCallbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks =
            object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                // Firebase may verify the number by itself without typed input; that credential
                // signs in directly.
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                    signInWithFirebase(credential)
                }

                override fun onVerificationFailed(exception: FirebaseException) {
                    if (exception is FirebaseAuthInvalidCredentialsException) {
                        showToast(R.string.invalid_activate_code)
                    } else if (exception is FirebaseTooManyRequestsException) {
                        showToast(R.string.too_many_activate_code)
                    }
                    exception.printStackTrace()
                    // Any verification failure re-enables resend so the user can try again.
                    ViewUtils.enable(binding.tvResend)
                }

                // The new verification ID replaces the old one, so a later typed code is checked
                // against the most recent SMS.
                override fun onCodeSent(s: String, token: PhoneAuthProvider.ForceResendingToken) {
                    verificationId = s
                    binding.setPhoneNumber(null)
                    // The resend countdown is cancelled before the expiry countdown starts because
                    // both write the same timeout label.
                    resendTimer.cancel()
                    expiryTimer.start()
                }
            }
        // Builds an international number by putting a plus sign before the numeric form of the id;
        // resendCode sets the id to mobilePhone.
        val phone = "+" + loginInfo.id.countryCodeToNum()
        PhoneAuthProvider.getInstance()
            .verifyPhoneNumber(phone, 60, TimeUnit.SECONDS, this, mCallbacks)
    }

    /**
     * A 90-second countdown ticking each second. A tick at 45,500 ms left shows 45, because
     * integer division drops the fraction. When it ends, the label is hidden and resend becomes
     * clickable.
     */
    private val resendTimer: CountDownTimer = object : CountDownTimer(90000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            binding.setTimeout(seconds)
            binding.setResendVisible(true)
        }

        override fun onFinish() {
            binding.setResendVisible(false)
            ViewUtils.enable(binding.tvResend)
        }
    }

    /**
     * Same behavior as resendTimer, but it runs for 180 seconds and is started after each code is
     * sent.
     */
    private val expiryTimer: CountDownTimer = object : CountDownTimer(180000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            binding.setTimeout(seconds)
            binding.setResendVisible(true)
        }

        override fun onFinish() {
            ViewUtils.enable(binding.tvResend)
            binding.setResendVisible(false)
        }
    }

    /**
     * Requests a new server OTP. isFirebase is true only when authType is exactly "firebase".
     */
    private fun sendLoginOtp() {
        val isFirebase = "firebase" == authType
        apiController.requestOtp(mobilePhone, "VN", isFirebase, true, object : RequestCallback<LoginInfo>(this) {
            override fun onRequest() {}
            override fun onError(error: Throwable): Boolean {
                super.onError(error)
                // The error dialog is skipped when the activity is finishing or destroyed, so no
                // window opens on a screen that is going away.
                if (!isFinishing && !isDestroyed) {
                    UserDialogUtils.showDialog(
                        this@ActivatePhoneActivity, null, error.localizedMessage, -1, R.string.ok, null
                    )
                }
                ViewUtils.enable(binding.tvResend)
                return false
            }

            // After a send succeeds, resend stays disabled until expiryTimer finishes.
            override fun onSuccess(result: LoginInfo) {
                resendTimer.cancel()
                expiryTimer.start()
                ViewUtils.disable(binding.tvResend)
            }
        })
    }

    /**
     * Both timers are cancelled so that no tick writes to the binding after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        resendTimer.cancel()
        expiryTimer.cancel()
    }

    /**
     * Shared payload for the three verify_otp analytics events below.
     */
    private fun buildScreenBundle() = bundleOf(
        "screen" to "verify_otp"
    )

    private fun setupCodeInput() {

        binding.layoutHeader.tvTitle.setText(R.string.enter_otp)
        binding.codeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Empty input is ignored. Shorter input clears any error line. Exactly numDigit
            // characters triggers one submission.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    return
                }
                if (s.length < binding.codeEdit.numDigit) {
                    binding.setPhoneNumber(null)
                }
                // Submission is keyed to authType and loginType. A "passcode" login goes to
                // verifyPasscode, "garrefen" goes to loginWithOtp, and "firebase" builds a
                // credential. Any other authType value submits nothing.
                if (s.length == binding.codeEdit.numDigit) {
                    if (authType == "garrefen") {
                        if (loginType == "passcode") {
                            verifyPasscode(s.toString())
                        } else {
                            loginWithOtp(s.toString(), false)
                        }
                    } else if (authType == "firebase") {
                        // Firebase needs the verification ID; it comes from the launching intent
                        // or from the latest onCodeSent.
                        val credential = PhoneAuthProvider.getCredential(verificationId!!, binding.codeEdit.text.toString())
                        signInWithFirebase(credential)
                    }
                    val bundle = Bundle()
                    bundle.putString("phone", mobilePhone)
                    bundle.putString("otp", binding.codeEdit.text.toString())

                    trackOtpInputClick()
                }
            }
        })
        binding.codeEdit.setOnClickListener { trackOtpInputClick() }
        binding.codeEdit.onFocusChangeListener =
            View.OnFocusChangeListener { _: View, hasFocus: Boolean ->
                if (hasFocus) {
                    trackOtpInputClick()
                }
            }
        // Firebase codes have 6 digits and the other routes have 4. resendCode sets the count to 4
        // if it switches routes.
        if (authType == "firebase") {
            binding.codeEdit.numDigit = 6
        } else {
            binding.codeEdit.numDigit = 4
        }
        binding.codeEdit.requestFocus()

        AppUtil.focusAndShowKeyboard(this,binding.codeEdit)
        // The back icon hides the keyboard first, then goes through onBackPressed, so the close
        // event is logged.
        binding.ivBack.setOnClickListener {
            AppUtil.hideKeyboard(this)
            onBackPressed()
        }
    }

    /**
     * Single-button popup for a deactivated account; its button only dismisses the popup and
     * leaves the screen open.
     */
    private fun showAccountDeletedPopup() {
        val dialog = PopupDialog.newInstance(R.layout.popup_one_button)
        dialog.setOnViewCreated { viewBinding ->
            val binding = viewBinding as? PopupOneButtonBinding
            if (binding != null) {
                binding.title = dialog.getString(R.string.account_deleted)
                binding.body = dialog.getString(R.string.account_deleted_des)
                binding.buttonLabel = dialog.getString(R.string.close_label)
                binding.btnAction.setOnClickListener { dialog.dismiss() }
            }
        }
        dialog.show(supportFragmentManager, PopupDialog::class.java.simpleName)
    }

    /**
     * Locks the screen behind a countdown popup. A missing countdown_in_second extra returns
     * without a popup, zero backs out at once, and any other value backs out when the popup's
     * countdown ends.
     */
    private fun showTemporaryLockPopup(error : ApiException) {
        AppUtil.hideKeyboard(this)
        val errorMessage = ErrorMessages.getErrorDescription(error)
        val countdownSec = (error.getExtra("countdown_in_second") as Int?) ?: return
        if (countdownSec == 0) {
            this.onBackPressed()
            this.finish()
            return
        }
        val dialog = TemporaryLockAccountPopup.newInstance(errorMessage, countdownSec)
        dialog.onCountDownFinish = {
            this.onBackPressed()
        }
        dialog.show(supportFragmentManager, TemporaryLockAccountPopup::class.java.simpleName)
    }

    private fun trackOtpInputClick() {
        AnalyticsManager.logEventWithGroup(
            "verify_otp",
            "input_otp_click", buildScreenBundle()
        )
    }

    private fun trackCloseClick() {
        AnalyticsManager.logEventWithGroup(
            "verify_otp",
            "close_icon_click", buildScreenBundle()
        )
    }

    private fun trackScreenShow() {
        AnalyticsManager.logEventWithGroup(
            "verify_otp",
            "screen_show", buildScreenBundle(), AnalyticsManager.DataGroup.BasicGroup
        )
    }

    /**
     * Checks a passcode through an observed result. ERROR goes to handleThrowable; SUCCESS returns
     * the token under verify_otp_token with RESULT_OK. Any other status is ignored.
     */
    private fun verifyPasscode(passcode: String?) {
        binding.setPhoneNumber(null)
        val result = apiController.verifyOtp(passcode ?: return)
        result.observe(this) {
            if (it.status == Status.ERROR) {
                handleThrowable(it.message)
            } else if (it.status == Status.SUCCESS) {
                AppUtil.hideKeyboard(this)
                val intent = Intent()
                intent.putExtra("verify_otp_token", it.data?.token)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Clears the box and asks for a new code, then disables resend until a timer or a failure
     * enables it again.
     */
    fun resendCode() {
        binding.codeEdit.setText("")
        resendCount++
        if (authType == "firebase" && resendCount == 4) {
            authType = "garrefen"
            binding.codeEdit.numDigit = 4
        }
        if (authType == "firebase") {
            sendFirebaseCode(LoginInfo().apply { id = mobilePhone; mobile = mobilePhone; authenticateType = "firebase" })
        } else {
            sendLoginOtp()
        }
        ViewUtils.disable(binding.tvResend)
        AnalyticsManager.sendEvent("ActivatePhone", "resend_btn", null, null, AnalyticsManager.DataGroup.PreGroup)
    }

    companion object
}
