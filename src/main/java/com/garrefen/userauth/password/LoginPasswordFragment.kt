/*
 * Runs a six-digit passcode login screen with an optional biometric path that decrypts a saved
 * passcode and sends it through the same login call. Typing six digits schedules a login after a
 * 500 ms delay. The keyboard's done action submits at once and cancels that scheduled job. Both
 * paths go through loginWithPassword, which uses loginInProgress to drop overlapping requests and
 * sends server errors to handleLoginError. onResume rebuilds the decrypt cipher and may open the
 * biometric prompt by itself. After a passcode login, the user may be offered enrollment, which
 * encrypts the typed passcode and links it to the current phone through the stored biometric id.
 */
package com.garrefen.userauth.password

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.garrefen.library.model.User
import com.garrefen.userauth.R
import com.garrefen.userauth.UploadAndroidIdWorker
import com.garrefen.usercore.UserBaseApp
import com.garrefen.userwidget.dialog.PopupDialog
import com.garrefen.userwidget.databinding.PopupOneButtonBinding
import com.garrefen.userwidget.databinding.PopupTwoButtonVerticalBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.crypto.Cipher
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.analytics.AnalyticsManager
import app.task.RequestCallback
import app.client.util.AppPreferences
import app.exception.ServerErrorWithCode
import app.exception.ServerException
import app.exception.AuthException
import app.repository.UserRepository
import app.util2.parseFirstInt
import app.util.AppUtil
import app.util.ErrorMessages
import app.util.Logger
import app.util.buildMaskedPhoneSpan
import app.util.ToastHelper
import biometric.BiometricPromptUtils
import biometric.CryptoHelperFactory
import biometric.CiphertextWrapper
import app.binding3.LoginPasswordFragmentBinding
import app.binding3.PopupBiometricSuggestionBinding

/**
 * Back-press tracking is registered only when the host activity is a PasswordActivity; with any
 * other host the safe cast skips it without error.
 */
@AndroidEntryPoint
class LoginPasswordFragment : Hilt_LoginPasswordFragment() {

    private lateinit var binding: LoginPasswordFragmentBinding
    /**
     * Created once per fragment instance and used both to decrypt (prompt login) and to encrypt
     * (enrollment). It is nullable, so when it is null the biometric paths do nothing, apart from
     * enrollment showing a generic error toast.
     */
    private val cryptoHelper = CryptoHelperFactory.createCryptoHelper()

    /**
     * Read lazily from the navigation arguments; only its token is used, once, in onCreate.
     */
    private val argsLazy by navArgs<LoginPasswordFragmentArgs>()

    /**
     * Holds the last passcode submitted, either typed or decrypted. Enrollment encrypts it and
     * trackLoginEvent reads it, so it must be set before either runs.
     */
    private var password: String = ""
    /**
     * The navigation token, passed unchanged as the last positional argument of loginWithOtp.
     */
    private var phoneNumber: String? = null
    /**
     * Decrypt cipher built in prepareBiometricCipher; showBiometricPrompt does nothing while it is
     * null.
     */
    private var cipher: Cipher? = null
    /**
     * Set when the automatic prompt is held back by a lock, or when the user cancels the prompt.
     * When it is set, the post-login checks may finish the activity directly instead of offering
     * enrollment.
     */
    private var biometricPending: Boolean = false
    private var biometricPrompt: BiometricPrompt? = null
    /**
     * Guards against overlapping logins. It is cleared in the success and error callbacks and in
     * the AuthException catch.
     */
    private var loginInProgress: Boolean = false
    /**
     * Keeps the delayed typing job so that the done action can cancel it before it submits.
     */
    private var pendingLogin: Job? = null

    private fun trackInputPasscodeClick() {
        AnalyticsManager.logEventWithGroup("passcode", "input_passcode_click", screenAnalyticsBundle())
    }
    /**
     * closeTracked limits this event to one per onCreate. A back-button click followed by
     * onDestroyView therefore logs close_icon_click once.
     */
    private fun trackCloseIconClick() {
        if (closeTracked) return
        AnalyticsManager.logEventWithGroup("passcode", "close_icon_click", screenAnalyticsBundle())
        closeTracked = true
    }
    private fun trackScreenShow() {
        AnalyticsManager.logEventWithGroup("passcode", "screen_show", screenAnalyticsBundle())
    }
    /**
     * Always puts "screen" to "passcode" first and then any extras. bundleOf applies pairs in
     * order, so an extra with the key "screen" would overwrite it.
     */
    private fun screenAnalyticsBundle(vararg extras: Pair<String, Any>): Bundle {
        val pairs = mutableListOf<Pair<String, Any>>("screen" to "passcode")
        pairs.addAll(extras)
        return bundleOf(*pairs.toTypedArray())
    }
    /**
     * Reset in onCreate, so a recreated fragment can log its close event again.
     */
    private var closeTracked = false

    @Inject
    lateinit var userRepository: UserRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? PasswordActivity)?.setOnBackPressedCallback { trackLoginEvent("return") }
        phoneNumber = argsLazy.token
        closeTracked = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginPasswordFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Logging the close here also covers leaving the screen by routes other than the back icon;
     * closeTracked prevents a second event.
     */
    override fun onDestroyView() {
        trackCloseIconClick()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen can open the biometric prompt again.
        prepareBiometricCipher()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setFragment(this)
        setupPasscodeView()
        bindInputListeners()
        trackScreenShow()
    }

    /**
     * Dispatches clicks by view id. The biometric button opens the prompt only when the lock value
     * is exactly -1L; any other value is formatted into the lock error toast.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                // The keyboard is hidden before going back so it does not stay open over the
                // previous screen.
                AppUtil.hideKeyboard(activity)
                activity?.onBackPressed()
                trackCloseIconClick()
            }
            R.id.tvForgotPassword -> showForgotPasswordDialog()
            R.id.tvBiometricAuth -> {
                val remainingSeconds = AppPreferences.getBiometricLockRemaining()
                if (remainingSeconds == -1L) {
                    showBiometricPrompt()
                } else {
                    ToastHelper.showError(context, getString(R.string.biometric_lock_error, remainingSeconds))
                }
            }
        }
    }

    private fun setupPasscodeView() {
        // Shows the current user's phone, masked; a null phone falls back to an empty string.
        binding.setDescription((UserBaseApp.instance.userPhone ?: "").buildMaskedPhoneSpan(context, R.string.login_with_number))
        // Six digits matches the length checks in both input listeners and the exact-six check in
        // trackLoginEvent.
        binding.edtPassword.numDigit = 6
        binding.edtPassword.requestFocus()
        binding.edtPassword.setOnClickListener(::onPasscodeFieldClick)
        AppUtil.showKeyboardDelayed(context, binding.edtPassword)
    }

    private fun onPasscodeFieldClick(view: View) {
        if (!binding.edtPassword.hasFocus()) {
            binding.edtPassword.requestFocus()
        }
        trackInputPasscodeClick()
    }

    private fun bindInputListeners() {
        binding.edtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Every change that leaves six or more characters launches a new delayed job.
                // Earlier jobs are not cancelled here; while a request is running, loginInProgress
                // drops the duplicates.
                if (editable != null && editable.isNotEmpty() && editable.length >= 6) {
                    // The delay runs off the main thread, and the UI work and login call then
                    // switch to Main. For example, a sixth digit typed at t=0 submits at about 500
                    // ms.
                    pendingLogin = lifecycleScope.launch(Dispatchers.Default) {
                        delay(500)
                        launch(Dispatchers.Main) {
                            // Read after the delay, so it captures the text as it is at submission
                            // time.
                            password = editable.toString()
                            // The typed path finishes through checkLoginSuccess, which also
                            // compares the stored biometric id with the current phone.
                            loginWithPassword {
                                checkLoginSuccess()
                            }
                            cancel()
                        }
                    }
                }
            }
        })

        binding.edtPassword.setOnEditorActionListener(::onEditorAction)
    }

    /**
     * Always returns true, so every IME action is consumed even when fewer than six digits are
     * present. Done with six or more digits cancels any pending typed login and submits at once.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                if ((binding.edtPassword.text?.length ?: 0) >= 6) {
                    pendingLogin?.cancel()
                    password = binding.edtPassword.text?.toString() ?: ""
                    loginWithPassword {
                        // The done path uses loginRequiresBiometric, which skips the biometric id
                        // comparison that checkLoginSuccess makes.
                        loginRequiresBiometric()
                    }
                }
            }
        }
        return true
    }

    private fun prepareBiometricCipher() {
        // Loads the saved ciphertext wrapper. If it is present, a decrypt cipher is set up under
        // the secret key name using the wrapper's initialization vector. The wrapper is loaded a
        // second time for that vector.
        cipher = getCryptoHelper()?.run {
            val name = getString(R.string.secret_key_name)
            cryptoHelper?.initDecryptCipher(
                UserBaseApp.instance.applicationContext,
                name,
                getCryptoHelper()!!.initializationVector
            )
        }

        // Clears the stored biometric id when there is no usable cipher, or when the id differs
        // from the current user's phone.
        if (cipher == null || UserBaseApp.instance.userPhone != AppPreferences.getBiometricId()) {
            AppPreferences.setBiometricId(null)
        }

        binding.clearVisible = BiometricPromptUtils.isBiometricBoundToUser()
        // The prompt opens automatically only when biometrics are bound to the user and a cipher
        // exists. If the lock value is anything other than -1L, it is held back and
        // biometricPending is set.
        if (BiometricPromptUtils.isBiometricBoundToUser() && cipher != null) {
            val remainingSeconds = AppPreferences.getBiometricLockRemaining()
            if (remainingSeconds == -1L) {
                showBiometricPrompt()
            } else {
                biometricPending = true
            }
        }
    }

    /**
     * Needs both a saved wrapper and a cipher; otherwise it returns without a prompt.
     */
    private fun showBiometricPrompt() {
        AppUtil.hideKeyboard(activity)
        if (getCryptoHelper() != null && cipher != null) {
            biometricPrompt = BiometricPromptUtils.createBiometricPrompt(
                activity,
                processRemainingAttemptTimes = {
                    if (it < 5) {
                        // Logs each remaining-attempt count below five as a retry failure.
                        trackBiometricEvent("failed_try_again", it)
                    }
                },
                processError = { code, attempts ->
                    if (code in arrayOf(BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON)) {
                        // User cancel and negative button both mark biometricPending.
                        // failed_cancel is logged only if at least one attempt was reported.
                        biometricPending = true
                        if (attempts >= 1) {
                            trackBiometricEvent("failed_cancel")
                        }
                    }
                    if (code == BiometricPrompt.ERROR_LOCKOUT) {
                        // Lockout is always logged with failed_times 5.
                        trackBiometricEvent("failed_exceeded", 5)
                    }
                },
                processSuccess = {
                    val unwrappedCipher = it.cryptoObject?.cipher ?: return@createBiometricPrompt
                    password = cryptoHelper?.decryptData(
                        getCryptoHelper()?.ciphertext ?: return@createBiometricPrompt,
                        unwrappedCipher
                    ) ?: ""

                    loginWithPassword(password) {
                        // A successful biometric login finishes with RESULT_OK and never offers
                        // enrollment.
                        trackBiometricEvent("success")
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                })

            val promptInfo = BiometricPromptUtils.buildPromptInfo(
                title = getString(R.string.fingerprint_authentication),
                description = getString(R.string.confirm_fingerprint_des),
                negativeButtonText = getString(R.string.cancel))
            // Waits 300 ms after hiding the keyboard before authenticating, and reads cipher again
            // at that moment.
            lifecycleScope.launch(Dispatchers.Default) {
                delay(300)
                launch(Dispatchers.Main) {
                    cipher?.let { biometricPrompt?.authenticate(promptInfo, BiometricPrompt.CryptoObject(it)) }
                    cancel()
                }
            }
        }
    }

    /**
     * Returns the saved CiphertextWrapper, reloaded on every call. The result is null when
     * cryptoHelper is null or loadCiphertext returns null.
     */
    private fun getCryptoHelper(): CiphertextWrapper? {
        return cryptoHelper?.loadCiphertext(UserBaseApp.instance.applicationContext)
    }

    /**
     * The default argument reads the field's text at call time; the biometric path passes the
     * decrypted value instead. Calls made while a request is running return at once without
     * calling onSuccess.
     */
    private fun loginWithPassword(password: String? = binding.edtPassword.text?.toString(), onSuccess: () -> Unit) {
        if (loginInProgress) return
        loginInProgress = true
        // Clears any earlier error message before each attempt.
        binding.setMessage(null)
        try {
            // onDone queues UploadAndroidIdWorker as unique work with REPLACE, so repeated logins
            // keep one queued upload. It is skipped when the fragment has no context.
            userRepository.loginWithOtp(
                UserBaseApp.instance.userPhone,
                password,
                UserBaseApp.instance.imei, false, phoneNumber,
                onDone = {
                    val context = context ?: return@loginWithOtp
                    val upRequest =
                        OneTimeWorkRequest.Builder(UploadAndroidIdWorker::class.java).build()
                    WorkManager.getInstance(
                        this@LoginPasswordFragment.requireContext()
                    ).enqueueUniqueWork(
                        "UploadAndroidIdWorker",
                        ExistingWorkPolicy.REPLACE,
                        upRequest
                    )
                },
                object : RequestCallback<User>(this) {
                    override fun onSuccess(result: User) {
                        loginInProgress = false
                        trackLoginEvent("success")
                        AppUtil.hideKeyboard(activity)
                        // The caller's continuation runs only after the flag is cleared and the
                        // success event is logged.
                        onSuccess()
                    }

                    override fun onError(t: Throwable): Boolean {
                        loginInProgress = false
                        handleLoginError(t)
                        return true
                    }

                    override fun onRequest() {}
                })
        } catch (t: AuthException) {
            loginInProgress = false
            Logger.log("IMEI", "null")
        }

    }

    /**
     * Chooses a reaction by exception type and code. A null throwable only hides loading.
     */
    private fun handleLoginError(t: Throwable?) {
        hideLoading()
        if (t == null) return
        when {
            t is ServerErrorWithCode && t.code == "USER_DEACTIVATED_FROM_APP" -> {
                val dialog = PopupDialog.newInstance(R.layout.popup_one_button)
                dialog.setOnViewCreated {
                    val popupBinding = it as? PopupOneButtonBinding ?: return@setOnViewCreated
                    popupBinding.setTitle(dialog.getString(R.string.account_deleted))
                    popupBinding.setBody(dialog.getString(R.string.account_deleted_des))
                    popupBinding.setButtonLabel(dialog.getString(R.string.close_label))
                    popupBinding.btnAction.setOnClickListener { dialog.dismiss() }
                }

                dialog.show(childFragmentManager, PopupDialog::class.java.simpleName)
            }

            // Clearing the field lets the next six digits trigger a new login. The first integer
            // in the error text is taken as attempts left, and 5 minus it is logged. For example,
            // text containing 3 logs failed_times 2; text with no number omits the field.
            t is ServerException && t.code == "WRONG_PASSCODE" -> {
                binding.edtPassword.setText("")
                binding.setMessage(ErrorMessages.getErrorDescription(t))
                val attemptsLeft = ErrorMessages.getErrorDescription(t)?.parseFirstInt()
                trackLoginEvent("failed", attemptsLeft?.let { 5 - it.toInt() })
            }

            // Logs the maximum of five failures and moves to the locked-account dialog instead of
            // an inline message.
            t is ServerErrorWithCode && t.code == "DEACTIVATED_USER_WRONG_PASSCODE" -> {
                trackLoginEvent("failed", 5)
                binding.setMessage(null)
                showAccountLockedDialog()
            }

            else -> {
                binding.setMessage(null)
                ErrorMessages.showError(context, t, R.string.something_went_wrong)
            }
        }
    }

    /**
     * Offers enrollment when biometrics are available and either nothing is pending or the stored
     * biometric id is not the current phone. Otherwise it finishes with RESULT_OK.
     */
    private fun checkLoginSuccess() {
        if (BiometricPromptUtils.isBiometricAvailable()) {
            if (!biometricPending || AppPreferences.getBiometricId() != UserBaseApp.instance.userPhone) {
                showBiometricSuggestionWithSettings()
            } else {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        } else {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    /**
     * Same decision as checkLoginSuccess without the biometric id comparison, so a pending flag
     * alone finishes the activity.
     */
    private fun loginRequiresBiometric() {
        if (BiometricPromptUtils.isBiometricAvailable()) {
            if (!biometricPending) {
                showBiometricSuggestionWithSettings()
            } else {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        } else {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    /**
     * The passcode hash is added only when the stored passcode is exactly six characters;
     * failed_times is added only when given.
     */
    private fun trackLoginEvent(status: String, failedTimes: Int? = null) {
        var bundle = bundleOf("status" to status)
        if (password.length == 6) {
            bundle.putString("passcode", AppUtil.md5(password))
        }
        if (failedTimes != null) {
            bundle.putInt("failed_times", failedTimes)
        }
        AnalyticsManager.logEventWithGroup("passcode", "login", bundle)
    }

    private fun trackBiometricEvent(status: String, failedTimes: Int? = null) {
        var bundle = bundleOf("status" to status)
        if (failedTimes != null) {
            bundle.putInt("failed_times", failedTimes)
        }
        AnalyticsManager.logEventWithGroup("passcode", "biometric", bundle)
    }

    /**
     * Needs an encryption cipher for the secret key name. Without one it shows an error toast and
     * leaves the suggestion dialog open.
     */
    private fun startBiometricEnrollment(successCallback: () -> Unit) {
        val name = getString(R.string.secret_key_name)
        val encCipher = cryptoHelper?.getCipher(name)
        if (encCipher == null) {
            ToastHelper.showErrorMessage(context, R.string.something_went_wrong)
            return
        }

        // Any prompt error finishes with RESULT_OK, because the passcode login has already
        // succeeded.
        val prompt = BiometricPromptUtils.createBiometricPrompt(
            activity,
            processError={_,_ ->
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            },
            processSuccess = {
                val encryptCipher = it.cryptoObject?.cipher
                if (encryptCipher != null) {
                    val helper = cryptoHelper
                    if (helper != null) {
                        // Encrypts whatever passcode was last submitted. The result is saved only
                        // if both helper and wrapper are non-null.
                        val wrapper = helper.encryptData(password, encryptCipher)
                        if (wrapper != null) {
                            helper.saveCiphertext(wrapper, UserBaseApp.instance.applicationContext)
                        }
                    }
                }
                AppPreferences.setBiometricId(UserBaseApp.instance.userPhone)
                successCallback()
            });

        val promptInfo = BiometricPromptUtils.buildPromptInfo(
            title = getString(R.string.fingerprint_authentication),
            description = getString(R.string.confirm_fingerprint_des),
            negativeButtonText = getString(R.string.close_label))

        prompt?.authenticate(promptInfo, BiometricPrompt.CryptoObject(encCipher))
    }

    /**
     * Single-button confirmation after enrollment: the cancel button is hidden, and the action
     * shows a toast and then finishes with RESULT_OK.
     */
    private fun showBiometricSuggestionPopup() {
        val dialog = PopupDialog.newInstance(R.layout.popup_biometric_suggestion, false)
        dialog.setOnViewCreated {
            val popupBinding = it as? PopupBiometricSuggestionBinding ?: return@setOnViewCreated
            popupBinding.btnCancel.visibility = View.GONE
            popupBinding.btnAction.setText(R.string.close_label)
            popupBinding.titleText.setText(R.string.biometric_successful_title)
            popupBinding.bodyText.setText(R.string.biometric_successful_des)
            popupBinding.icon.setImageResource(R.drawable.img_biometric_successful)
            popupBinding.btnAction.setOnClickListener {
                ToastHelper.showToast(dialog.context, R.string.biometric_successful_toast)
                dialog.activity?.setResult(Activity.RESULT_OK)
                dialog.activity?.finish()
            }
        }

        dialog.show(childFragmentManager, PopupDialog::class.java.simpleName)
    }

    /**
     * Declining finishes with RESULT_OK. Accepting starts enrollment only when the lock value is
     * -1L; otherwise it shows the remaining seconds.
     */
    private fun showBiometricSuggestionWithSettings() {
        AppUtil.hideKeyboard(activity)
        val dialog = PopupDialog.newInstance(R.layout.popup_biometric_suggestion, false)
        dialog.setOnViewCreated {
            val popupBinding = it as? PopupBiometricSuggestionBinding ?: return@setOnViewCreated
            popupBinding.btnCancel.setOnClickListener {
                dialog.dismiss()
                dialog.activity?.setResult(Activity.RESULT_OK)
                dialog.activity?.finish()
            }
            popupBinding.btnAction.setOnClickListener {
                val remainingSeconds = AppPreferences.getBiometricLockRemaining()
                if (remainingSeconds == -1L) {
                    startBiometricEnrollment {
                        showBiometricSuggestionPopup()
                    }
                } else {
                    ToastHelper.showError(dialog.context, dialog.getString(R.string.biometric_lock_error, remainingSeconds))
                }
            }
        }

        dialog.show(childFragmentManager, PopupDialog::class.java.simpleName)
    }

    /**
     * The positive button logs "forget" and navigates from the dialog's nav controller, passing
     * the same string as the link reason.
     */
    private fun showForgotPasswordDialog() {
        AppUtil.hideKeyboard(activity)
        trackForgetPasscodeClick()
        val dialog = PopupDialog.newInstance(R.layout.popup_two_button_vertical)

        dialog.setOnViewCreated {
            val popupBinding = it as? PopupTwoButtonVerticalBinding ?: return@setOnViewCreated
            popupBinding.setTitle(dialog.getString(R.string.reset_your_password))
            popupBinding.setBody(dialog.getString(R.string.reset_password_des))
            popupBinding.setPositiveLabel(dialog.getString(R.string.get_password_reset_link))
            popupBinding.setNegativeLabel(dialog.getString(R.string.cancel))
            popupBinding.btnNegative.setOnClickListener {
                trackPhoneCheckClose()
                dialog.dismiss()
            }
            popupBinding.btnPositive.setOnClickListener {
                trackLoginEvent("forget")
                dialog.dismiss()
                dialog.findNavController().navigate(ActionRequestPasswordLinkDirections.actionRequestPasswordLink("forget"))
            }
        }

        dialog.show(childFragmentManager, PopupDialog::class.java.simpleName)
    }

    /**
     * Opened after repeated wrong passcodes. Its action navigates to the reset link with the
     * reason "failed_support", and closing logs the same close action as the forgot-password
     * dialog.
     */
    private fun showAccountLockedDialog() {
        AppUtil.hideKeyboard(activity)
        trackPhoneCheckOpen()
        val dialog = PopupDialog.newInstance(R.layout.popup_one_button)

        dialog.setOnViewCreated {
            val popupBinding = it as? PopupOneButtonBinding ?: return@setOnViewCreated
            popupBinding.setTitle(dialog.getString(R.string.account_locked_error))
            popupBinding.setBody(dialog.getString(R.string.account_locked_error_des))
            popupBinding.setButtonLabel(dialog.getString(R.string.get_password_reset_link))
            popupBinding.btnClose.visibility = View.VISIBLE
            popupBinding.btnClose.setOnClickListener {
                trackPhoneCheckClose()
                dialog.dismiss()
            }
            popupBinding.btnAction.setOnClickListener {
                trackLoginEvent("failed_support")
                dialog.dismiss()
                dialog.findNavController().navigate(ActionRequestPasswordLinkDirections.actionRequestPasswordLink("failed_support"))
            }
        }

        dialog.show(childFragmentManager, PopupDialog::class.java.simpleName)
    }

    private fun trackForgetPasscodeClick() {
        AnalyticsManager.logEventWithGroup("passcode", "forget_passcode_click", screenAnalyticsBundle())
    }

    /**
     * Unlike the screen events, these use logAction under the "login" group and carry no bundle.
     */
    private fun trackPhoneCheckOpen() {
        AnalyticsManager.logAction("login", "passcode_check_phone")
    }

    private fun trackPhoneCheckClose() {
        AnalyticsManager.logAction("login", "passcode_check_phone_close")
    }

    companion object
}
