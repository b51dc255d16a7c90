/*
 * Lets the user set a six-digit passcode on the server, then confirm it with a biometric prompt
 * whose cipher encrypts that passcode for local storage. Typing or the keyboard's Done action
 * calls submitPassword, and the status it observes from UserRepository.setPassword shows loading,
 * routes failures to handleError, or opens the prompt. On each resume, initCipher checks that
 * stored ciphertext can be decrypted and belongs to the current phone number, and clears the saved
 * biometric id if not. When the prompt succeeds, the host activity finishes with RESULT_OK and a
 * "biometric" extra set to true.
 */
package com.garrefen.userauth.password

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.biometric.BiometricPrompt
import biometric.BiometricPromptUtils
import biometric.CiphertextWrapper
import biometric.CryptoHelper
import biometric.CryptoHelperFactory
import com.garrefen.userauth.R
import com.garrefen.usercore.UserBaseApp
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.EnableBiometricBinding
import app.exception.ServerErrorWithCode
import app.exception.ServerException
import javax.crypto.Cipher
import javax.inject.Inject
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.client.util.AppPreferences
import app.repository.UserRepository
import livedata.repository.Status
import app.util.AppUtil
import app.util.ErrorMessages
import app.util.ToastHelper

@AndroidEntryPoint
class EnableBiometricFragment : Hilt_EnableBiometricFragment() {
    private lateinit var binding: EnableBiometricBinding

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * The last submitted passcode; the prompt's success handler encrypts this value, so it must be
     * set before the prompt opens.
     */
    private var password: String = ""
    private var cipher: Cipher? = null
    /**
     * The pending delayed submission; it is cancelled before a new one is scheduled or before a
     * direct submit, so that one passcode is not sent twice.
     */
    private var submitJob: Job? = null

    /**
     * May be null; each use goes through a safe call or a null check, so without a helper nothing
     * is loaded, encrypted or saved.
     */
    private val keyManager: CryptoHelper? = CryptoHelperFactory.createCryptoHelper()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = EnableBiometricBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen re-checks the stored key and biometric
        // id.
        initCipher()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setFragment(this)
        configurePinLength()
        setupListeners()
        AppUtil.focusAndShowKeyboard(context, binding.edtPassword)
    }

    private fun setupListeners() {
        binding.edtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) return

                // Debounce: typing the sixth digit schedules a submit 500 ms later, and another
                // change within that window cancels it and starts a new 500 ms wait.
                if (s.length >= 6) {
                    submitJob?.cancel()
                    submitJob = viewLifecycleOwner.lifecycleScope.launch {
                        delay(500)
                        submitPassword()
                    }
                }
            }
        })
        // Done submits at once when six or more characters are present; returning true consumes
        // every editor action, not only Done.
        binding.edtPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if ((binding.edtPassword.text?.length ?: 0) >= 6) {
                    submitJob?.cancel()
                    submitPassword()
                }
            }
            true
        }
    }

    private fun getKeyInfo(): CiphertextWrapper? {
        return keyManager?.loadCiphertext(UserBaseApp.getInstance().applicationContext)
    }

    private fun handleError(error: Throwable?) {
        hideLoading()
        // A null error only hides the loading state.
        if (error == null) return
        when {
            // A wrong passcode shows its description and empties the field; the empty text makes
            // afterTextChanged return early, so nothing is resubmitted.
            error is ServerException && error.code == "WRONG_PASSCODE" -> {
                binding.password = ErrorMessages.getErrorDescription(error)
                binding.edtPassword.setText("")
            }

            error is ServerErrorWithCode && error.code == "DEACTIVATED_USER_WRONG_PASSCODE" -> {
                AppUtil.hideKeyboard(activity)
                // Logout happens only when the host is PasswordActivity; under any other activity
                // the cast gives null and only the toast is shown.
                context?.let { ToastHelper.showToast(it, getString(R.string.account_deactivated_error)) }
                (activity as? PasswordActivity)?.logoutUser()
            }

            else -> {
                binding.password = null
                ErrorMessages.showError(context, error, R.string.something_went_wrong)
            }
        }
    }


    private fun initCipher() {
        // Builds a decrypt cipher from the stored initialization vector under the secret key name,
        // or null when no ciphertext is saved.
        cipher = if (getKeyInfo() != null) {
            keyManager?.initDecryptCipher(
                UserBaseApp.getInstance().applicationContext,
                getString(R.string.secret_key_name),
                getKeyInfo()!!.initializationVector
            )
        } else {
            null
        }
        // For example, an id saved for another phone number, or a key that no longer initializes,
        // leaves biometrics off until they are enabled again.
        if (cipher == null || UserBaseApp.getInstance().userPhone != AppPreferences.getBiometricId())
            AppPreferences.setBiometricId(null)
    }

    private fun configurePinLength() {
        binding.edtPassword.numDigit = 6
    }

    private fun showFingerprintPrompt(successCallback: () -> Unit) {
        // The prompt unlocks this cipher from getCipher, not the one kept by initCipher; if it is
        // null, an error toast is shown and the screen stays open.
        val cipher = keyManager?.getCipher(getString(R.string.secret_key_name))
        if (cipher == null) {
            ToastHelper.showErrorRes(context, R.string.something_went_wrong)
            return
        }
        val biometricPrompt = BiometricPromptUtils.createBiometricPrompt(
            activity,
            processError = { _, _ -> activity?.finish() },
            processSuccess = {
                it.cryptoObject?.cipher?.let { cipher ->
                    if (keyManager != null) {
                        // Encrypts the passcode with the cipher the prompt authenticated; the
                        // ciphertext is saved only when a wrapper is returned, yet the biometric
                        // id and callback still run.
                        val wrapper = keyManager.encryptData(password, cipher)
                        if (wrapper != null) {
                            keyManager.saveCiphertext(
                                wrapper,
                                UserBaseApp.getInstance().applicationContext
                            )
                        }
                    }
                }
                AppPreferences.setBiometricId(UserBaseApp.getInstance().userPhone)
                successCallback()
            }
        )
        val promptInfo = BiometricPromptUtils.buildPromptInfo(
            getString(R.string.fingerprint_authentication),
            getString(R.string.confirm_fingerprint_des),
            getString(R.string.close_label)
        )
        biometricPrompt?.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
    }

    private fun submitPassword() {
        // Clears any earlier error text before the new request.
        binding.password = null
        password = binding.edtPassword.text.toString()
        // Each submit starts a new observation of the returned LiveData, bounded by the view's
        // lifecycle.
        userRepository.setPassword(password).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoading()
                    AppUtil.hideKeyboard(activity)
                    showFingerprintPrompt {
                        ToastHelper.showToastRes(context, R.string.biometric_successful_toast)
                        val intent = Intent()
                        intent.putExtra("biometric", true)
                        activity?.setResult(Activity.RESULT_OK, intent)
                        activity?.finish()
                    }
                }

                Status.LOADING -> showLoading()

                Status.ERROR -> handleError(it.message)

                else -> {}
            }
        }
    }

    /**
     * Click handler bound through setFragment; only the back icon is handled, by closing the
     * keyboard and going back.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                AppUtil.hideKeyboard(activity)
                activity?.onBackPressed()
            }
        }
    }
}
