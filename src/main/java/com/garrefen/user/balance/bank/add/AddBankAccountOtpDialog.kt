/*
 * Shows a non-cancelable dialog where the user types a four-digit code, and hands each complete
 * code to the caller's func together with the dialog, so the caller can call showError,
 * clearInput, cancelTimer or dismiss. On view creation, resumeCountdown either continues a resend
 * countdown from a deadline kept in app preferences or calls sendOtp. sendOtp issues fetchSettings
 * through the injected DataGateway and starts a fresh 90-second countdown on success. Both
 * countdown timers rewrite the deadline on every tick, so reopening the dialog continues where it
 * left off. When a countdown ends or the request fails, showIdleState brings back the resend
 * button.
 */
package com.garrefen.user.balance.bank.add

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import app.analytics.AnalyticsManager
import app.databinding.AddBankOtpBinding
import app.exception.ApiException
import app.gateway.DataGateway
import app.task.RequestCallback
import app.util.Logger
import app.util.ToastHelper
import app.util.ViewUtils
import com.garrefen.library.BaseApplication
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.user.App
import com.garrefen.user.R
import javax.inject.Inject

class AddBankAccountOtpDialog : BankAddScreenFragmentBase() {
    /**
     * Non-null only between onCreateView and onDestroyView; request callbacks test it for null
     * because they can arrive after the view is gone.
     */
    private var binding: AddBankOtpBinding? = null
    /**
     * Holds whichever countdown was started last; cancelTimer and onDestroy cancel it through this
     * reference.
     */
    private var timer: CountDownTimer? = null
    /**
     * Throws a NullPointerException when read outside the view's lifetime, so only code running
     * while the view exists may use it.
     */
    private val requireBinding
        get() = binding!!

    @Inject
    lateinit var apiController: DataGateway

    /**
     * Shown with a leading "+" in tvPhoneNumber; show sets it before the dialog is added.
     */
    var phone: String = ""

    /**
     * Stores an absolute wall-clock deadline in milliseconds, not a remaining duration; 0 means
     * there is no countdown to resume.
     */
    private fun saveLastTickTime(millis: Long) {
        App.getInstance().preferences.getEditor().putLong("KEY_LAST_OTP_TICK_TIME", millis).apply()
    }

    private fun getLastTickTime(): Long = App.getInstance().preferences.getLong("KEY_LAST_OTP_TICK_TIME", 0L)

    // Continues a countdown still running from an earlier opening, otherwise requests a new OTP.
    private fun resumeCountdown() {
        // Example: a tick at time T with 60,000 ms left stored T+60,000, so reopening at T+20,000
        // gives timeFromNow 40,000, which is inside the window and starts a 40-second timer. A
        // stored 0, a passed deadline or one 90 s or more away falls through to sendOtp.
        val lastTickTime = getLastTickTime()
        val timeFromNow = lastTickTime - System.currentTimeMillis()
        if (lastTickTime > 0 && timeFromNow > 0 && timeFromNow < 90_000L) {
            Logger.d("AddBankAccountOTPDialog", "Continuing count down: ${timeFromNow / 1000}")
            timer = RemainingCountDownTimer(timeFromNow, this)
            timer!!.start()
            ViewUtils.show(requireBinding.layoutTimeCountdown)
            ViewUtils.hide(requireBinding.tvNotReceivedCode)
            ViewUtils.hide(requireBinding.btnResend)
        } else sendOtp()
    }

    private fun showIdleState() {
        ViewUtils.show(requireBinding.btnResend)
        ViewUtils.show(requireBinding.tvNotReceivedCode)
        ViewUtils.hide(requireBinding.layoutTimeCountdown)
        ViewUtils.hide(requireBinding.progressBar)
    }

    private fun updateCountdown(millisUntilFinished: Long) {
        // Whole seconds by integer division, e.g. 45,678 ms shows "45s"; the deadline is rewritten
        // on each tick so it stays current if the dialog closes mid-count.
        requireBinding.resendCountDownTxt.text = "${millisUntilFinished / 1000}s"
        saveLastTickTime(System.currentTimeMillis() + millisUntilFinished)
    }

    /**
     * Runs for the leftover time of a countdown restored from preferences; ticks are ignored once
     * the dialog has no context.
     */
    private class RemainingCountDownTimer(millisInFuture: Long, private val dialog: AddBankAccountOtpDialog) : CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            if (dialog.context != null) {
                dialog.updateCountdown(millisUntilFinished)
            }
        }

        override fun onFinish() {
            dialog.showIdleState()
        }
    }

    /**
     * Full 90-second countdown started after a successful request; ticks are ignored once the
     * dialog has no activity.
     */
    private class ResendCountDownTimer(private val dialog: AddBankAccountOtpDialog) : CountDownTimer(90_000L, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            if (dialog.activity != null) {
                dialog.updateCountdown(millisUntilFinished)
            }
        }

        override fun onFinish() {
            dialog.showIdleState()
        }
    }

    /**
     * Called with the typed code each time its length reaches numDigit; it must be assigned before
     * the view exists, as show does, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var func: (String, AddBankAccountOtpDialog) -> Unit

    private fun onCloseClicked(v: View) {
        dismiss()
        val bundle = Bundle()
        val baseApplicationInstance = BaseApplication.getInstance()
        bundle.putStringArrayList("city_id", baseApplicationInstance.topics as ArrayList<String>)
        bundle.putString("user_id", baseApplicationInstance.userPhone)
        AnalyticsManager.logEvent(
            "Balance",
            "bank_account_resend_OTP_close",
            null,
            bundle
        )
    }

    private fun onResendClicked(v: View) {
        // Clears the stored deadline first, so reopening before the new countdown's first tick
        // requests again instead of resuming the old countdown.
        saveLastTickTime(0)
        sendOtp()
        val bundle = Bundle()
        val baseApplicationInstance = BaseApplication.getInstance()
        bundle.putStringArrayList("city_id", baseApplicationInstance.topics as ArrayList<String>)
        bundle.putString("user_id", baseApplicationInstance.userPhone)
        AnalyticsManager.logEvent(
            "Balance",
            "bank_account_resend_OTP",
            null,
            bundle
        )
    }

    private fun sendOtp() {
        // The resend button stays hidden while the request is pending, so it cannot be pressed
        // again meanwhile.
        ViewUtils.show(requireBinding.progressBar)
        ViewUtils.hide(requireBinding.btnResend)
        ViewUtils.hide(requireBinding.tvAmountHint)
        apiController.fetchSettings(object : RequestCallback<Unit>() {
            override fun onRequest() {
                if (binding == null) return
                ViewUtils.hide(requireBinding.progressBar)
            }

            override fun onSuccess(result: Unit) {
                if (binding == null) return
                timer = ResendCountDownTimer(this@AddBankAccountOtpDialog)
                requireBinding.resendCountDownTxt.text = "90"
                ViewUtils.show(requireBinding.layoutTimeCountdown)
                timer?.start()
                ViewUtils.hide(requireBinding.tvNotReceivedCode)
                ViewUtils.hide(requireBinding.btnResend)
            }

            override fun onError(error: Throwable): Boolean {
                // View already destroyed: skip all UI work but still let the base callback handle
                // the error.
                if (binding == null) return super.onError(error)
                showIdleState()
                // Prefers the server's description; a null or empty one falls back to the generic
                // message.
                if (error is ApiException && !error.description.isNullOrEmpty()) {
                    activity?.let { ToastHelper.show(it, error.description) }
                } else activity?.let {
                    ToastHelper.show(
                        it,
                        getString(R.string.something_went_wrong)
                    )
                }
                return super.onError(error)
            }
        })
    }

    fun clearInput() {
        requireBinding.inputOTPView.setText("")
    }

    fun showError(error: String?) {
        // Null or empty messages leave both the input and the hint untouched.
        if (!error.isNullOrEmpty()) {
            // Clearing must come before showing the hint, because the text watcher hides
            // tvAmountHint on every change, including this one.
            clearInput()
            requireBinding.tvAmountHint.text = error
            ViewUtils.show(requireBinding.tvAmountHint)
        }
    }

    fun cancelTimer() {
        if (timer != null) timer!!.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_AppCompat_Dialog_Alert)
        // Back presses and outside touches do not dismiss it; imvClose is the way out.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddBankOtpBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroy() {
        // Stops ticks from calling back into a destroyed dialog.
        cancelTimer()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        this.dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The watcher below fires func once the text reaches this length.
        requireBinding.inputOTPView.numDigit = 4
        requireBinding.imvClose.setOnClickListener(this::onCloseClicked)
        requireBinding.inputOTPView.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                ViewUtils.hide(requireBinding.tvAmountHint)
                if (s.toString().length == requireBinding.inputOTPView.numDigit) {
                    func(s.toString(), this@AddBankAccountOtpDialog)
                }
            }
        })
        requireBinding.tvPhoneNumber.text = HtmlCompat.fromHtml(
            getString(R.string.input_otp, "+$phone"), HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        requireBinding.btnResend.setOnClickListener(this::onResendClicked)
        // Runs last, after the views and listeners it updates are set up.
        resumeCountdown()
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            phone: String,
            func: (String, AddBankAccountOtpDialog) -> Unit
        ) {
            val dialog = AddBankAccountOtpDialog()
            dialog.func = func
            dialog.phone = phone
            dialog.show(fragmentManager, "AddBankAccountOTPDialog")
        }
    }
}
