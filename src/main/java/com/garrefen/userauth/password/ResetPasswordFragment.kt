/*
 * Runs a two-step password entry. The first entry is stored and the field is cleared. The second
 * entry is compared with it, and a match sends the reset request with the token. A mismatch sends
 * the user back to the first step. Entries are submitted either automatically 500 ms after
 * reaching six characters or at once with the keyboard's Done action. The fragment listens for app
 * events between onViewCreated and onDestroyView, and a "resetpassword" event swaps in a new token
 * and restarts the entry.
 */
package com.garrefen.userauth.password

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import biometric.CryptoHelperFactory
import com.garrefen.library.EventTracker
import com.garrefen.userauth.R
import com.garrefen.userauth.auth.AuthenticateActivity
import com.garrefen.usercore.UserBaseApp
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.ResetPasswordFragmentBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.client.util.AppPreferences
import app.repository.UserRepository
import livedata.repository.Status
import app.util.AppUtil
import app.util.ErrorMessages
import app.util.ToastHelper
import app.util.ViewUtils

@AndroidEntryPoint
class ResetPasswordFragment : Hilt_ResetPasswordFragment(), EventTracker {
    private lateinit var binding: ResetPasswordFragmentBinding
    private val viewModel: ResetPasswordFragmentArgs by navArgs()
    /**
     * Starts as forgotPasswordToken from the navigation arguments and may later be replaced by a
     * "resetpassword" event.
     */
    private var token: String? = null

    @Inject
    lateinit var userRepository: UserRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ResetPasswordFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        token = viewModel.forgotPasswordToken
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the addEventListener call made in onViewCreated.
        UserBaseApp.instance.removeEventListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UserBaseApp.instance.addEventListener(this)
        binding.setFragment(this)
        setupConfirmStep()
        bindEvents()
    }

    /**
     * Step 1 means entering the new password and step 2 means confirming it; firstPassword keeps
     * the step-1 entry and pendingSubmit the latest delayed auto-submit job.
     */
    private var step = 1
    private var firstPassword = ""
    private var pendingSubmit: Job? = null

    private fun stepTitle(): String {
        return if (step == 1) getString(R.string.enter_new_password) else getString(R.string.confirm_password)
    }

    private fun bindEvents() {
        binding.edtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only the most recent job launched here is kept in pendingSubmit.
                if (!s.isNullOrEmpty() && s.length >= 6) {
                    pendingSubmit = lifecycleScope.launch(Dispatchers.Default) {
                        delay(500)
                        launch(Dispatchers.Main) {
                            handleSubmit()
                            // The title is refreshed after handleSubmit because the step may have
                            // changed, for example from 1 to 2, which switches to the confirm
                            // text.
                            binding.title = stepTitle()
                            cancel()
                        }
                    }
                }
            }
        })

        // Done submits at once when the field has at least six characters, cancelling the pending
        // delayed submit so that the same entry is not handled twice.
        binding.edtPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if ((binding.edtPassword.text?.length ?: 0) >= 6) {
                    pendingSubmit?.cancel()
                    handleSubmit()
                    binding.title = stepTitle()
                }
            }

            // Returning true consumes every editor action, including those other than Done.
            true
        }
    }


    /**
     * Compares the current field text with firstPassword. A match hides tvTitle and runs the
     * callback; a mismatch restarts at step 1 with tvTitle shown.
     */
    private fun verifyConfirmPassword(matchCallback: () -> Unit) {
        val confirmPwd = binding.edtPassword.text?.toString() ?: ""
        if (firstPassword == confirmPwd) {
            ViewUtils.hide(binding.tvTitle)
            matchCallback()
        } else {
            resetToFirstStep()
            // Shown after resetToFirstStep, which hides it, so tvTitle stays visible after a
            // mismatch.
            ViewUtils.show(binding.tvTitle)
        }
    }


    /**
     * Used both after a mismatch and when a new token arrives.
     */
    private fun resetToFirstStep() {
        binding.edtPassword.setText("")
        ViewUtils.hide(binding.tvTitle)
        step = 1
        binding.title = stepTitle()
    }

    private fun setupConfirmStep() {
        // Six digits here matches the six-character threshold used by both submit paths.
        binding.edtPassword.numDigit = 6
        binding.title = stepTitle()
    }


    private fun saveFirstPassword() {
        val password = binding.edtPassword.text?.toString() ?: ""
        firstPassword = password
        binding.edtPassword.setText("")
        // Moves step from 1 to 2, so the next submit goes to verification.
        step += 1
    }

    private fun handleSubmit() {
        if (step == 1) {
            saveFirstPassword()
            return
        }
        verifyConfirmPassword(this::submitResetRequest)
    }


    /**
     * The result is observed with the fragment as lifecycle owner. LOADING shows the loader, and
     * ERROR shows the server message with a fallback string.
     */
    private fun submitResetRequest() {
        AppUtil.hideKeyboard(activity)
        userRepository.resetPassword(firstPassword, token).observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    showLoading()
                }
                Status.SUCCESS -> {
                    hideLoading()
                    // On success the stored biometric id is cleared and a new key is generated
                    // under secret_key_name; if no crypto helper is returned, key generation is
                    // skipped.
                    AppPreferences.setBiometricId(null)
                    CryptoHelperFactory.createCryptoHelper()?.generateKey(
                        UserBaseApp.instance.applicationContext,
                        getString(R.string.secret_key_name)
                    )
                    ToastHelper.showToast(UserBaseApp.instance.applicationContext, R.string.password_successfully_reset)
                    context?.let {
                        val intent = Intent(it, AuthenticateActivity::class.java)
                        // AuthenticateActivity is started with an empty extras bundle and
                        // SINGLE_TOP, then this activity is finished.
                        intent.putExtras(bundleOf())
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        it.startActivity(intent)
                    }
                    activity?.finish()
                }
                Status.ERROR -> {
                    hideLoading()
                    ErrorMessages.showError(
                        context,
                        resource.message,
                        R.string.something_went_wrong
                    )
                }
                else -> {}
            }
        }
    }

    override fun trackEvent(event: String?, dataValue: Any?) {
        // Only the "resetpassword" event with a String value is handled: after 300 ms, on the main
        // thread, the token is replaced and entry restarts at step 1.
        when (event) {
            "resetpassword" -> {
                if (dataValue != null && dataValue is String) {
                    lifecycleScope.launch(Dispatchers.Default) {
                        delay(300)
                        launch(Dispatchers.Main) {
                            token = dataValue
                            resetToFirstStep()
                            cancel()
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the click on the back icon, hiding the keyboard before performing back navigation.
     */
    fun onClick(view: View) {
        when(view.id) {
            R.id.ivBack -> {
                AppUtil.hideKeyboard(activity)
                activity?.onBackPressed()
            }
        }
    }
}
