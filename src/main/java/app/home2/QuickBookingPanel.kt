/*
 * Drives the home quick-booking panel: a MotionLayout that switches between a start state (logged
 * as Delivery) and an end state (logged as Ride), plus up to three recent-stop shortcuts. Callers
 * push order info, ride-service availability, ride enablement and recent stops. Each setter stores
 * its value and most then run updateQuickBookingState, which rebinds the stops and forces the
 * start state when rides are unavailable or disabled. Clicks become integer action codes sent
 * through onAction. While the user is suspended, every setter except setRideEnabled returns early,
 * and onSuspended hides the panel.
 */
package app.home2

import android.content.Context
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.os.bundleOf
import app.analytics.AnalyticsManager
import app.databinding.HomeQuickBookingBinding
import app.util.hide
import app.util.show
import app.util2.fadeIn
import app.util2.setEnabledWithAlpha
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.user.R
import java.lang.ref.WeakReference

class QuickBookingPanel(
    _context: WeakReference<Context>?,
    onAction: (Int, Any?) -> Unit,
    private val bindingRef: WeakReference<HomeQuickBookingBinding>?
): BaseController(_context, onAction) {
    /**
     * Set by setOrderInfo. Whether its services list is empty decides if a top-layout click sends
     * action 25, and it is the payload of actions 4 and 5.
     */
    private var orderInfo: NewOrderInfo? = null
    /**
     * Set by updateRideService. When false, the stop shortcuts are hidden and the layout is pinned
     * to the start state.
     */
    private var rideServiceAvailable = false
    /**
     * At most the first three entries are shown as shortcuts. It stays null until
     * updateRecentStops runs, and that null is what lets endContainer reappear after a transition.
     */
    private var recentStops: List<RouteStop>? = null
    /**
     * Chooses the history icon over the trending icon for every bound stop.
     */
    private var useHistory: Boolean = false
    /**
     * When false, the end frame is dimmed and updateQuickBookingState forces the start state.
     */
    private var rideEnabled = true

    init {
        // Listeners are wired only if the binding is still alive at construction.
        getBinding()?.let { binding ->
            binding.summaryInfo.root.show()

            binding.bottomLayout.setOnClickListener {
                // In the start state this sends action 4 with the order info; in any other state
                // it sends action 16.
                if (binding.motionLayout.currentState == R.id.quickBookingStart) {
                        onAction(4, orderInfo)
                } else {
                    onAction(16, null)
                }
            }

            binding.endFrame.setOnClickListener {
                // Tapping the frame whose state is already current does nothing, so the animation
                // and the analytics event are not repeated.
                if (binding.motionLayout.currentState == R.id.quickBookingEnd) {
                    return@setOnClickListener
                } else {
                    binding.motionLayout.transitionToState(R.id.quickBookingEnd)
                    binding.typingText.displayTextWithAnimation(R.string.where_you_want_to_go)
                    AnalyticsManager.logEventWithGroup("Home", "Ride", bundleOf("time" to System.currentTimeMillis()))
                }
            }

            binding.startFrame.setOnClickListener {
                if (binding.motionLayout.currentState == R.id.quickBookingStart) {
                    return@setOnClickListener
                } else {
                    binding.motionLayout.transitionToState(R.id.quickBookingStart)
                    binding.typingText.displayTextWithAnimation(R.string.where_you_want_to_deliver)
                    AnalyticsManager.logEventWithGroup("Home", "Delivery", bundleOf("time" to System.currentTimeMillis()))
                }
            }

            binding.topLayout.setOnClickListener {
                // With no order info or no services, this sends action 25 in any state. Otherwise
                // it sends action 5 with the order info in the start state, or action 18 in the
                // end state.
                if (orderInfo?.services.isNullOrEmpty()) {
                    onAction(25, null)
                } else {
                    if (binding.motionLayout.currentState == R.id.quickBookingStart) {
                        onAction(5, orderInfo)
                        AnalyticsManager.logEventWithGroup("Home", "WhereWant", bundleOf("time" to System.currentTimeMillis()))
                    } else {
                        onAction(18, null)
                    }
                }
            }

            binding.startInclude.root.setOnClickListener {
                // The three rows send action 18 with the stop at index 0, 1 or 2. getOrNull yields
                // null when fewer stops exist.
                onAction(18, recentStops?.firstOrNull())
            }

            binding.middleInclude.root.setOnClickListener {
                onAction(18, recentStops?.getOrNull(1))
            }

            binding.endInclude.root.setOnClickListener {
                onAction(18, recentStops?.getOrNull(2))
            }

            binding.motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                    // endContainer is hidden at the start of every transition and is shown again
                    // only when a transition lands on the end state.
                    getBinding()?.endContainer?.hide()
                }

                override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                }

                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                    if (currentId == R.id.quickBookingEnd) {
                        // It is reshown only when ride service is marked selected on the binding
                        // and recent stops have not been loaded yet.
                        if (binding.isSelected && recentStops == null) {
                            getBinding()?.endContainer?.show()
                        }
                    }
                }

                override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
                }
            })
        }
    }

    /**
     * Swaps the summary view for the start and end icons and binds the order's first route stop,
     * or null if it has none.
     */
    private fun showOrderInfo(it: HomeQuickBookingBinding) {
        it.summaryInfo.root.hide()
        getBinding()?.endIcon?.show()
        getBinding()?.startIcon?.show()
        getBinding()?.stop = orderInfo?.routeStops?.firstOrNull()
    }

    private fun getBinding(): HomeQuickBookingBinding? {
        return bindingRef?.get()
    }

    fun hasRideService(): Boolean {
        return rideServiceAvailable
    }

    fun updateRideService(service: Boolean) {
        // Returns early for suspended users, so the hidden panel is neither refilled nor faded
        // back in.
        if (isUserSuspended) return

        rideServiceAvailable = service

        // isSelected mirrors availability and is read later by the transition listener.
        getBinding()?.isSelected = service
        getBinding()?.let { updateQuickBookingState(it) }

        // The root fades in only if it is not already visible.
        if (getBinding()?.root?.visibility != View.VISIBLE) getBinding()?.root?.fadeIn()
    }

    fun setOrderInfo(info: NewOrderInfo?) {
        if (isUserSuspended) return

        orderInfo = info

        getBinding()?.let { showOrderInfo(it) }

        if (getBinding()?.root?.visibility != View.VISIBLE) getBinding()?.root?.fadeIn()
    }

    private fun updateRideEnabled(isEnable: Boolean) {
        rideEnabled = isEnable
        getBinding()?.endFrame?.setEnabledWithAlpha(rideEnabled)
    }

    /**
     * Unlike the other setters, this one also runs for suspended users.
     */
    fun setRideEnabled(isEnableRide: Boolean) {
        updateRideEnabled(isEnableRide)

        getBinding()?.let {
            updateQuickBookingState(it)
        }
    }

    fun updateRecentStops(useHistory: Boolean, recentRouteStops: List<RouteStop>, isEnableRide: Boolean) {
        if (isUserSuspended) return

        updateRideEnabled(isEnableRide)
        recentStops = recentRouteStops
        this.useHistory = useHistory
        // After this call recentStops is non-null, so the transition listener never shows
        // endContainer again.
        getBinding()?.endContainer?.hide()
        getBinding()?.let { updateQuickBookingState(it) }
        if (getBinding()?.root?.visibility != View.VISIBLE) getBinding()?.root?.fadeIn()
    }

    private fun bindRouteStops(
        binding: HomeQuickBookingBinding,
        routeStops: List<RouteStop?>?,
        isHistory: Boolean,
    ) {
        // A null or empty list hides the whole stop area.
        if (routeStops.isNullOrEmpty()) {
            binding.startContainer.hide()
            return
        }

        binding.startContainer.show()
        val items = listOf(binding.startInclude, binding.middleInclude, binding.endInclude)
        // Hides the rows past the list size; for example, two stops hide only endInclude. Stops
        // beyond the third get no row from getOrNull below.
        items.drop(routeStops.size).forEach { it.root.hide() }

        routeStops.forEachIndexed { index, routeStop ->
            items.getOrNull(index)?.let { item ->
                item.root.show()
                item.routeStop = routeStop
                item.position = if (isHistory) R.drawable.ic_history_place else R.drawable.ic_trending_place
            }
        }
    }

    /**
     * Shared by the setters. A disabled ride and a missing ride service both force the start
     * state, but stops are rebound only when the service is available.
     */
    private fun updateQuickBookingState(it: HomeQuickBookingBinding) {
        if (rideServiceAvailable) {
            bindRouteStops(it, recentStops, useHistory)

            if (!rideEnabled) {
                it.motionLayout.transitionToState(R.id.quickBookingStart)
            }
        } else {
            it.startContainer.hide()
            it.motionLayout.transitionToState(R.id.quickBookingStart)
        }
    }

    /**
     * onActive is not overridden, so after a suspension the panel comes back only when a setter
     * fades it in.
     */
    override fun onSuspended() {
        getBinding()?.root?.hide()
    }
}
