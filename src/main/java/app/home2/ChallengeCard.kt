/*
 * Drives a challenge card. bindChallenge stores a UserChallenge and pushes it into the binding. It
 * then sets the deadline text through startCountdown and rebuilds the milestone markers through
 * showMilestones. It collapses the card instead when there is no challenge or the user is
 * suspended. The binding is held weakly, so every view access goes through getBinding and does
 * nothing once the views are gone. One CountDownTimer is kept in countdownTimer and cancelled
 * before a new one starts, on a null challenge, on suspension and in onSuspended.
 */
package app.home2

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.ChallengeBaseBinding
import app.databinding.LayoutItemMilestoneBinding
import app.util.DateFormatUtils
import app.util.DisplayUtils
import app.util.ViewUtils
import app.util2.collapseHeight
import app.util2.dpToPx
import app.util2.expandHeight
import app.util2.setOnClick
import com.garrefen.user.R
import com.garrefen.usercore.model.UserChallenge
import java.lang.ref.WeakReference

class ChallengeCard(
    contextWeakReference: WeakReference<Context>?,
    onAction: (Int, Any?) -> Unit,
    binding: WeakReference<ChallengeBaseBinding>?,
) : BaseController(contextWeakReference, onAction) {

    private val binding: WeakReference<ChallengeBaseBinding>? = binding
    /**
     * Last challenge accepted by bindChallenge. startCountdown, showMilestones and both click
     * handlers read this field instead of taking a parameter, so it must be set before they run.
     */
    private var challenge: UserChallenge? = null
    private var countdownTimer: CountDownTimer? = null

    init {
        getBinding()?.tvInstruction?.let {
            setOnClick(it) {
                // Passes the challenge held at click time, which is null until the first
                // successful bind.
                onAction(22, challenge)
            }
        }
        getBinding()?.progressLayout?.let {
            setOnClick(it) {
                onAction(23, challenge)
            }
        }
    }

    private fun startCountdown() {
        // Cancelling first stops an older timer from a previous bind writing stale text over the
        // new one.
        countdownTimer?.cancel()
        val curTime = System.currentTimeMillis()
        // Challenge times arrive in seconds and are scaled to match currentTimeMillis, e.g.
        // 1,000,000 s becomes 1,000,000,000 ms; a missing endTime becomes 0.
        val endTime = (challenge?.endTime?.toLong() ?: 0L) * 1000L
        val expiredTime =  (challenge?.expiredTime ?: 0L) * 1000L
        val context = getContext()
        // Expiry is tested before end, so a challenge past both shows only the expired text. A
        // missing expiredTime becomes 0, which every current time passes, so it also reads as
        // expired.
        if (curTime >= expiredTime) {
            getBinding()?.setActionText(
                context?.getString(R.string.challenge_expired)
            )
        } else if (curTime >= endTime) {
            // Between end and expiry the card warns about claiming and shows the expiry moment in
            // the HH:mm dd/MM/yy pattern.
            getBinding()?.setActionText(
                context?.getString(R.string.challenge_claim_reward_warning, DateFormatUtils.formatDateCustom(expiredTime, "HH:mm dd/MM/yy"))
            )
        } else {
            val diff = endTime - curTime
            // The day count picks the text: 0 runs a live countdown, 1 to 3 give fixed strings,
            // more than 3 shows the end date, and any other value clears the text.
            val day = DateFormatUtils.daysUntil(endTime)
            if (day == 0) {
                // Ticks every second for the remaining diff milliseconds, so it finishes at
                // endTime.
                countdownTimer = object : CountDownTimer(diff, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Remaining time is recomputed from the wall clock rather than taken from
                        // millisUntilFinished, so the shown duration is always measured to endTime
                        // itself.
                        val ct = System.currentTimeMillis()
                        val d = endTime - ct
                        getBinding()?.setActionText(
                            getContext()?.getString(R.string.end_in_hours, DateFormatUtils.formatDuration(d))
                        )
                    }

                    // Re-runs the same expired, claim, clear order with the finish time, so the
                    // card switches text without a rebind.
                    override fun onFinish() {
                        val finishTime = System.currentTimeMillis()
                        if (finishTime >= expiredTime) {
                            getBinding()?.setActionText(
                                getContext()?.getString(R.string.challenge_expired)
                            )
                        } else if (finishTime >= endTime) {
                            getBinding()?.setActionText(
                                getContext()?.getString(R.string.challenge_claim_reward_warning, DateFormatUtils.formatDateCustom(expiredTime, "HH:mm dd/MM/yy"))
                            )
                        } else {
                            getBinding()?.setActionText("")
                        }
                    }
                }.also { it.start() }
            } else if (day == 1) {
                getBinding()?.setActionText(context?.getString(R.string.end_in_1_day))
            } else if (day == 2) {
                getBinding()?.setActionText(context?.getString(R.string.end_in, 2))
            } else if (day == 3) {
                getBinding()?.setActionText(context?.getString(R.string.end_in, 3))
            } else if (day > 3) {
                getBinding()?.setActionText(
                    context?.getString(R.string.end_on, DateFormatUtils.formatDateCustom(endTime, "HH:mm dd/MM/yy"))
                )
            } else {
                // Reached only for a negative day count.
                getBinding()?.setActionText("")
            }
        }
    }

    private fun showMilestones() {
        getBinding()?.root?.let { root ->
            val context = root.context
            // Deferred with post onto the view's queue; the binding is re-read inside because it
            // may have been cleared meanwhile.
            root.post {
                // Clearing first keeps repeated binds from stacking duplicate markers.
                getBinding()?.flMilestones?.removeAllViews()
                // Smallest progress fraction, so a milestone never sits closer than 12dp to the start
                val mileStoneWidth = 12.dpToPx().toFloat() / (DisplayUtils.getScreenWidth() - 28.dpToPx())
                challenge?.milestones?.forEachIndexed { index, milestone ->
                    val milestoneBinding = LayoutItemMilestoneBinding.inflate(
                        LayoutInflater.from(context),
                        getBinding()?.flMilestones,
                        false
                    ).also {
                        val layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        it.root.layoutParams = layoutParams
                        // Point challenges place a milestone at its points over the challenge
                        // total, e.g. 50 of 200 gives 0.25. Otherwise milestones are spaced by
                        // position, so three give 1/3, 2/3 and 1.
                        val isPointChallenge = challenge?.isUserChallenge == true
                        val progress = if (isPointChallenge) {
                            (milestone.point ?: 0.0f) / (challenge?.challengePoint ?: 1.0f)
                        } else {
                            (index + 1).toFloat() / (challenge?.milestones?.size ?: 1)
                        }
                        // A small value such as 0.01 is raised to the minimum fraction, about
                        // 0.036 in the example above.
                        it.progress = progress.coerceAtLeast(mileStoneWidth)
                        // A milestone counts as completed whenever it is not in progress.
                        it.completed = !milestone.isInProgress
                    }
                    getBinding()?.flMilestones?.addView(milestoneBinding.root)
                }
            }
        }
    }

    /**
     * Returns null once the weakly held binding has been collected, which every caller tolerates.
     */
    private fun getBinding(): ChallengeBaseBinding? = binding?.get()

    /**
     * Stops the countdown so it cannot rewrite the text, then hides the card.
     */
    override fun onSuspended() {
        countdownTimer?.cancel()
        getBinding()?.root?.let {
            ViewUtils.hide(it)
        }
    }

    fun bindChallenge(challenge: UserChallenge?) {
        if (challenge == null) {
            countdownTimer?.cancel()
            // If the views are already gone, the elvis return skips the collapse too.
            collapseHeight(getBinding()?.root ?: return)
            return
        }
        if (isUserSuspended) {
            countdownTimer?.cancel()
            collapseHeight(getBinding()?.root ?: return)
            return
        }
        // Stored before startCountdown and showMilestones because both read this field.
        this.challenge = challenge
        getBinding()?.challenge = challenge
        startCountdown()
        showMilestones()
        // Only a card that is not yet visible gets expandHeight, so rebinding a shown card leaves
        // it as it is.
        if (getBinding()?.root?.visibility == View.VISIBLE) {
            // already visibled
        } else {
            expandHeight(getBinding()?.root ?: return)
        }
    }
}
