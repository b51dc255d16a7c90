/*
 * Shows a suspended-account notice with a live countdown and a learn-more link, and hides it while
 * the account is active. onSuspended reads the suspension data from the inherited user, computes
 * remainingMillis and starts a one-second CountDownTimer. That timer rewrites the description on
 * each tick and reports action 17 when it finishes. formatMessage builds the description and
 * styles both the formatted time and the trailing learn-more part. Once the countdown has ticked,
 * the ticking flag stops further onSuspended calls from restarting it.
 */
package app.home2

import android.content.Context
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.config3.AppConfig
import app.databinding.SuspendBaseBinding
import app.util.DisplayUtils
import app.util.hide
import app.util.show
import app.util2.formatHms
import com.garrefen.library.WebViewActivity
import com.garrefen.library.widget.TypefaceSpan
import com.garrefen.user.App
import com.garrefen.user.R
import java.lang.ref.WeakReference

class SuspendedAccountCard(
    contextWeakReference: WeakReference<Context>?,
    onAction: (Int, Any?) -> Unit,
    bindingWeakReference: WeakReference<SuspendBaseBinding>?,
) : BaseController(contextWeakReference, onAction) {
    private val bindingRef = bindingWeakReference
    private var remainingMillis = 0L
    /**
     * Holds at most one countdown, because restartTimer cancels the old timer before it creates a
     * new one.
     */
    private var timer: CountDownTimer? = null
    /**
     * Set on the first tick and cleared on finish; onSuspended only restarts the timer and shows
     * the root while this is false.
     */
    private var ticking = false
    /**
     * Inserted into the description text; it stays null until onSuspended has run.
     */
    private var suspendedComment: String? = null

    init {
        bindingRef?.get()?.bindView()
    }

    private fun SuspendBaseBinding.bindView() {
        helpText.setOnClickListener { openHelp(it) }
        suspendDescriptionText.movementMethod = LinkMovementMethod.getInstance()
        // At construction remainingMillis is still 0, so the first text shows a zero time and a
        // null comment until the first onSuspended call.
        suspendDescriptionText.text = formatMessage(context, remainingMillis)
    }

    private fun createTimer() {
        // Counts down the remainingMillis value as it is when the timer is created, ticking once
        // every 1000 ms.
        timer = object : CountDownTimer(remainingMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                ticking = true
                bindingRef?.get()?.suspendDescriptionText?.text =
                    formatMessage(context, millisUntilFinished)
            }

            override fun onFinish() {
                ticking = false
                bindingRef?.get()?.suspendDescriptionText?.text = formatMessage(context, 0)
                // action 17: the suspension countdown has finished
                onAction(17, null)
            }
        }
    }

    /**
     * Without a context the result is an empty SpannableString, so the view is cleared rather than
     * left stale.
     */
    private fun formatMessage(context: Context?, suspendedUtil: Long): SpannableString {
        if (context == null)
            return SpannableString("")
        val text = formatHms(suspendedUtil)

        val suspendText = context.getString(R.string.suspended_account_description, suspendedComment, text)
        val learMoreText = context.getString(R.string.learn_more_2)
        val suspendSpanned = SpannableString("$suspendText $learMoreText")
        // Finds the first occurrence of the formatted time in the whole message; the blue colour
        // and the semi-bold font below are applied to that range.
        val learMoreStartIdx: Int =
            android.text.TextUtils.indexOf(suspendSpanned, text, 0)
        suspendSpanned.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_40)),
            learMoreStartIdx,
            learMoreStartIdx + text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        suspendSpanned.setSpan(
            TypefaceSpan(ResourcesCompat.getFont(context, R.font.gilroy_semi_bold)),
            learMoreStartIdx,
            learMoreStartIdx + text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The learn-more part starts one character after suspendText to skip the joining space;
        // with a 40-character suspendText, the underline and click span cover index 41 to the end.
        suspendSpanned.setSpan(
            UnderlineSpan(),
            suspendText.length + 1,
            suspendSpanned.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        suspendSpanned.setSpan(LearnMoreSpan(context),
            suspendText.length + 1,
            suspendSpanned.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return suspendSpanned
    }

    override fun onSuspended() {
        suspendedComment = user?.suspendedComment
        // suspendedUntil is in seconds, so it is scaled to milliseconds. A past time is clamped
        // to 0. A missing value gives 0.
        remainingMillis = (
            user?.suspendedUntil?.let { it * 1000 - System.currentTimeMillis() } ?: 0L
        ).coerceAtLeast(0L)

        // When suspended and not already counting, the notice is shown even if no time remains; a
        // timer is started only for a non-zero remainder.
        if (user?.isSuspended == true) {
            if (user?.isSuspended == true && !ticking) {
                if (remainingMillis != 0L)
                    restartTimer()
                bindingRef?.get()?.root?.show()
            }
        } else {
            // No longer suspended: stopping the timer here keeps onFinish from reporting action 17
            // after the notice is hidden.
            cancelTimer()
            bindingRef?.get()?.root?.hide()
        }
    }

    override fun onActive() {
        bindingRef?.get()?.root?.hide()
    }

    private fun restartTimer() {
        cancelTimer()
        createTimer()
        timer?.start()
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    private fun openHelp(view: View) {
        // The configured help URL is a format string filled with the session token, the user's
        // phone and the language code, in that order.
        val messageLink = String.format(
            AppConfig.getInstance().helpPageUrl(),
            App.now.sessionToken,
            App.now.userPhone,
            DisplayUtils.getLanguageCode()
        )

        context?.let {
            WebViewActivity.start(it, it.getString(R.string.help), messageLink)
        }
    }

    /**
     * The click target for the learn-more part of the description, which opens a web page titled
     * with the same learn-more string.
     */
    class LearnMoreSpan(private val context: Context) : ClickableSpan() {
        override fun onClick(widget: View) {
            WebViewActivity.start(
                context,
                context.getString(R.string.learn_more_2),
                "https://company.example/pages/policy"
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            // ClickableSpan's default drawing state is kept, then only its text colour is replaced
            // with primary_60.
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(context, R.color.primary_60)

        }
    }
}
