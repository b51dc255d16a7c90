/*
 * Shows a full-screen dialog that cannot be cancelled, telling the user the account is temporarily
 * locked, with a live countdown in its body. The lock length comes from the arguments set by
 * newInstance. When that value is missing or zero, onCreate parses it from the error message
 * instead. onViewCreated draws the starting text, then starts a coroutine that redraws the body
 * each second and dismisses the dialog when the count ends. Both the countdown end and the button
 * dismiss the dialog, and onDismiss then fires onCountDownFinish.
 */
package com.garrefen.userwidget.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.util2.formatMinutesSeconds
import app.util2.parseDuration
import com.garrefen.library.widget.TypefaceSpan
import com.garrefen.userwidget.R
import com.garrefen.userwidget.databinding.PopupOneButtonBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TemporaryLockAccountPopup : DialogFragment() {
    /**
     * Shown as plain body text when no context is attached, and used by onCreate as the source for
     * the duration.
     */
    private var errorMsg: String = ""

    /**
     * Seconds left when the dialog opens. Zero or less makes the countdown loop empty, so only the
     * button closes the dialog.
     */
    private var countDownSec: Int = 0

    var lockAccCountDownJob: Job? = null

    /**
     * Called from onDismiss, so it runs on every dismissal, not only when the countdown runs out.
     */
    var onCountDownFinish: (() -> Unit)? = null

    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    lateinit var binding: PopupOneButtonBinding


    /**
     * Each value in 1..remainingTime is preceded by a one-second delay. For example, remainingTime
     * 3 gives onTick(2) at 1s, onTick(1) at 2s and onFinished at 3s.
     */
    private suspend fun countDownTemporaryLockAccount(
        remainingTime: Int,
        onTick: (Int) -> Unit,
        onFinished: () -> Unit
    ) {
        (1..remainingTime).asFlow()
            .onEach { delay(1000) } // ticks every second
            .collect { value ->
                if (value < remainingTime) onTick(remainingTime - value) else {
                    lockAccCountDownJob?.cancel()
                    onFinished()
                }
            }
    }

    /**
     * The bold font and blue colour span from the end of the lock text to the end of the string.
     * That styles the space, the formatted time and the trailing "s", but not the leading text.
     */
    private fun renderCountDownString(remainingTime: Int): SpannableString {
        // getString and requireContext would throw without a context, so the plain message is
        // returned instead.
        if (context == null) {
            return SpannableString(errorMsg)
        }

        val textCountDown = getString(R.string.error_temporary_lock_account)
        val countdownFormatted = remainingTime.formatMinutesSeconds()
        val wholeText = "$textCountDown $countdownFormatted" + "s"

        val strBuilder = SpannableString(wholeText)
        strBuilder.setSpan(
            TypefaceSpan(
                ResourcesCompat.getFont(
                    requireContext(),
                    R.font.gilroy_bold
                )
            ),
            textCountDown.length,
            wholeText.length,
            0
        )

        strBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.blue_50
                )
            ),
            textCountDown.length,
            wholeText.length,
            0
        )

        return strBuilder
    }

    companion object {
        private const val KEY_ERROR_MSG = "error_msg"
        private const val KEY_COUNT_DOWN_SEC = "count_down_sec"

        fun newInstance(errorMsg: String, countDownSec: Int? = null): TemporaryLockAccountPopup {
            val popup = TemporaryLockAccountPopup()
            popup.arguments = bundleOf(
                KEY_ERROR_MSG to errorMsg,
                KEY_COUNT_DOWN_SEC to countDownSec
            )
            return popup
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        errorMsg = arguments?.getString(KEY_ERROR_MSG) ?: ""
        // getInt returns 0 when the key is absent or holds null, so both cases fall through to
        // parsing the message.
        countDownSec = arguments?.getInt(KEY_COUNT_DOWN_SEC) ?: 0
        if (countDownSec == 0) {
            countDownSec = errorMsg.parseDuration()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PopupOneButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Both the button and the countdown end reach this method, so the finish callback fires once
     * per dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        lockAccCountDownJob?.cancel()
        onCountDownFinish?.invoke()
    }

    override fun onStart() {
        super.onStart()
        val d = dialog
        if (d != null) {
            // Back presses and outside taps cannot close the dialog, leaving only the button or
            // the countdown end.
            d.setCancelable(false)
            // The transparent background and match-parent size let the inflated layout fill the
            // screen.
            d.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            d.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title = getString(R.string.authenticate_otp_failed)
        // Shows the starting count right away, because the first tick only arrives a second later.
        binding.bodySpan = renderCountDownString(countDownSec)
        binding.buttonLabel = getString(R.string.got_it)

        // lifecycleScope belongs to the fragment, so the loop is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            countDownTemporaryLockAccount(countDownSec, onTick = {
                if (context == null) {
                    return@countDownTemporaryLockAccount
                }

                binding.bodySpan = renderCountDownString(it)
            }) {
                // Skips dismiss when the fragment is no longer attached.
                if (context == null) {
                    return@countDownTemporaryLockAccount
                }

                // onDismiss runs the finish callback.
                dismiss()
            }
        }

        // Closing early cancels the countdown, and onDismiss still fires onCountDownFinish.
        binding.btnAction.setOnClickListener {
            lockAccCountDownJob?.cancel()
            dismiss()
        }
    }
}
