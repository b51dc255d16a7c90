/*
 * Runs a six-digit passcode flow in steps, driven by the `mode` and `step` fields. In "create"
 * mode it takes a passcode, then a confirmation, and saves it. In "update" mode it first checks
 * the current passcode with the server, then takes a new passcode and its confirmation, then
 * changes it. Typing six digits submits after half a second, and the keyboard Done action submits
 * at once; both paths go through onSubmit, which branches on mode and step. Repository calls
 * return LiveData that is observed for loading, success and error, and success finishes the host
 * activity with RESULT_OK.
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
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsManager
import app.binding3.NewPasswordFragmentBinding
import app.client.util.AppPreferences
import app.exception.ServerErrorWithCode
import app.exception.ServerException
import app.repository.UserRepository
import app.util.AppUtil
import app.util.ErrorMessages
import app.util.ToastHelper
import biometric.CryptoHelperFactory
import com.garrefen.library.LoadingFragment
import com.garrefen.userauth.R
import com.garrefen.usercore.UserBaseApp
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livedata.repository.Status

@AndroidEntryPoint
class NewPasswordFragment : Hilt_NewPasswordFragment() {
  private lateinit var binding: NewPasswordFragmentBinding
  private val viewModel by navArgs<NewPasswordFragmentArgs>()

  /**
   * Replaced in onCreate by the navigation argument. Any value other than "create" or "update"
   * makes onSubmit do nothing and resolveTitle return an empty string.
   */
  private var mode = "create"
  /**
   * Starts at 1 and only grows. Create mode uses steps 1–2 and update mode uses steps 1–3.
   */
  private var step = 1

  /**
   * Set only in update step 1 from the typed text. It is the first argument to both setPassword
   * and changePassword.
   */
  private var newPasscode = ""
  /**
   * Captured by advanceStep before the field is cleared, then compared with the field's text in
   * checkPasswordMatch.
   */
  private var firstPasscode = ""

  /**
   * Holds only the most recently launched delayed submit, so the Done action can cancel it before
   * submitting directly.
   */
  private var pendingSubmit: Job? = null

  @Inject lateinit var userRepository: UserRepository

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A null argument keeps the default "create".
    mode = viewModel.passwordAction ?: mode
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = NewPasswordFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.setFragment(this)
    setupView()
    bindInterfaceEvent()
  }

  private fun setupView() {
    // Six digits, matching the length >= 6 checks in the text watcher and in onEditorAction.
    binding.passwordInput.numDigit = 6
    binding.title = resolveTitle()
    binding.subtitle =
      if (isCreateMode) getString(R.string.setup_password) else getString(R.string.change_password)
    binding.passwordInput.requestFocus()
    AppUtil.showKeyboardDelayed(context, binding.passwordInput)
  }

  private val isCreateMode: Boolean
    get() {
      return mode == "create"
    }

  /**
   * For example, update mode at step 2 gives enter_new_password, while create mode at step 2 or
   * later gives confirm_your_password.
   */
  private fun resolveTitle(): String {
    if (isCreateMode) {
      return when (step) {
        1 -> getString(R.string.enter_your_password)
        else -> getString(R.string.confirm_your_password)
      }
    } else if (mode == "update") {
      return when (step) {
        1 -> getString(R.string.enter_current_password)
        2 -> getString(R.string.enter_new_password)
        else -> getString(R.string.confirm_new_password)
      }
    }
    return ""
  }

  fun onClick(v: View) {
    when (v.id) {
      R.id.ivBack -> {
        AppUtil.hideKeyboard(activity)
        activity?.onBackPressed()
      }
    }
  }

  private fun bindInterfaceEvent() {
    binding.passwordInput.addTextChangedListener(
      object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          // Clearing the field with setText("") also fires this callback, but length 0 launches
          // nothing. Each edit that leaves six or more characters launches a new job.
          if (!s.isNullOrEmpty() && s.length >= 6) {
            // Submit shortly after the full passcode has been typed
            pendingSubmit = lifecycleScope.launch(Dispatchers.Default) {
              delay(500L)
              // onSubmit reads and writes views, so after the delay on Default the work switches
              // to Main.
              launch(Dispatchers.Main) {
                onSubmit()
                // Refreshed here because advanceStep may have just raised step. verifyPasscode
                // raises step later, inside its own SUCCESS branch.
                binding.title = resolveTitle()
                cancel()
              }
            }
          }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
      }
    )

    binding.passwordInput.setOnEditorActionListener { v, actionId, event ->
      onEditorAction(v, actionId, event)
    }
  }

  private fun trackInput(inputType: String) {
    // Any mode other than "create" is reported as "updated".
    val target = if (isCreateMode) "created" else "updated"
    AnalyticsManager.logEventWithGroup(
      "passcode",
      "input",
      bundleOf("input_type" to inputType, "for" to target)
    )
  }

  private fun trackFailed() {
    val target = if (isCreateMode) "created" else "updated"
    AnalyticsManager.logEventWithGroup("passcode", "failed", bundleOf("for" to target))
  }

  private fun trackSuccess() {
    val target = if (isCreateMode) "created" else "updated"
    AnalyticsManager.logEventWithGroup(
      "passcode",
      "success",
      bundleOf("for" to target)
    )
  }

  private fun onSubmit() {
    if (mode == "create") {
      if (step == 1) {
        trackInput("new")
        advanceStep()
      } else {
        trackInput("confirm")
        checkPasswordMatch(::createPassword)
      }
    } else if (mode == "update") {
      when (step) {
        1 -> {
          trackInput("now")
          // The field is not cleared here; verifyPasscode clears it on success, and handleError
          // clears it for a wrong passcode.
          newPasscode = binding.passwordInput.text?.toString() ?: ""
          verifyPasscode()
        }
        2 -> {
          trackInput("confirm")
          advanceStep()
        }
        3 -> {
          checkPasswordMatch(::updatePassword)
        }
      }
    }
  }

  private fun advanceStep() {
    // The text must be read before setText(""); that call re-enters the watcher with empty text,
    // which does not submit.
    firstPasscode = binding.passwordInput.text?.toString() ?: ""
    binding.passwordInput.setText("")
    step++
  }

  private fun checkPasswordMatch(matchCallback: () -> Unit) {
    val secondPasscode = binding.passwordInput.text?.toString() ?: ""
    // On a mismatch, step and firstPasscode stay unchanged, so only the confirmation is retyped.
    // For example, "123456" then "123457" shows password_not_match and stays on the confirm step.
    if (firstPasscode != secondPasscode) {
      trackFailed()
      binding.password = getString(R.string.password_not_match)
      binding.passwordInput.setText("")
    } else {
      binding.password = null
      matchCallback()
    }
  }

  private fun verifyPasscode() {
    binding.password = null
    // Observed with the view's lifecycle. On success step goes from 1 to 2, the field is cleared
    // and the title is updated; errors go to handleError.
    userRepository.setPassword(newPasscode).observe(viewLifecycleOwner) {
      when (it.status) {
        Status.SUCCESS -> {
          hideLoading()
          step++
          binding.passwordInput.setText("")
          binding.title = resolveTitle()
        }
        Status.LOADING -> showLoading()
        Status.ERROR -> {
          handleError(it.message)
        }
        else -> Unit
      }
    }
  }

  private fun updatePassword() {
    AppUtil.hideKeyboard(activity)
    binding.password = null
    // Sends the passcode checked in step 1 together with the one entered in step 2, which step 3
    // has just confirmed.
    userRepository.changePassword(newPasscode, firstPasscode).observe(this) {
      when (it.status) {
        Status.SUCCESS -> {
          trackSuccess()
          hideLoading()
          ToastHelper.showToast(
            UserBaseApp.getInstance().applicationContext,
            R.string.password_successfully_changed
          )
          // After a change, the stored biometric id is cleared and a key is generated under
          // secret_key_name. If no crypto helper is returned, key generation is skipped.
          AppPreferences.setBiometricId(null)
          CryptoHelperFactory.createCryptoHelper()
            ?.generateKey(
              UserBaseApp.getInstance().applicationContext,
              getString(R.string.secret_key_name)
            )
          activity?.setResult(Activity.RESULT_OK)
          activity?.finish()
        }
        Status.LOADING -> showLoading()
        Status.ERROR -> {
          binding.password = null
          hideLoading()
          ErrorMessages.showError(context, it.message, R.string.something_went_wrong)
        }
        else -> Unit
      }
    }
  }

  private fun createPassword() {
    AppUtil.hideKeyboard(activity)
    binding.password = null
    // firstPasscode equals the confirmation at this point, because the match check passed before
    // this callback ran.
    userRepository.setPasscode(passcode = firstPasscode).observe(this) {
      when (it.status) {
        Status.SUCCESS -> {
          trackSuccess()
          hideLoading()
          ToastHelper.showToast(
            UserBaseApp.getInstance().applicationContext,
            R.string.password_successfully_setup
          )
          activity?.setResult(Activity.RESULT_OK)
          activity?.finish()
        }
        Status.LOADING -> showLoading()
        Status.ERROR -> {
          hideLoading()
          ErrorMessages.showError(context, it.message, R.string.something_went_wrong)
        }
        else -> Unit
      }
    }
  }

  /**
   * Always returns true, so every editor action is consumed, including ones that do not submit.
   */
  private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
    if (
      actionId == EditorInfo.IME_ACTION_DONE &&
        binding.passwordInput.text != null &&
        binding.passwordInput.text!!.length >= 6
    ) {
      // Cancelling the delayed job keeps the same entry from being submitted a second time after
      // step has already advanced.
      pendingSubmit?.cancel()
      onSubmit()
      binding.title = resolveTitle()
    }
    return true
  }

  /**
   * A null error only hides loading.
   */
  private fun handleError(error: Throwable?) {
    hideLoading()
    if (error == null) {
      return
    }
    // A wrong current passcode shows the server's description inline and clears the field, leaving
    // step at 1 for another try.
    if (error is ServerException && error.code == "WRONG_PASSCODE") {
      binding.password = ErrorMessages.getErrorDescription(error)
      binding.passwordInput.setText("")
    } else if (
      error is ServerErrorWithCode &&
        error.code == "DEACTIVATED_USER_WRONG_PASSCODE"
    ) {
      // A deactivated account shows a toast, then logs out only when the host is a
      // PasswordActivity.
      AppUtil.hideKeyboard(activity)
      context?.let {
        ToastHelper.showToastMessage(it, getString(R.string.account_deactivated_error))
      }
      (activity as? PasswordActivity)?.logoutUser()
    } else {
      binding.password = null
      ErrorMessages.showError(context, error, R.string.something_went_wrong)
    }
  }

  companion object {}
}
