/*
 * Runs the phone-number login screen. A login attempt first opens a web socket, and a successful
 * encrypted reply sends the user straight to the OTP screen. If the socket fails or replies with
 * anything but success, fetchLoginInfo asks the server which login route to use. It then opens the
 * OTP screen, starts Firebase phone verification, or shows a dialog chosen by error code. Firebase
 * paths end in loginWithAuthCode, and OTP and password results return through two launchers that
 * usually end in navigateToMain. The flags phoneClicked, firebaseAllowed and referralShown are
 * shared by callbacks and lifecycle methods to control analytics, the Firebase route and the
 * one-time referral dialog.
 */
package com.garrefen.userauth.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.garrefen.library.EventTracker
import com.garrefen.library.model.LoginInfo
import com.garrefen.library.model.User
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.userauth.R
import com.garrefen.userauth.UploadAndroidIdWorker
import com.garrefen.userauth.password.PasswordActivity
import com.garrefen.userauth.verification.ActivatePhoneActivity
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Destination
import com.garrefen.userwidget.databinding.PopupOneButtonBinding
import com.garrefen.userwidget.dialog.PopupDialog
import com.garrefen.userwidget.dialog.TemporaryLockAccountPopup
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.facebook.login.LoginManager
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import app.analytics.AnalyticsManager
import animation.StandardInterpolator
import app.config3.AppConfig
import app.binding3.LoginBinding
import app.exception.ApiException
import app.exception.AuthException
import app.exception.ServerErrorWithCode
import app.util2.showFragmentToast
import app.util2.startActivity
import app.gateway.DataGateway
import app.extensions.getBottomInsetsDifference
import app.generated.PhoneHeaderInterceptor
import app.phone.countryCodeToNum
import app.client.util.AppPreferences
import app.task.RequestCallback
import imagepicker.PhonePermissionFragment
import app.util.AppUtil
import app.util.ErrorMessages
import app.util.Logger
import app.util.NumberFormatter
import util.StringCipher
import app.analytics.UserProfile
import app.util.ViewUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Implements EventTracker so the app can push events while the fragment is started; onStart
 * registers it and onStop removes it, and trackEvent only reacts to the conversion trigger.
 */
class LoginFragment : LoginFragmentBase(),
    EventTracker {
    /**
     * Child fragment that gates openSocket behind phone permission; onViewCreated either creates
     * it or reuses the one already attached under its tag.
     */
    private var telephonyFragment: PhonePermissionFragment? = null
    private lateinit var binding: LoginBinding

    /**
     * Assigned only in the socket's onOpen, so onFailure can tell whether the failing socket ever
     * opened.
     */
    private var webSocket: WebSocket? = null
    /**
     * Filled by the header interceptor's storePhone and later sent as mobile_phone to the OTP
     * screen when the socket reply succeeds.
     */
    private var phoneNumber: String? = null
    /**
     * Read from the "mobile" argument in onAttach, falling back to an empty string when the key is
     * absent.
     */
    private var mobileNumber: String? = null

    /**
     * Set once the referral dialog has been scheduled, so later onResume or conversion events do
     * not show it again.
     */
    private var referralShown: Boolean = false
    /**
     * Uptime of the last accepted login click, used by onLoginClick to drop taps that arrive
     * within 500 ms.
     */
    private var lastClickTime: Long = 0

    @Inject
    lateinit var apiController: DataGateway

    /**
     * Set when the phone field is clicked or focused; cleared once the
     * "by_phone_click" event has been logged.
     */
    private var phoneClicked = false
    /**
     * Controls both the initial hiding of the login button in onViewCreated and the
     * register-button entrance animation in animateContentVisibility.
     */
    private var animateOnShow = true
    /**
     * Passed to requestOtp as the Firebase flag. Firebase verification or sign-in failures set it
     * to false, and nothing here sets it back to true, so it stays false for this fragment
     * instance.
     */
    private var firebaseAllowed = true

    // Activity result launchers
    private val otpLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        this.onOtpLauncherResult(result)
    }

    /**
     * Receives the PasswordActivity result that onOtpLauncherResult starts when the OTP screen
     * returns a verify_otp_token.
     */
    private val passwordLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        this.onAuthActivityResult(result)
    }

    /**
     * Analytics extra that carries the raw text currently in the phone field.
     */
    private fun phoneNumberParam(): Pair<String, Any> =
        Pair("phone_number", binding.edtPhone.getText())

    /**
     * Used when Firebase verifies the number without a typed code. Success passes the user to
     * toast for the ID-token exchange, while failure disables Firebase and retries through
     * fetchLoginInfo so the server can offer another route.
     */
    private fun signInWithCredential(phoneAuthCredential: PhoneAuthCredential) {
        showLoading(false, R.string.loading)
        FirebaseAuth.getInstance().signInWithCredential(phoneAuthCredential).addOnCompleteListener(
            requireActivity()
        ) { task ->
            hideLoading()
            if (task.isSuccessful) {
                // The user is asserted non-null on a successful sign-in result; an unsuccessful
                // task only hides the loading state here, and the failure listener handles the
                // fallback.
                task.result.user!!.let { toast(it) }
            }
        }.addOnFailureListener { _ ->
            hideLoading()
            firebaseAllowed = false
            fetchLoginInfo()
        }.addOnCanceledListener {
            hideLoading()
        }
    }

    /**
     * Forces a fresh ID token and hands it to loginWithAuthCode with the Firebase flag set; if
     * fetching the token fails, nothing further happens.
     */
    private fun toast(user: FirebaseUser) {
        user.getIdToken(true)
            .addOnCompleteListener { idTokenTask ->
                if (idTokenTask.isSuccessful) {
                    val idToken = idTokenTask.result.token
                    loginWithAuthCode(idToken, true)
                }
            }
    }


    /**
     * Opens a login web socket after the permission check. The client's interceptor supplies the
     * typed phone and records the phone it stores, which onMessage later forwards. Every outcome
     * either opens the OTP screen or falls back to fetchLoginInfo.
     */
    private fun openSocket() {
        // A visible progress dialog means a request is already running, so a second socket is not
        // opened.
        mProgressDialog?.let {
            if (it.isShowing) return
        }
        showLoading(false, R.string.loading)
        val client = OkHttpClient.Builder()
            .addInterceptor(object : PhoneHeaderInterceptor() {
                override fun getPhone(): String = binding.edtPhone.getText()

                override fun storePhone(phone: String) {
                    phoneNumber = phone
                    UserBaseApp.instance.setPhone(phone)
                }
            }).apply {
                // A read timeout of zero disables OkHttp's read timeout, so the socket can wait
                // indefinitely for the server's reply.
                readTimeout(0, TimeUnit.MILLISECONDS)
            }.build()
        client.newWebSocket(Request.Builder().url(AppConfig.getInstance().socketUrl).build(), object : WebSocketListener() {

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                Logger.log("Socket", "On Closed: $reason")
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                Logger.log("Socket", "On Failure: ${t.message}")
                Logger.log("Socket", "On Failure: ${response?.message}")
                t.printStackTrace()
                // onOpen stores the socket it opened, so this fallback runs only when the failing
                // socket is not that stored one, for example when it failed before opening.
                if (this@LoginFragment.webSocket !== webSocket) {
                    fetchLoginInfo()
                }
                hideLoading()
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                try {
                    // The frame is trimmed and decrypted before JSON parsing; any decrypt or parse
                    // error goes to the catch block, which closes the socket and falls back the
                    // same way as a non-success status.
                    val jsonObject = JSONObject(StringCipher.decrypt(text.trim()))
                    // Only the exact status "200-OK" counts as success; the value field becomes
                    // the OTP extra and the optional type becomes login_type.
                    if (jsonObject.getString("status") == "200-OK") {
                        // Clears stored referral info on this success path, as the matching branch
                        // in fetchLoginInfo also does.
                        AppPreferences.setReferralInfo(null)
                        val type = jsonObject.optString("type")
                        val value = jsonObject.getString("value")
                        val otpIntent = Intent(getContext(), ActivatePhoneActivity::class.java).apply {
                            putExtra("otp", value)
                            putExtra("mobile_phone", phoneNumber)
                            putExtra("auth_type", "garrefen")
                            putExtra("login_type", type)
                        }
                        otpLauncher.launch(otpIntent)
                    } else {
                        fetchLoginInfo()
                    }
                    // The socket carries a single reply, so it is closed with normal code 1000
                    // once the reply has been handled, whatever the status.
                    webSocket.close(1000, "Closed")
                    hideLoading()
                } catch (e: Exception) {
                    e.printStackTrace()
                    webSocket.close(1000, "Closed")
                    fetchLoginInfo()
                    hideLoading()
                }
                Logger.log("Socket", "On Message: $text")
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                this@LoginFragment.webSocket = webSocket
                Logger.log("Socket", "On Open: ${response.message}")
            }
        })
        // Shuts down the dispatcher's executor after the single socket call has been queued, so
        // this client accepts no further calls.
        client.dispatcher.executorService.shutdown()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Waits until the host activity reaches CREATED before reading arguments, then cancels its
        // own coroutine so the block runs once.
        activity?.let { owner ->
            owner.lifecycleScope.launch {
                owner.whenCreated {
                    arguments?.let {
                        mobileNumber = it.getString("mobile", "")
                    }
                    this@launch.cancel()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginBinding.inflate(layoutInflater, container, false)
        binding.setFragment(this)
        return binding.root
    }

    override fun onDestroy() {
        // Logs out of the social LoginManager whenever this fragment is destroyed.
        LoginManager.getInstance().logOut()
        super.onDestroy()
        // Only the OTP launcher is unregistered here; the password launcher is left as registered.
        otpLauncher.unregister()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
        // Leaving the screen logs any pending phone-field click event before the flag would
        // otherwise be lost.
        onPhoneFieldClick()

    }

    override fun onResume() {
        super.onResume()
        // The referral dialog is only considered while no user is logged in.
        if (UserBaseApp.instance.user == null) {
            showReferralIfNeeded()
        }

    }

    override fun onStart() {
        // Registers before super.onStart, and onStop removes it, so conversion events are only
        // received while the fragment is started.
        UserBaseApp.instance.addEventListener(this)
        super.onStart()
        trackScreenShow()
    }

    override fun onStop() {
        UserBaseApp.instance.removeEventListener(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (animateOnShow) ViewUtils.hide(binding.btnLogin)

        val fm = childFragmentManager
        val transaction = fm.beginTransaction()

        // Looking the permission fragment up by tag avoids adding a duplicate after recreation,
        // when the child fragment manager restores the earlier one.
        if (fm.findFragmentByTag("TelephonyManagerFragment") == null) {
            telephonyFragment = PhonePermissionFragment()
            transaction.add(telephonyFragment!!, "TelephonyManagerFragment").commit()
        } else {
            telephonyFragment = fm.findFragmentByTag("TelephonyManagerFragment") as PhonePermissionFragment?
        }
        setupListeners()


    }

    private fun trackPasscodeCheckPhoneClose() {
        AnalyticsManager.logEventWithGroup(
            "login",
            "passcode_check_phone_close"
        )
    }

    private fun trackPasscodeCheckPhone() {
        AnalyticsManager.logEventWithGroup(
            "login",
            "passcode_check_phone"
        )
    }

    /**
     * Starts Firebase phone verification in Vietnamese with a 60-second timeout. The number is "+"
     * plus the country-code conversion of loginInfo.id. A sent code opens the OTP screen with the
     * verification id, auto-verification signs in directly, and failure disables Firebase and
     * refetches the login route.
     */
    private fun startPhoneVerification(loginInfo: LoginInfo) {
        val firebaseAuth = FirebaseAuth.getInstance()
        firebaseAuth.setLanguageCode("vi")
        val mCallbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onCodeSent(s: String, forceResendingToken: PhoneAuthProvider.ForceResendingToken) {
                val otpIntent = Intent(context, ActivatePhoneActivity::class.java).apply {
                    putExtra("mobile_phone", UserBaseApp.instance.userPhone)
                    putExtra("auth_type", loginInfo.authenticateType)
                    putExtra("verification_id", s)
                }
                otpLauncher.launch(otpIntent)
            }

            override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                signInWithCredential(phoneAuthCredential)
            }

            override fun onVerificationFailed(e: FirebaseException) {
                firebaseAllowed = false
                fetchLoginInfo()
            }
        }
        PhoneAuthProvider.getInstance()
            .verifyPhoneNumber("+${loginInfo.id.countryCodeToNum()}", 60, TimeUnit.SECONDS, requireActivity(),
                mCallbacks)
    }

    /**
     * Switches the host to registration with the typed phone. The analytics event records whether
     * the user pressed the register button or came from the referral dialog.
     */
    private fun navigateToRegister(userClick: Boolean) {
        (activity as? AuthenticateActivity)?.switchToRegister(binding.edtPhone.getText())

        if (userClick) {
            AnalyticsManager.sendEvent(
                "login", "register_btn", null, null,
                AnalyticsManager.DataGroup.PreGroup
            )
        } else {
            AnalyticsManager.sendEvent(
                "login", "ref_dialog_register_btn", null, null,
                AnalyticsManager.DataGroup.PreGroup
            )
        }
    }

    /**
     * One-button popup for the deleted-account error; its only button just dismisses it.
     */
    private fun showAccountDeletedDialog() {
        val dialog = PopupDialog.newInstance(R.layout.popup_one_button)
        dialog.setOnViewCreated { p ->
            (p as? PopupOneButtonBinding)?.let {
                it.title = dialog.getString(R.string.account_deleted)
                it.body = dialog.getString(R.string.account_deleted_des)
                it.buttonLabel = dialog.getString(R.string.close_label)
                it.btnAction.setOnClickListener { dialog.dismiss() }
            }
        }
        dialog.show(childFragmentManager, PopupDialog::class.java.simpleName)
    }

    /**
     * Locked-account popup. The close button logs a close event, and the action button opens
     * PasswordActivity to request a reset link with SINGLE_TOP.
     */
    private fun showLockedAccountPopup() {
        trackPasscodeCheckPhone()
        val dialog = PopupDialog.newInstance(R.layout.popup_one_button)
        dialog.setOnViewCreated { p ->
            (p as? PopupOneButtonBinding)?.let {
                it.title = dialog.getString(R.string.account_locked_error)
                it.body = dialog.getString(R.string.account_locked_error_des)
                it.buttonLabel = dialog.getString(R.string.get_password_reset_link)

                it.btnClose.visibility = View.VISIBLE
                it.btnClose.setOnClickListener {
                    trackPasscodeCheckPhoneClose()
                    dialog.dismiss()
                }

                it.btnAction.setOnClickListener {
                    dialog.dismiss()
                    dialog.context?.let { context ->
                        val passwordIntent = Intent(context, PasswordActivity::class.java).apply {
                            putExtras(bundleOf("password_action" to "request_link"))
                            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        }
                        context.startActivity(passwordIntent)
                    }
                }
            }
        }
        dialog.show(childFragmentManager, PopupDialog::class.java.simpleName)
    }

    /**
     * Shows the temporary-lock popup with the error text and the server countdown. A missing
     * countdown extra or a countdown of 0 means no popup is shown.
     */
    private fun showBannedDialog(e: ApiException) {
        AppUtil.hideKeyboard(activity)
        val errorDescription: String? = ErrorMessages.getErrorDescription(e)
        val countDownTime = e.getExtra("countdown_in_second") as Int? ?: return
        if (countDownTime == 0) return
        val dialog = TemporaryLockAccountPopup.newInstance(errorDescription.orEmpty(), countDownTime)
        dialog.show(childFragmentManager, dialog.javaClass.simpleName)
    }

    fun fillMobileNumber(mobile: String) {
        binding.edtPhone.setText(mobile)
    }

    /**
     * Exchanges the phone stored on the app, the given code and the device IMEI for a User. The
     * response hook queues one upload worker, replacing any pending one under the same unique
     * name, and success routes the user onward. An AuthException thrown by the call is only
     * logged.
     */
    private fun loginWithAuthCode(authCode: String?, userFirebase: Boolean) {
        try {
            apiController.verifyMobileLogin(
                mobile = UserBaseApp.instance.userPhone,
                code = authCode,
                imei = UserBaseApp.instance.imei,
                useFirebase = userFirebase,
                processResponseCallback = {
                    if (context != null) {
                        // REPLACE with a fixed unique name keeps at most one queued upload,
                        // cancelling any earlier pending request.
                        val work = OneTimeWorkRequest.Builder(UploadAndroidIdWorker::class.java).build()
                        WorkManager.getInstance(requireContext())
                            .enqueueUniqueWork("UploadAndroidIdWorker", ExistingWorkPolicy.REPLACE, work)
                    }
                },
                callback = object : RequestCallback<User>(this) {
                    override fun onRequest() {

                    }

                    override fun onSuccess(data: User) {
                        // The main screen is open but the returned user is not verified, so
                        // this routes to the COD verification screen and closes this activity
                        // instead of going to main.
                        if (UserBaseApp.instance.isMainActivityAlive && !data.isVerified()) {
                            context?.startActivity(Destination.AskingVerifyCOD, "need_open_home_page" to true)
                            activity?.finish()
                            return
                        }
                        // When the host is not an AuthenticateActivity, success ends here with no
                        // navigation.
                        if (activity is AuthenticateActivity) {
                            (activity as AuthenticateActivity).navigateToMain()
                        }
                    }
                })
        } catch (e: AuthException) {
            Logger.logError("IMEI", null)
        }
    }

    /**
     * A non-OK result is ignored. A result carrying verify_otp_token continues to PasswordActivity
     * in login mode, while any other OK result, with or without data, goes to the main screen.
     */
    private fun onOtpLauncherResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return

        val data = result.data
        if (data != null) {
            if (data.hasExtra("verify_otp_token")) {
                val intent = context?.let { context ->
                    Intent(context, PasswordActivity::class.java).apply {
                        putExtras(
                            bundleOf("verify_otp_token" to data.getStringExtra("verify_otp_token"), "password_action" to "login")
                        )
                    }
                }
                passwordLauncher.launch(intent)
                return
            }
            (activity as? AuthenticateActivity)?.navigateToMain()
            return
        }
        (activity as? AuthenticateActivity)?.navigateToMain()
    }

    /**
     * Only an OK result from the password screen moves on to main.
     */
    private fun onAuthActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        (activity as? AuthenticateActivity)?.navigateToMain()
    }

    private fun setupListeners() {
        binding.edtPhone.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Both buttons follow the mobile check; for example, a partial number such as "09"
                // disables them until the whole number matches.
                binding.btnLogin.isEnabled = NumberFormatter.instance.isVnMobile(s.toString())
                binding.btnRegister.isEnabled = NumberFormatter.instance.isVnMobile(s.toString())

                // An empty field gets no format error here; the empty-field error comes from
                // onTextChanged instead.
                if (s.toString().isNotEmpty()) {
                    if (!NumberFormatter.instance.isVnMobile(s.toString())) {
                        binding.edtPhone.error = getString(R.string.invalid_mobile_phone_register)
                    } else {
                        binding.edtPhone.error = null
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Shows the empty-number error only when a deletion (before > 0) leaves the field
                // empty, not when the field starts empty.
                if (before > 0 && (s == null || s.isEmpty())) {
                    binding.edtPhone.error = getString(R.string.empty_phone_number_register)
                }
            }
        })

        // Gaining focus marks a pending phone click, and losing focus logs it through
        // onPhoneFieldClick.
        binding.edtPhone.setOnFocusChange { hasFocus ->
            if (!hasFocus) {
                onPhoneFieldClick()
            } else {
                phoneClicked = true
            }
        }

        binding.edtPhone.setOnClickListener {
            phoneClicked = true
        }

        binding.edtPhone.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && binding.btnLogin.isEnabled) {
                telephonyFragment?.runWhenPermitted(success = { openSocket() }, fail = null)
                onPhoneFieldClick()

                true
            } else {
                false
            }
        }
    }


    /**
     * Logs by_phone_click with the typed number at most once per click or focus, because the flag
     * is cleared right after logging.
     */
    private fun onPhoneFieldClick() {
        if (phoneClicked) {
            AnalyticsManager.logEventWithGroup(
                "login", "by_phone_click", screenParams(phoneNumberParam())
            )
            phoneClicked = false
        }
    }

    private fun showReferralIfNeeded() {
        val referralInfo = AppPreferences.getReferralInfo()
        // Requires stored referral info that converts to a request, a fragment still added, and a
        // dialog not yet shown.
        if (referralInfo?.toReferralRequest() != null && isAdded && !referralShown) {
            activity?.runOnUiThread {
                // The dialog shows the code as the profile's phone and the referrer in its text.
                val referrer = UserProfile().apply {
                    phone = referralInfo.referrerCode ?: referralInfo.referralID
                    avatar = referralInfo.referrerName
                }
                UserDialogUtils.showReferralDialog(requireContext(), referrer) {
                    navigateToRegister(false)
                }
            }
            // Set outside the UI-thread block, so the dialog counts as shown as soon as it is
            // scheduled.
            referralShown = true
        }
    }

    /**
     * Hides the soft keyboard only when the phone field has focus, unless isForce asks for it
     * anyway.
     */
    fun hideKeyboard(isForce: Boolean = false) {
        context?.let {
            val inputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (inputMethodManager != null) {
                if (isForce || binding.edtPhone.isFocused) {
                    inputMethodManager.hideSoftInputFromWindow(binding.edtPhone.windowToken, 0)
                }
            }
        }
    }

    /**
     * Asks the server how this phone should log in, with region "VN" and the current Firebase
     * flag. Errors map to registration or specific dialogs, and success branches on
     * authenticateType. It returns at once if the fragment is detached.
     */
    fun fetchLoginInfo() {
        if (!isAdded) return
        hideKeyboard()
        val phone: String = binding.edtPhone.getText()
        apiController.requestOtp(
            phone,
            "VN",
            firebaseAllowed,
            false,
            object : RequestCallback<LoginInfo>(this) {
                override fun onError(error: Throwable): Boolean {
                    if (!isAdded) return false
                    // An AuthException from this request is treated as an unknown number and sends
                    // the user to registration.
                    if (error is AuthException) {
                        navigateToRegister(false)
                        return true
                    }
                    if (error is ServerErrorWithCode) {
                        error.code?.let {
                            // Known codes get their own dialog and return true. Any other code, or
                            // a null code, falls through to the generic deactivated-user dialog,
                            // which returns false.
                            when (it) {
                                "DEACTIVATED_USER_WRONG_PASSCODE" -> {
                                    showLockedAccountPopup()
                                    return true
                                }
                                "BANNED_USER" -> {
                                    showBannedDialog(error)
                                    return true
                                }
                                "USER_DEACTIVATED_FROM_APP" -> {
                                    showAccountDeletedDialog()
                                    return true
                                }
                            }
                        }
                        context?.let {
                            UserDialogUtils.showDialog(it, null,
                                getString(R.string.account_deactivate_user), -1, R.string.ok, null)
                        }
                        return false
                    }
                    // Errors that are neither auth nor coded server errors go to RequestCallback's
                    // default handling.
                    return super.onError(error)
                }

                override fun onRequest() {
                }

                override fun onSuccess(data: LoginInfo) {
                    // The server's id is saved as the app phone before branching, so later calls
                    // such as loginWithAuthCode use it.
                    UserBaseApp.instance.setPhone(data?.id)
                    data?.run {
                        // An "account_kit" type and any unlisted type do nothing, so the user
                        // stays on this screen.
                        when (authenticateType) {
                            "account_kit" -> {
                            }
                            "garrefen" -> {
                                // The branch matching the auth type sent by the socket path opens
                                // the OTP screen with the server id and login type.
                                AppPreferences.setReferralInfo(null)
                                context?.let { context ->
                                    val intent = Intent(context, ActivatePhoneActivity::class.java).apply {
                                        putExtra("mobile_phone", this@run.id)
                                        putExtra("login_type", this@run.loginType)
                                    }
                                    otpLauncher.launch(intent)
                                }
                            }
                            "firebase" -> {
                                startPhoneVerification(this)
                            }
                        }
                    }
                }
            }
        )
    }

    override fun trackEvent(event: String, data: Any?) {
        when (event) {
            // A conversion event can make referral info available, so the dialog check runs again.
            UserBaseApp.CONVERSION_TRIGGER -> {
                showReferralIfNeeded()
            }
        }
    }

    /**
     * Switches between phone entry, which hides the social buttons and may animate the register
     * button in, and the social layout, which fades the register button out. Showing marks a phone
     * click only once the fragment is at least STARTED.
     */
    fun animateContentVisibility(isShowing: Boolean) {
        if (isShowing) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                phoneClicked = true
            }
            ViewUtils.hide(binding.layoutSocial)
            if (animateOnShow) {
                val root = binding.root
                // The offset is the bottom-inset difference plus 16 dp in pixels; for example, a
                // difference of 0 on a density-2 screen gives 32 px, so the button starts 32 px
                // higher.
                val dp16 = root.getBottomInsetsDifference() + AppUtil.dpToPx(requireContext(), 16f)
                ViewUtils.show(binding.btnRegister)
                binding.btnRegister.translationY = -dp16
                // Only alpha animates in, over 160 ms; the translation set above is kept until the
                // hide path animates it back to 0.
                binding.btnRegister.animate()
                    .setDuration(160)
                    .alpha(1f)
                    .setInterpolator(PathInterpolator(0f, 1.1f, 0f, 1f))
                    .withEndAction {
                        binding.btnRegister.alpha = 1f
                    }
                    .start()
            }
        } else {
            binding.btnRegister.animate()
                .setDuration(160)
                .translationY(0f)
                .alpha(0f)
                .setInterpolator(StandardInterpolator())
                .withEndAction {
                    ViewUtils.hide(binding.btnRegister)
                    ViewUtils.show(binding.layoutSocial)
                }
                .start()
            onPhoneFieldClick()
            // Shows the social layout after 100 ms, before the 160 ms fade-out ends, as well as
            // again in the end action.
            binding.layoutSocial.postDelayed({
                ViewUtils.show(binding.layoutSocial)
            }, 100)
        }
    }

    /**
     * Handles the login button. It logs a pending phone click, drops taps within 500 ms of the
     * last accepted one or while loading shows, rejects an empty number, then opens the socket
     * once the permission fragment allows it.
     */
    fun onLoginClick() {
        onPhoneFieldClick()
        // For example, a click at 10,000 ms followed by one at 10,300 ms gives a difference of
        // 300, so the second is ignored; lastClickTime only moves forward for accepted clicks.
        if (SystemClock.uptimeMillis() - lastClickTime < 500) return
        mProgressDialog?.run {
            if (isShowing) return
        }
        lastClickTime = SystemClock.uptimeMillis()
        if (context == null) return
        if (binding.edtPhone.getText().isEmpty()) {
            showFragmentToast(R.string.empty_phone)
            return
        }
        // No permission-fail handler is passed, so a denied permission gives no socket and no
        // fallback here, but the analytics below still fire.
        telephonyFragment?.runWhenPermitted(success = { openSocket() }, fail = null)
        trackByPhoneContinue()

        AnalyticsManager.trackEvent("af_login", null)
    }

    private fun trackByPhoneContinue() {
        AnalyticsManager.sendEvent(
            "login", "by_phone_continue_click", null, screenParams(phoneNumberParam()),
            AnalyticsManager.DataGroup.BasicGroup)
    }

    // Tracking bundle with the screen name first, followed by the given extras
    private fun screenParams(vararg extras: Pair<String, Any>): Bundle =
        bundleOf("screen" to "login", *extras)

    private fun trackScreenShow() {
        AnalyticsManager.logEventWithGroup("login", "screen_show", screenParams())
    }

    fun trackCloseIconClick() {
        AnalyticsManager.logEventWithGroup("login", "close_icon_click", screenParams())
    }

    /**
     * Empty companion object.
     */
    companion object
}
