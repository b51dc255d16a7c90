/*
 * Requests a password-reset link from the user repository, shows a per-second countdown before
 * another link may be requested, and moves to the reset-password screen when a matching event
 * arrives. onViewCreated registers the fragment as an event listener, fills the subtitle with the
 * stored phone highlighted, and makes the first request. Each successful response sets the
 * countdown length and replaces countDownJob. The coroutine then writes the remaining seconds and
 * the resend flag into the binding. Tapping resend repeats the request, and sendCount together
 * with status, which is taken from the navigation arguments in onCreate, feeds every analytics
 * event.
 */
package com.garrefen.userauth.password

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsManager
import app.binding3.RequestPasswordLinkFragmentBinding
import app.repository.UserRepository
import app.util.ErrorMessages
import com.garrefen.library.EventTracker
import com.garrefen.library.widget.TypefaceSpan
import com.garrefen.userauth.R
import com.garrefen.usercore.UserBaseApp
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach
import livedata.repository.Status

@AndroidEntryPoint
class RequestPasswordLinkFragment : Hilt_RequestPasswordLinkFragment(), EventTracker {

    private val viewModel by navArgs<ResetPasswordArgs>()

    @Inject
    lateinit var userRepository: UserRepository

    private lateinit var binding: RequestPasswordLinkFragmentBinding

    /**
     * Default analytics status, replaced in onCreate when the navigation arguments carry a
     * resetReason.
     */
    private var status = "failed_support"
    /**
     * Counts link sends in this fragment instance; the countdown hides the resend option once it
     * reaches 5.
     */
    private var sendCount = 0

    /**
     * Only one countdown may run; each new response cancels the previous one before launching
     * another.
     */
    private var countDownJob: Job? = null

    private fun getResetPasswordLink() {
        userRepository.getResetPasswordLink().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // Falls back to the something_went_wrong string for the error text.
                Status.ERROR -> ErrorMessages.showError(context, resource.message, R.string.something_went_wrong)
                Status.SUCCESS -> {
                    // A response with isSent false and a countDownTime resumes the server's timer:
                    // countDownTime 40 gives 180 - 40 = 140 seconds, and sendCount goes from 0 to
                    // 1 only if no send was counted yet. Any other response counts a new send and
                    // runs the full 180 seconds.
                    resource.data?.let { data ->
                        val time = if (data.isSent == false && data.countDownTime != null) {
                            if (sendCount == 0) sendCount++
                            3 * 60L - (data.countDownTime ?: 0L)
                        } else {
                            sendCount++
                            3 * 60L
                        }

                        // Logged after sendCount is updated, so send_time reflects this response.
                        sendResetAnalytics()
                        // Without cancelling, two countdowns would write alternating values into
                        // the same binding fields.
                        countDownJob?.cancel()
                        countDownJob =
                            CoroutineScope(Dispatchers.Default).launch {
                                countDown(time)
                            }

                        countDownJob?.start()
                    }
                }
                else -> {}
            }
        }
    }

    private fun sendResetAnalytics() {
        AnalyticsManager.logEvent("login", "passcode_reset", bundleOf(
            "status" to status
        ).also {
            // bundleOf only holds status, so the integer is added separately under send_time.
            it.putInt("send_time", sendCount)
        })
    }

    private fun logResendLinkEvent() {
        AnalyticsManager.logEvent("login", "passcode_check_phone_resend_link")
    }

    // Ticks once per second from 1 up to time; the resend link is shown again when it ends
    private suspend fun countDown(time: Long) {
        (1..time)
            .asFlow()
            .onEach {
                // The delay runs before each value is collected, so the first update appears one
                // second after the countdown starts.
                delay(1000L)
            }
            .collect {
                // For time 3, ticks 1 and 2 show "2" and "1". Tick 3 reaches the final branch.
                if (it < time) {
                    binding.showResend = false
                    binding.email = (time - it).toString()
                } else {
                    countDownJob?.cancel()
                    // After the fifth send the resend option stays hidden, and the countdown text
                    // is cleared instead.
                    if (sendCount < 5) {
                        binding.showResend = true
                    } else {
                        binding.email = null
                    }
                }
            }
    }

    private fun buildSubtitleSpannable(): SpannableString? {
        // Without a context the resources cannot be read, so the subtitle text becomes null.
        if (context == null) {
            return null
        }

        // An empty phone still formats the string, and indexOf then returns 0, giving zero-length
        // spans.
        val phone =
                UserBaseApp.instance.userPhone
                        ?: ""
        val tc = getString(R.string.reset_password_link_subtitle, phone)
        val spannable: SpannableString =
                SpannableString(
                        tc
                )
        val phoneIndex: Int = spannable.indexOf(phone)
        // Bold font and dark grey color cover exactly the phone characters inside the formatted
        // subtitle.
        spannable.setSpan(
                TypefaceSpan(ResourcesCompat.getFont(requireContext(), R.font.gilroy_bold)),
                phoneIndex,
                phoneIndex + phone.length,
                0
        )
        spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.gray_90)),
                phoneIndex,
                phoneIndex + phone.length,
                0
        )

        return spannable
    }

    private fun bindSubtitle() {
        binding.tvBack.text = buildSubtitleSpannable()
        // Clears the countdown text until the first response starts a countdown.
        binding.email = null
    }

    override fun trackEvent(
            type: String?,
            value: Any?
    ) {
        // Only "resetpassword" events carrying a String are handled. That string is passed as the
        // argument of the reset-password destination.
        if (type == "resetpassword" && value != null && value is String) {
            // Waits 300 ms off the main thread, then navigates on Main, because the NavController
            // must be used from the main thread.
            lifecycleScope.launch(Dispatchers.Default) {
                delay(300L)
                launch(Dispatchers.Main) {
                    findNavController()
                            .navigate(
                                    PasswordDirections
                                            .actionToResetPassword(
                                                    value
                                            )
                            )
                    cancel()
                }
            }
        }
    }

    fun onClick(v: View) {
        when (v.id) {
            // Close button: delegates to the activity's back handling.
            R.id.ivCancel -> {
                activity?.onBackPressed()
            }
            // Resend: logs the tap, then repeats the request. The response starts a new countdown
            // and increments sendCount.
            R.id.tvResendLink -> {
                logResendLinkEvent()
                getResetPasswordLink()
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        status = viewModel.resetReason ?: status
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding =
                RequestPasswordLinkFragmentBinding.inflate(
                        inflater,
                        container,
                        false
                )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown is cancelled only when the fragment itself is destroyed, not when its view
        // goes away.
        countDownJob?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Pairs with addEventListener in onViewCreated so events stop reaching this fragment once
        // its view is gone.
        UserBaseApp.instance.removeEventListener(
                this
        )
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
                view,
                savedInstanceState
        )

        UserBaseApp.instance.addEventListener(this)
        // Gives the binding this fragment; onClick then dispatches on the clicked view's id.
        binding.setFragment(this)
        bindSubtitle()
        // The first request is made only after the binding is set, because its response writes
        // into the binding.
        getResetPasswordLink()
    }

    companion object
}
