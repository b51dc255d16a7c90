/*
 * Lets the user pick a reason for cancelling an order, then sends the cancellation and decides
 * where to go next. The order is read from the launch intent in onCreate and stored on the view
 * model before the views are set up, because the ride-or-rental check decides both the adapter and
 * which reason list is loaded. Tapping a reason enables the buttons and may show a quick action;
 * submitting calls the view model. Its result pair then drives handleOrderFlow, which may open a
 * reorder screen, reports the cancel event and finishes.
 */
package com.garrefen.userpostbooking.cancel

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import app.analytics.AnalyticsManager
import app.api.UrlBuilder
import app.binding2.ActivityCancelReasonBinding
import app.client.util.RemoteConfigHelper
import app.extensions.applyPushTransition
import app.extensions.applySlideOutTransition
import app.util2.createIntent
import app.util2.isRideOrRental
import app.util2.scrollToPositionSafely
import app.exception.CodeLengthException
import app.util.DateFormatUtils
import app.util.ErrorMessages
import app.util.ToastHelper
import com.garrefen.flutter_user.UserAhaRideActivity
import com.garrefen.library.WebViewActivity
import com.garrefen.library.model.Order
import com.garrefen.library.model.reason.ActionType
import com.garrefen.library.model.reason.QuickAction
import com.garrefen.library.model.reason.Reason
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Destination
import com.garrefen.userpostbooking.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class CancelReasonActivity : CancelReasonBaseActivity(), View.OnClickListener {

    // Binding instance for accessing views via data binding.
    private lateinit var binding: ActivityCancelReasonBinding
    // Stores the currently selected cancellation reason.
    private var selectedReason: Reason? = null

    // ViewModel to manage cancellation logic and data retrieval.
    private val viewModel: CancelOrderViewModel by viewModels()

    // Adapter for displaying grouped cancellation reasons (used for delivery orders).
    private val deliveryReasonAdapter: ReasonGroupAdapter by lazy {
        // Reports the tapped row position with the reason so the list can scroll back to it after
        // the quick-action views change the layout.
        ReasonGroupAdapter { selectedPos, reason ->
            onReasonSelected(selectedPos, reason)
        }
    }

    // Adapter for displaying a simple list of cancellation reasons (used for ride or rental orders).
    private val rideReasonAdapter: ReasonListAdapter by lazy {
        ReasonListAdapter { selectedReason ->
            onReasonChanged(selectedReason)
        }
    }

    /**
     * Handles errors by displaying a relevant message or handling special cases.
     */
    private fun handleError(throwable: Throwable) {
        // This exact server message makes the activity finish with RESULT_OK instead of showing an
        // error; any other throwable goes to the generic error display.
        if (throwable is CodeLengthException && throwable.errorMessage == "Order not in valid status") {
            setResult(RESULT_OK)
            finish()
        } else {
            ErrorMessages.showError(this, throwable, R.string.something_went_wrong_and_retry)
        }
    }

    /**
     * Observes ViewModel LiveData to handle UI updates and events.
     */
    private fun observeViewModel() {
        viewModel.loadingLiveData.observe(this) { isLoading ->
            if (isLoading) showLoading() else hideLoading()
        }

        // Only one of the two adapters is ever filled. Ride and rental orders get a flat list,
        // while every other delivery type gets grouped reasons. Empty or null results leave the
        // current adapter data untouched.
        if (isRideOrRental()) {
            viewModel.fetchReasons().observe(this) { reasons ->
                if (!reasons.isNullOrEmpty()) rideReasonAdapter.setData(reasons)
            }
        } else {
            viewModel.fetchGroupedReasons().observe(this) { groupedReasons ->
                if (!groupedReasons.isNullOrEmpty()) deliveryReasonAdapter.setData(groupedReasons)
            }
        }

        viewModel.errorLiveData.observe(this) { throwable ->
            handleError(throwable)
        }

        // The result is destructured as a pair of flags, reBroadcast first, then reUseOrder, so
        // the order here must match the one cancelOrder was given.
        viewModel.resultLiveData.observe(this) { (reBroadcast, reUseOrder) ->
            handleOrderFlow(reBroadcast, reUseOrder)
        }
    }

    /**
     * Submits the cancellation request with the selected reason.
     */
    private fun submitCancel(reBroadcast: Boolean, reUseOrder: Boolean) {
        // Analytics is only sent for truck providers, and the label follows when order: if both
        // flags were true, "Rebroadcast_btn" would win.
        viewModel.cancelOrder(selectedReason, reBroadcast, reUseOrder)
        viewModel.order?.let { order ->
            if (order.provider?.isTruck() == true) {
                trackCancel(
                    when {
                        reBroadcast -> "Rebroadcast_btn"
                        reUseOrder -> "Reorder_btn"
                        else -> "Cancel_btn"
                    }
                )
            }
        }
    }

    /**
     * Handles order flow based on reBroadcast and reUseOrder flags.
     */
    private fun handleOrderFlow(reBroadcast: Boolean, reUseOrder: Boolean) {
        // Reads the order from the intent again instead of using viewModel.order. The time edits
        // below are made on this object before it is passed on to the reorder screen.
        val order = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("order", Order::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("order") as? Order
        }

        // A rebroadcast skips every reorder branch and goes straight to reporting the cancel event
        // and finishing. Reordering also needs reUseOrder and an entry point on the selected
        // reason's first enabled quick action.
        if (order != null && !reBroadcast) {
            val reorderEntryPoint = selectedReason?.firstEnableActionOrNull()?.entryPoint
            if (reorderEntryPoint != null && reUseOrder) {

                // Orders with more than 11 stops can't be reordered.
                val isOrderTooLong = order.path?.size ?: 0 > 11
                if (isOrderTooLong) {
                    // Skip reordering and just finish with an OK result.
                    setResult(RESULT_OK, Intent())
                    finish()
                    return
                }

                // Check if the order time is less than 30 minutes from now.
                // If so, set `orderTime` and `idleUntilTime` to 0, making it an instant order instead.
                val isScheduledOrder = order.orderTime * 1000 - System.currentTimeMillis() < 1.8E6
                if (isScheduledOrder) {
                    order.orderTime = 0.0
                    order.idleUntilTime = 0.0
                }

                // Shopping orders are reordered in a web page built from a remote-config URL, with
                // the session token, first city, last location and order id as query parameters.
                // The activity finishes without setting a result or sending the cancel event.
                if (order.isShopping()) {
                    val url = UrlBuilder(RemoteConfigHelper.getStringFlag("shopping_reorder_url"))
                        .addQueryParam("token", UserBaseApp.getInstance().getToken())
                        .addQueryParam("city_id", UserBaseApp.getInstance().cityIds?.firstOrNull())
                        .addQueryParam("lat", UserBaseApp.getInstance().getLastLocation()?.latitude?.toString())
                        .addQueryParam("lng", UserBaseApp.getInstance().getLastLocation()?.longitude?.toString())
                        .addQueryParam("orderId", order.id)
                        .build()

                    WebViewActivity.start(this, getString(R.string.shopping), url)
                    finish()
                    return
                }

                // Ride and rental reorders send the cancel event with null data rather than the
                // order id, matching the reuse case at the end of this method.
                if (order.isRideOrRental()) {
                    openRideReorder(order)
                    // Reports the cancel event, sets the result and finishes before returning.
                    UserBaseApp.getInstance().notifyEventWithData("order_cancel", null)
                    setResult(RESULT_OK, Intent())
                    finish()
                    return
                }

                // Create a new intent for the ordering screen with the appropriate destination.
                val newOrderIntent = this.createIntent(
                    Destination.NewOrder,
                    "order" to order,
                    "reorder_entry_point" to
                            selectedReason?.firstEnableActionOrNull()?.entryPoint
                )?.apply {
                    // Flags to clear activity stack when navigating to the ordering screen.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                } ?: return
                // After the new-order screen starts, control falls through to the common exit
                // below. Because reUseOrder is true there, the event carries null.
                startActivity(newOrderIntent)  // Start the ordering screen.
            }
        }

        // Report the cancelled order id unless the order is reused, then finish activity.
        val value = if (!reUseOrder) order?.id else null
        UserBaseApp.getInstance().notifyEventWithData("order_cancel", value)

        setResult(RESULT_OK, Intent())
        finish()
    }

    /**
     * Sets up UI elements and their listeners.
     */
    private fun setupViews() {
        // Ride and rental orders start with the cancel option enabled in the binding; other types
        // rely on onReasonSelected to set the buttons.
        binding.setCancelEnabled(isRideOrRental())

        if (isRideOrRental()) {
            binding.listLayout.title.setText(R.string.select_your_reason)
            binding.reasonList.adapter = rideReasonAdapter
        } else {
            binding.listLayout.title.setText(R.string.select_a_reason)
            binding.reasonList.adapter = deliveryReasonAdapter
        }

        // Removing the item animator makes adapter updates, such as a change of selection, appear
        // without change animations.
        binding.reasonList.itemAnimator = null

        binding.confirmButton.setOnClickListener(this)
        binding.listLayout.icon.setOnClickListener(this)
        // selectedReason is still null at this point, so the confirm button always starts
        // disabled.
        binding.confirmButton.isEnabled = isReasonValid(selectedReason)

        // If the font cannot be loaded, both buttons keep their default typeface and text size.
        ResourcesCompat.getFont(this, R.font.gilroy_bold)?.also {
            binding.confirmButton.setFontFamily(it)
            binding.cancelButton.setFontFamily(it)
            binding.confirmButton.setTextSize(14f)
            binding.cancelButton.setTextSize(14f)
        }
    }

    /**
     * Checks if a selected reason is valid.
     */
    private fun isReasonValid(reason: Reason?): Boolean {
        // A required description must have 6 to 240 characters after trimming. For example, "
        // hello  " trims to 5 and is invalid.
        return reason != null && reason.titleEn.isNotEmpty()
                && (!reason.requireInputDesc() ||
                (6..240).contains((reason.comment?.trim()?.length ?: 0)))
    }

    private fun isRideOrRental(): Boolean {
        // Returns false while viewModel.order is null, so the order must be assigned before
        // setupViews and observeViewModel run.
        return listOf("RIDE", "RENTAL").contains(viewModel.order?.deliveryType)
    }

    private fun trackCancel(event: String) {
        val order = viewModel.order
        val params = bundleOf(
            "order_id" to order?.id,
            "service_id" to order?.serviceId,
            "user_id" to order?.userId,
            "city_id" to order?.provider?.city_id,
            "lat" to order?.path?.firstOrNull()?.geoLocation?.latitude,
            "lng" to order?.path?.firstOrNull()?.geoLocation?.longitude,
            "cancel_reason" to selectedReason?.code,
            "now_time" to DateFormatUtils.formatDateTimeSeconds(System.currentTimeMillis())
        ).also {
            // supplier_id is added only when a driver id is present; the other keys are always
            // put, even with null values.
            if (!order?.driverId.isNullOrEmpty()) {
                it.putString("supplier_id", order?.driverId)
            }
        }
        AnalyticsManager.logEvent("Cancel_Order", event, null, params, AnalyticsManager.EventGroup.PreGroup)
    }

    /**
     * Passes only the order id; the ride screen is expected to load the order from it.
     */
    private fun openRideReorder(order: Order) {
        Intent(this, UserAhaRideActivity::class.java).also { intent ->
            intent.putExtra("extra_reorder_id", order.id)
            startActivity(intent)
        }
    }

    /**
     * The buttons are re-evaluated before the same-id check, so they update even when the same
     * reason is reported again. Two null reasons have equal ids and return early.
     */
    private fun onReasonSelected(pos: Int, reason: Reason?) {
        binding.confirmButton.isEnabled = isReasonValid(reason)
        binding.cancelButton.isEnabled = isReasonValid(reason)

        if (selectedReason?.id == reason?.id) return

        selectedReason = reason
        val quickAction = reason?.firstEnableActionOrNull()
        // A reason with an enabled quick action shows a second button bound to that action, plus
        // an optional guideline text. The confirm button switches to type 1; without an action it
        // returns to type 0 and the extras are hidden.
        if (quickAction != null) {
            binding.cancelButton.setText(quickAction.getLocalizeTitle())
            binding.cancelButton.setOnClickListener { onQuickActionClick(quickAction, it) }
            binding.titleText.visibility = when {
                quickAction.guideLine.getLocalizeTitle().isNotEmpty() -> View.VISIBLE
                else -> View.GONE
            }
            binding.titleText.text = quickAction.guideLine.getLocalizeTitle()
            binding.cancelButton.visibility = View.VISIBLE
            binding.confirmButton.setType(1)

            // The 200 ms delay lets the layout settle after the extra views appear before the list
            // scrolls to the selected row.
            lifecycleScope.launch(Dispatchers.Default) {
                // Wait briefly before scrolling.
                delay(200)

                // Perform the scrolling operation on the main thread since UI updates must happen there.
                launch(Dispatchers.Main) {
                    // Ensure the activity is still active before accessing UI elements.
                    if (!isFinishing) {
                        // Scroll the reason list to the newly selected reason entry.
                        binding.reasonList.scrollToPositionSafely(pos)
                    }
                    // Cancels the inner coroutine's own job once the scroll has run.
                    cancel()
                }
            }
        } else {
            binding.titleText.visibility = View.GONE
            binding.cancelButton.visibility = View.GONE
            binding.confirmButton.setType(0)
        }
    }

    private fun onQuickActionClick(action: QuickAction, view: View) {
        // Action types other than reorder and rebroadcast are ignored, so tapping them does
        // nothing.
        when (action.actionType) {
            ActionType.REORDER.value -> {
                submitCancel(reBroadcast = false, reUseOrder = true)
            }

            ActionType.REBROADCAST.value -> {
                submitCancel(reBroadcast = true, reUseOrder = false)
            }
        }
    }

    /**
     * Used by the flat ride list. It does not handle quick actions or the cancel button, and only
     * updates the confirm button.
     */
    private fun onReasonChanged(reason: Reason?) {
        selectedReason = reason
        binding.confirmButton.isEnabled = isReasonValid(selectedReason)
    }

    /**
     * The slide-out transition is applied after every finish, including the finishes inside
     * handleOrderFlow and handleError.
     */
    override fun finish() {
        super.finish()
        applySlideOutTransition()
    }

    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        // Clicks are dispatched by view id, and both listeners set in setupViews route through
        // here.
        when (v?.id) {
            R.id.btnSubmit -> {
                if (isReasonValid(selectedReason)) {
                    submitCancel(false, false)
                } else {
                    // A toast appears only when the reason needs a description whose trimmed
                    // length is outside 6..240. A missing reason or an empty English title fails
                    // silently.
                    val display = selectedReason?.requireInputDesc() == true &&
                            (6..240).contains(selectedReason?.comment?.trim()?.length ?: 0).not()
                    if (display) {
                        ToastHelper.show(
                            this,
                            getString(R.string.empty_cancel_desc_error_msg),
                            250
                        )
                    }
                }
            }

            R.id.btnClose -> {
                // Closing goes through onBackPressed so that the result is RESULT_CANCELED.
                onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyPushTransition()

        binding = ActivityCancelReasonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val order = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("order", Order::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra<Parcelable>("order") as? Order
        }

        // Must be assigned before setupViews and observeViewModel, which both read it through
        // isRideOrRental.
        viewModel.order = order

        setupViews()
        observeViewModel()
    }

    companion object {

        /**
         * Factory method to create an intent for launching this activity.
         */
        fun createIntent(context: Context, order: Order?) = Intent(
            context, CancelReasonActivity::class.java
        ).apply {
            // Puts the id and the whole order as separate extras; this activity itself reads only
            // "order".
            putExtra("order_id", order?.id)
            putExtra("order", order)
        }
    }
}
