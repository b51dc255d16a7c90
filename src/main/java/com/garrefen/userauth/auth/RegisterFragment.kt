/*
 * Runs the sign-up form: it checks the name, phone and email fields as the user types, enables the
 * register button only when all three pass, and sends the form to the gateway's register call. A
 * successful registration opens phone activation, and its result may lead on to a password screen
 * before the host activity navigates to the main screen. Server errors are mapped back onto the
 * form fields or shown as account popups. Field focus, IME actions and keyboard hiding feed a
 * shared focus map so that each focused field is logged at most once per focus, under a screen
 * name computed lazily from the form and the session.
 */
package com.garrefen.userauth.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import com.garrefen.library.WebViewActivity
import com.garrefen.library.model.LoginInfo
import com.garrefen.library.widget.TypefaceSpan
import com.garrefen.userauth.R
import com.garrefen.userauth.password.PasswordActivity
import com.garrefen.userauth.verification.ActivatePhoneActivity
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.ReferralDTO
import com.garrefen.userwidget.databinding.PopupOneButtonBinding
import com.garrefen.userwidget.dialog.PopupDialog
import com.garrefen.userwidget.dialog.TemporaryLockAccountPopup
import com.facebook.login.LoginManager
import app.binding3.RegisterFragmentBinding
import app.exception.ApiException
import app.exception.ConflictException
import app.exception.CodeLengthException
import app.exception.ServerErrorWithCode
import app.util2.resolveFragmentColor
import app.util2.showFragmentToast
import app.extensions.getBottomInsetsDifference
import interpolator.SmoothInterpolator
import app.gateway.DataGateway
import app.analytics.AnalyticsManager
import app.analytics.AnalyticsManager.DataGroup
import state2.FlagViewModel
import app.task.RequestCallback
import app.util.AppUtil
import app.util.ErrorMessages
import app.util.NumberFormatter
import app.util.TextHelper
import app.util.hide
import app.util.show
import imagepicker.PhonePermissionFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

class RegisterFragment : InjectableFragmentBase() {
    /**
     * Cached by trackingScreen and cleared in onStop, so the name is recomputed from the form each
     * time the fragment starts again.
     */
    private var screenName: String? = null
    /**
     * Assigned in onCreateView. onKeyboardVisibilityChanged checks isInitialized because it can be
     * called before or after that point.
     */
    private lateinit var binding: RegisterFragmentBinding
    /**
     * getFlag() decides whether an "existing mobile number" conflict switches to login or only
     * marks the phone field.
     */
    val viewModel: FlagViewModel by viewModels()
    /**
     * Child fragment that runs validateAndRegister through runWhenPermitted. It is created or
     * re-found by tag in onViewCreated; while it is null, submitting does nothing but send
     * analytics.
     */
    private var telephonyFragment: PhonePermissionFragment? = null

    @Inject
    lateinit var apiController: DataGateway

    /**
     * value is the prefix of the per-field click event, e.g. Email gives "input_email_click".
     */
    enum class InputField(val value: String) {
        Name("input_name"),
        Phone("input_phone"),
        Email("input_email"),
        Referral("input_referral")
    }

    /**
     * Both launchers are registered as property initialisers, so they are set up while the
     * fragment is being constructed, as the Activity Result API requires. They are unregistered in
     * onDestroy.
     */
    private var activatePhoneLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { res -> onVerifyOtpResult(res) }

    private var passwordLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onAuthResultReturned(result) }

    /**
     * Holds at most one true entry, the field focused most recently and not yet logged. It starts
     * empty, and a field gets an entry on its first focus.
     */
    private var fieldFocusStates: MutableMap<InputField, Boolean> = mutableMapOf()

    /**
     * Resolves once per start: a non-empty phone field gives "signup_by_phone", otherwise a
     * session user name or email gives "signup_by_sns". Any other case gives null, and every
     * tracking method then returns without logging. A null result is not cached, so it is retried
     * on the next read.
     */
    private val trackingScreen: String?
        get() {
            if (screenName == null) {
                screenName = if (binding.phoneInput.getText().isNotEmpty()) {
                    "signup_by_phone"
                } else {
                    val sharedData = UserBaseApp.instance
                    if (sharedData.userName != null || sharedData.email != null) {
                        "signup_by_sns"
                    } else {
                        null
                    }
                }
            }
            return screenName
        }

    /**
     * Read from the host activity on each access, so it is null whenever the host is not
     * AuthenticateActivity.
     */
    private val referralInfo: ReferralDTO?
        get() = (activity as? AuthenticateActivity)?.referralInfo

    /**
     * Always puts the screen name under "screen" first, then the given pairs. Callers read
     * trackingScreen before building, so the screen value is not null in practice.
     */
    private fun buildEventParams(vararg params: Pair<String, Any?>): Bundle {
        return bundleOf("screen" to trackingScreen.toString(), *params)
    }

    /**
     * Clears every entry before setting one, which keeps at most one field marked as focused.
     */
    private fun markFieldFocused(inputField: InputField) {
        synchronized(fieldFocusStates) {
            fieldFocusStates.replaceAll { _, _ -> false }
            fieldFocusStates[inputField] = true
        }
    }

    private fun trackScreenShow() {
        val screenName = trackingScreen ?: return
        AnalyticsManager.sendEvent(
            screenName,
            "screen_show",
            null,
            buildEventParams(),
            DataGroup.BasicGroup
        )
    }

    /**
     * Logs only if the field is still marked focused, then clears all marks. Focus loss, a Next or
     * Done action and the keyboard closing can all call this for the same focus, and only the
     * first call logs. The logged value is the field's current text.
     */
    private fun trackFieldInteraction(trackingInputField: InputField) {
        val screenName = trackingScreen ?: return
        synchronized(fieldFocusStates) {
            if (fieldFocusStates[trackingInputField] != true) {
                return
            }
            val parts = when (trackingInputField) {
                InputField.Phone -> "user_phone" to binding.phoneInput.getText()
                InputField.Name -> "user_name" to binding.nameInput.getText()
                InputField.Email -> "user_email" to binding.emailInput.getText()
                InputField.Referral -> "referral_code" to binding.referralInput.getText()
            }
            AnalyticsManager.logEventWithGroup(
                screenName,
                getClickEventName(trackingInputField),
                buildEventParams(parts),
                DataGroup.BasicGroup
            )
            fieldFocusStates.replaceAll { _, _ -> false }
        }
    }

    private fun getClickEventName(inputField: InputField): String {
        return inputField.value + "_click"
    }

    /**
     * Sends the submit click with trimmed form values. The referral value is the referral ID
     * already on the host activity, not the code typed on this form. onClick calls this right
     * after starting validation, whatever the outcome.
     */
    private fun submitRegistration() {
        val screenName = trackingScreen ?: return
        val analyticsManager = AnalyticsManager
        val params = buildEventParams(
            "name" to binding.nameInput.getText().trim().toString(),
            "email" to binding.emailInput.getText().trim().toString(),
            "phone" to binding.phoneInput.getText().trim().toString(),
            "referral" to (referralInfo?.referralID ?: "")
        )
        analyticsManager.sendEvent(
            screenName,
            "submit_click",
            null,
            params,
            DataGroup.PreGroup
        )
        analyticsManager.logAppsFlyerEvent(
            "af_complete_registration",
            null
        )
    }

    /**
     * Used by every text watcher to set the register button. The name and email must each be
     * non-empty and have no error text. Because errors come from the watchers, a value set before
     * the watchers are attached has no error until it is edited.
     */
    private fun isFormValid(): Boolean {
        val isNameEmptyOrValid = binding.nameInput.getText().isNotEmpty() &&
            !(!binding.nameInput.error.isNullOrBlank())
        val isEmailEmptyOrValid = if (binding.emailInput.getText().isNotEmpty()) {
            binding.emailInput.error.isNullOrBlank()
        } else {
            false
        }
        // Phone validity is checked again here rather than read from the field's error: an old
        // number (isOldVnNumber) is refused.
        val phone = binding.phoneInput.getText()
        return phone.isNotEmpty() &&
            !NumberFormatter.isOldVnNumber(phone) &&
            isNameEmptyOrValid &&
            isEmailEmptyOrValid
    }

    /**
     * Attached in onViewCreated after the prefills. setText calls made earlier (session name and
     * email, the "mobile" argument) therefore trigger no validation, and the button is first
     * recomputed on the user's first edit.
     */
    private fun bindTextWatchers(bindings: RegisterFragmentBinding) {
        bindings.phoneInput.binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                val mobile = bindings.phoneInput.getText()
                if (mobile.isNotEmpty()) {
                    // A non-empty number gets the invalid-mobile error when it is an old number or
                    // not a mobile number, and the error is cleared otherwise.
                    if (NumberFormatter.isOldVnNumber(mobile) || !NumberFormatter.isVnMobile(mobile)) {
                        bindings.phoneInput.error = getString(R.string.invalid_mobile_phone_register)
                    } else if (mobile.isEmpty()) {
                        bindings.phoneInput.error = getString(R.string.empty_phone)
                    } else {
                        bindings.phoneInput.error = null
                    }
                } else if (mobile.isEmpty()) {
                    bindings.phoneInput.error = getString(R.string.empty_phone)
                } else {
                    bindings.phoneInput.error = null
                }
                bindings.registerButton.isEnabled = isFormValid()
                // The cancel button is kept in step with the register button.
                binding.cancelButton.isEnabled = bindings.registerButton.isEnabled
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        bindings.nameInput.binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                val name = bindings.nameInput.getText()
                // Length counts untrimmed characters: "Ann" gets the invalid-name error, while
                // five spaces pass the length test and then get the empty-name error because they
                // trim to blank.
                if (name.isNotEmpty() && name.length < 5) {
                    bindings.nameInput.error = getString(R.string.invalid_name_register)
                } else if (name.isEmpty() || name.trim().isBlank()) {
                    bindings.nameInput.error = getString(R.string.empty_name_register)
                } else {
                    bindings.nameInput.error = null
                }
                bindings.registerButton.isEnabled = isFormValid()
                binding.cancelButton.isEnabled = bindings.registerButton.isEnabled
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        bindings.emailInput.binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                val email = bindings.emailInput.getText()
                // Format is checked before emptiness, so "a@" shows the invalid-email error and "
                // " shows the empty-email error.
                bindings.emailInput.error = if (email.isNotEmpty() && !AppUtil.isValidEmail(email)) {
                    getString(R.string.invalid_email_register)
                } else if (email.isEmpty() || email.trim().isBlank()) {
                    getString(R.string.empty_email_register)
                } else {
                    null
                }
                bindings.registerButton.isEnabled = isFormValid()
                binding.cancelButton.isEnabled = bindings.registerButton.isEnabled
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        val inputFields = listOf(
            bindings.phoneInput,
            bindings.nameInput,
            bindings.emailInput,
            bindings.referralInput
        )
        for (inputField in inputFields) {
            // Maps each widget to its enum. The else branch returns from the whole method, not
            // just this iteration, but the list holds only these four widgets.
            val inputFieldType = when (inputField) {
                bindings.phoneInput -> InputField.Phone
                bindings.nameInput -> InputField.Name
                bindings.emailInput -> InputField.Email
                bindings.referralInput -> InputField.Referral
                else -> return
            }
            // Gaining focus marks the field and losing it logs it. Together with markFieldFocused
            // this logs one event per focused field.
            inputField.setOnFocusChange {
                if (it) {
                    markFieldFocused(inputFieldType)
                } else {
                    trackFieldInteraction(inputFieldType)
                }
            }
            inputField.setOnClickListener {
                inputField.requestFocus()
            }
            // Next and Done log the field and report the action as handled. Any other action
            // returns false.
            inputField.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    trackFieldInteraction(inputFieldType)
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
    }

    /**
     * Checks run in order (name, empty phone, empty email, email format) and stop at the first
     * failure, which shows a toast and focuses that field. The phone format is not rechecked here;
     * the watcher and button state cover it.
     */
    private fun validateAndRegister() {
        // Trims characters up to and including space, so " Ann " counts as 3 and is refused.
        if (binding.nameInput.getText().trim { it <= ' ' }.length < 5) {
            showFragmentToast(R.string.invalid_name_register)
            binding.nameInput.requestFocus()
            return
        }
        if (binding.phoneInput.getText().isEmpty()) {
            showFragmentToast(R.string.invalid_mobile_phone_register)
            binding.phoneInput.requestFocus()
            return
        }
        if (binding.emailInput.getText().isEmpty()) {
            showFragmentToast(R.string.empty_email_register)
            binding.emailInput.requestFocus()
            return
        }
        if (binding.emailInput.getText().isNotEmpty() && !AppUtil.isValidEmail(binding.emailInput.getText())) {
            showFragmentToast(R.string.invalid_email_register)
            binding.emailInput.requestFocus()
            return
        }
        // The typed referral code is stored on the host activity before the request is sent.
        saveReferralCode()
        val userBaseApp = UserBaseApp.instance
        val email = userBaseApp.analyticsTracker?.email
        val deviceToken = userBaseApp.analyticsTracker?.token
        // All form values are sent trimmed. The email, token and name after the fixed "VN" and ""
        // arguments come from the app's analytics tracker, not from the form.
        apiController.register(
            binding.phoneInput.getText().trim(),
            binding.nameInput.getText().trim(),
            "VN",
            binding.emailInput.getText().trim(),
            "",
            email,
            deviceToken,
            userBaseApp.analyticsTracker?.name,
            object : RequestCallback<LoginInfo>(activity) {
                // res.id is stored as the phone and passed to activation; the activation result
                // returns through onVerifyOtpResult.
                override fun onSuccess(res: LoginInfo) {
                    UserBaseApp.instance.setPhone(res.id)
                    val intent = Intent(
                        this@RegisterFragment.activity,
                        ActivatePhoneActivity::class.java
                    ).apply {
                        putExtra("mobile_phone", res.id)
                        putExtra("login_type", res.loginType)
                    }
                    activatePhoneLauncher.launch(intent)
                }

                override fun onRequest() {
                }

                // Returns true for every ServerErrorWithCode and every other error type, so the
                // default handling only ever sees the two exception types above.
                override fun onError(err: Throwable): Boolean {
                    if (err is ConflictException) {
                        if (err.errorCode == "Email existed") {
                            this@RegisterFragment.binding.emailInput.error =
                                this@RegisterFragment.getString(R.string.email_exist)
                            this@RegisterFragment.binding.emailInput.requestFocus()
                        } else if (err.errorCode == "Mobile number existed") {
                            // With the flag set, the user is sent to login with the typed number;
                            // otherwise the conflict stays on this form as a phone field error.
                            if (viewModel.getFlag()) {
                                this@RegisterFragment.showFragmentToast(R.string.mobile_exist)
                                (this@RegisterFragment.activity as? AuthenticateActivity)?.switchToLogin(this@RegisterFragment.binding.phoneInput.getText())
                            } else {
                                this@RegisterFragment.binding.phoneInput.error =
                                    this@RegisterFragment.getString(R.string.mobile_exist)
                                this@RegisterFragment.binding.phoneInput.requestFocus()
                            }
                        }
                    } else if (err is CodeLengthException) {
                        if (err.messageKey == "Email not valid") {
                            // The server's message key itself is shown as the field error text.
                            this@RegisterFragment.binding.emailInput.error = err.messageKey
                            this@RegisterFragment.binding.emailInput.requestFocus()
                        } else if (err.messageKey == "Mobile number not valid") {
                            this@RegisterFragment.binding.phoneInput.error = err.messageKey
                            this@RegisterFragment.binding.phoneInput.requestFocus()
                        }
                    } else if (err is ServerErrorWithCode) {
                        // Codes other than these three are still reported as handled, so nothing
                        // is shown for them.
                        when (err.code) {
                            "USER_DEACTIVATED_FROM_APP" -> {
                                this@RegisterFragment.showAccountDeletedPopup()
                            }

                            "DEACTIVATED_USER_WRONG_PASSCODE" -> {
                                this@RegisterFragment.showAccountLockedPopup()
                            }

                            "BANNED_USER" -> {
                                this@RegisterFragment.showTemporaryLockPopup(err)
                            }
                        }
                        return true
                    } else {
                        ErrorMessages.showError(this@RegisterFragment.activity, err, R.string.register_fail)
                        return true
                    }
                    // Only ConflictException and CodeLengthException reach this line, so any of their
                    // codes not matched above fall back to the default handling.
                    return super.onError(err)
                }
            }
        )
    }

    /**
     * Without isForce it hides the keyboard only for the focused field. With isForce it hides it
     * for each of the four fields.
     */
    fun hideKeyboard(isForce: Boolean = false) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        if (isForce || binding.phoneInput.isFocused) {
            imm.hideSoftInputFromWindow(binding.phoneInput.windowToken, 0)
        }
        if (isForce || binding.nameInput.isFocused) {
            imm.hideSoftInputFromWindow(binding.nameInput.windowToken, 0)
        }
        if (isForce || binding.emailInput.isFocused) {
            imm.hideSoftInputFromWindow(binding.emailInput.windowToken, 0)
        }
        if (isForce || binding.referralInput.isFocused) {
            imm.hideSoftInputFromWindow(binding.referralInput.windowToken, 0)
        }
    }

    /**
     * An empty code leaves the referral info unchanged. Otherwise it updates the existing referral
     * info, or creates one on the host activity if there is none; if the host is not
     * AuthenticateActivity, nothing is stored.
     */
    private fun saveReferralCode() {
        val referralCode = binding.referralInput.getText()
        if (referralCode.isEmpty()) {
            return
        }
        if (referralInfo != null) {
            referralInfo?.referrerCode = referralCode
        } else {
            (activity as? AuthenticateActivity)?.referralInfo = ReferralDTO(referrerCode = referralCode)
        }
    }

    private fun initViews(bindings: RegisterFragmentBinding) {
        // The referral message is only tried when the fragment has arguments. The phone is
        // prefilled from "mobile", or empty if that key is missing.
        arguments?.let {
            bindings.phoneInput.setText(it.getString("mobile", "") ?: "")
            showReferralMessage()
        }
        bindings.termsText.text = TextHelper.makeUnderlinedSpan(
            getString(R.string.term_and_condition),
            resolveFragmentColor(R.color.primary_60)
        )
    }

    /**
     * Needs a context, a non-empty referral ID and a non-empty referrer type. The type "user"
     * selects the customer wording, and any other type selects the driver wording.
     */
    private fun showReferralMessage() {
        if (context == null)
            return
        val referralId = referralInfo?.referralID
        if (referralId.isNullOrEmpty()) {
            return
        }
        val description: SpannableString
        val buffer: String? = referralInfo?.referrerType
        if (buffer.isNullOrEmpty()) {
            return
        }
        if (referralInfo?.referrerType == "user") {
            description = SpannableString(
                requireContext().getString(R.string.referral_by_customer, referralInfo?.referrerName ?: "")
            )
        } else {
            description = SpannableString(
                requireContext().getString(R.string.referral_by_driver, referralInfo?.referrerName ?: "")
            )
        }
        // Bolds the referrer's name inside the message. If the name is null, the search string is
        // empty and indexOf returns 0, so the span covers no characters but the message still
        // shows. The range test fails only when the name is absent (-1), and then the referral
        // input stays visible.
        val customIndex = description.indexOf(referralInfo?.referrerName ?: "")
        if (customIndex in 0..<description.length) {
            description.setSpan(
                TypefaceSpan(
                    ResourcesCompat.getFont(
                        requireContext(),
                        R.font.gilroy_bold
                    )
                ), customIndex, customIndex + (referralInfo?.referrerName?.length ?: 0), 0
            )
            binding.referralMessage.text = description
            binding.referralMessage.show()
            binding.referralInput.hide()
        }
    }

    /**
     * Runs before the watchers are attached, so prefilled values are not validated on entry. A
     * field filled from the session is hidden but still counts toward isFormValid.
     */
    fun prefillFromSession() {
        val currentUser = UserBaseApp.instance
        currentUser.userName?.let {
            binding.nameInput.setText(it)
            binding.nameInput.hide()
        }
        currentUser.email?.let {
            binding.emailInput.setText(it)
            binding.emailInput.hide()
        }
    }

    fun onClick(view: View) {
        // Validation runs only through the permission fragment, while the submit analytics are
        // sent straight away.
        if (view.id == R.id.submitBtn || view.id == R.id.submitBtnBottom) {
            telephonyFragment?.runWhenPermitted(Runnable { this.validateAndRegister() }, null)
            submitRegistration()
        } else if (view.id == R.id.termAndConditions) {
            val intent = Intent(this.activity, WebViewActivity::class.java)
            // The terms page differs between the partner app and the other app; the title is the
            // same for both.
            if (UserBaseApp.instance.isPartnerApp()) {
                intent.putExtra("extra_url", "https://partner.example/dieu-khoan-dieu-kien")
            } else {
                intent.putExtra("extra_url", "https://delivery.example/pages/policy")
            }
            intent.putExtra("extra_title", getString(R.string.term_and_condition_title))
            startActivity(intent)
            trackingScreen?.let {
                AnalyticsManager.sendEvent(
                    it,
                    "view_policy_click",
                    null,
                    buildEventParams(),
                    DataGroup.BasicGroup
                )
            }
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View {
        binding = RegisterFragmentBinding.inflate(getLayoutInflater(), viewGroup, false)
        binding.setFragment(this)
        return binding.root
    }

    /**
     * Besides unregistering both launchers, this logs out of the Facebook login session.
     */
    override fun onDestroy() {
        super.onDestroy()
        LoginManager.getInstance().logOut()
        activatePhoneLauncher.unregister()
        passwordLauncher.unregister()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // trackScreenShow repeats this null check itself.
        trackingScreen?.let {
            trackScreenShow()
        }
    }

    override fun onStop() {
        super.onStop()
        // Clearing the cache means a phone typed before leaving turns the screen into
        // "signup_by_phone" on return.
        screenName = null
    }

    /**
     * Order matters: the prefills and initViews come before bindTextWatchers.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        prefillFromSession()
        initViews(binding)
        bindTextWatchers(binding)
        childFragmentManager.beginTransaction().let {
            // The tag lookup stops a second permission fragment being added when the fragment
            // manager restores the first one, for example after recreation.
            if (childFragmentManager.findFragmentByTag("TelephonyManagerFragment") == null) {
                telephonyFragment = PhonePermissionFragment()
                it.add(telephonyFragment!!, "TelephonyManagerFragment").commit()
            } else {
                telephonyFragment =
                    childFragmentManager.findFragmentByTag("TelephonyManagerFragment") as PhonePermissionFragment?
            }
        }
    }

    /**
     * The work waits until the fragment is at least STARTED and is skipped if the view was never
     * inflated.
     */
    fun onKeyboardVisibilityChanged(isVisible: Boolean) {
        lifecycleScope.launch {
            withStateAtLeast(Lifecycle.State.STARTED) {
                if (this@RegisterFragment::binding.isInitialized) {
                    if (isVisible) {
                        // Lifts the button above the keyboard, leaving a 16dp gap. For example, an
                        // inset difference of 800px, a 100px gap between the root's and the
                        // button's bottoms and 16dp = 48px give a translation of -748px.
                        val keyboardHeight = binding.root.getBottomInsetsDifference() -
                            (binding.root.bottom - binding.registerButton.bottom) +
                            AppUtil.dpToPx(requireContext(), 16f)
                        binding.registerButton.animate().setDuration(160L)
                            .setInterpolator(PathInterpolator(0f, 1.1f, 0f, 1f))
                            .translationY(-keyboardHeight).start()
                    } else {
                        binding.registerButton.animate().setDuration(160L)
                            .setInterpolator(SmoothInterpolator()).translationY(0f).start()
                        // Closing the keyboard logs the field still marked focused, if any,
                        // because it may not lose focus.
                        val field = fieldFocusStates.entries.find { it.value }
                        if (field != null) {
                            trackFieldInteraction(field.key)
                        }
                    }
                }
            }
        }
    }

    /**
     * Like the session prefill, the field is hidden once it is set.
     */
    fun setMobileNumber(mobile: String) {
        binding.phoneInput.setText(mobile)
        binding.phoneInput.hide()
    }

    /**
     * Only RESULT_OK is acted on. A "verify_otp_token" extra leads to the password screen in login
     * mode, whose result returns through onAuthResultReturned; without it the user goes straight
     * to the main screen.
     */
    private fun onVerifyOtpResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null && data.hasExtra("verify_otp_token")) {
                val intent = context?.let {
                    Intent(it, PasswordActivity::class.java).apply {
                        putExtras(bundleOf(
                            "verify_otp_token" to data.getStringExtra("verify_otp_token"),
                            "password_action" to "login"
                        ))
                    }
                }
                passwordLauncher.launch(intent)
            } else {
                (activity as? AuthenticateActivity)?.navigateToMain()
            }
        }
    }

    /**
     * Any result other than RESULT_OK leaves the user on the sign-up form.
     */
    private fun onAuthResultReturned(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            (activity as? AuthenticateActivity)?.navigateToMain()
        }
    }

    /**
     * Only logs the close event; closing the screen is left to other code.
     */
    fun onCloseClick() {
        val screenName = trackingScreen ?: return
        AnalyticsManager.sendEvent(
            screenName,
            "close_icon_click",
            null,
            buildEventParams(),
            DataGroup.BasicGroup
        )
    }

    /**
     * The content is filled in inside setOnViewCreated because the popup's binding exists only
     * after its view is created.
     */
    private fun showAccountDeletedPopup() {
        val popup = PopupDialog.newInstance(R.layout.popup_one_button)
        popup.setOnViewCreated {
            (it as? PopupOneButtonBinding)?.apply {
                title = popup.getString(R.string.account_deleted)
                body = popup.getString(R.string.account_deleted_des)
                buttonLabel = popup.getString(R.string.close_label)
                btnAction.setOnClickListener {
                    popup.dismiss()
                }
            }
        }
        popup.show(childFragmentManager, PopupDialog::class.java.simpleName)
    }

    /**
     * The close button is made visible and logged separately from the main action. The main action
     * dismisses the popup and opens the password screen in "request_link" mode.
     */
    private fun showAccountLockedPopup() {
        AnalyticsManager.logAction(
            category = "login",
            action = "passcode_check_phone"
        )
        val dialog = PopupDialog.newInstance(R.layout.popup_one_button)
        dialog.setOnViewCreated {
            (it as? PopupOneButtonBinding)?.apply {
                title = dialog.getString(R.string.account_locked_error)
                body = dialog.getString(R.string.account_locked_error_des)
                buttonLabel = dialog.getString(R.string.get_password_reset_link)
                btnClose.visibility = View.VISIBLE
                btnClose.setOnClickListener {
                    AnalyticsManager.logAction(
                        category = "login",
                        action = "passcode_check_phone_close"
                    )
                    dialog.dismiss()
                }
                btnAction.setOnClickListener {
                    dialog.dismiss()
                    dialog.context?.let {
                        val intent = Intent(it, PasswordActivity::class.java)
                        intent.putExtras(bundleOf(
                            "password_action" to "request_link"
                        ))
                        // FLAG_ACTIVITY_SINGLE_TOP reuses a PasswordActivity that is already on
                        // top instead of stacking a second one.
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        it.startActivity(intent)
                    }
                }
            }
        }
        dialog.show(childFragmentManager, PopupDialog::class.java.simpleName)
    }

    /**
     * No popup is shown when the "countdown_in_second" extra is missing or is 0. The keyboard is
     * hidden first either way.
     */
    private fun showTemporaryLockPopup(err: ApiException) {
        AppUtil.hideKeyboard(activity)
        val message = ErrorMessages.getErrorDescription(err)
        val countdownSeconds = err.getExtra("countdown_in_second") as Int? ?: return
        if (countdownSeconds == 0)
            return
        val dialog = TemporaryLockAccountPopup.newInstance(message, countdownSeconds)
        dialog.show(childFragmentManager, dialog.javaClass.simpleName)
    }

    companion object
}
