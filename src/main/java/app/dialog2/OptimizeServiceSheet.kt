/*
 * Shows a bottom sheet that offers the user a cheaper delivery service than the one currently
 * chosen. Three activity-scoped streams from the fee view model (providers, fee estimates, current
 * service id) each store their latest value and call refresh. refresh draws nothing until all
 * three are present and the two lists have equal length, because estimates and providers are
 * paired by index. It finds the current service's estimate and the lowest-priced other estimate,
 * and fills the side-by-side price, time and description only when the other one is strictly
 * cheaper. Both buttons run the host's callback, dismiss the sheet, and log an analytics event
 * comparing the two services.
 */
package app.dialog2

import com.garrefen.usercore.UserBaseApp
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.analytics.AnalyticsManager
import com.garrefen.library.BaseApplication
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.widget.ExpandedBottomSheetDialog
import com.garrefen.userprebooking.R
import com.squareup.picasso.Picasso
import app.binding4.DialogServiceSuggestionBinding
import app.util.NumberFormatter
import app.booking.viewmodel.DeliveryViewModel
import app.booking.viewmodel.ServiceSelectViewModel

class OptimizeServiceSheet :
    ExpandedBottomSheetDialog() {
    private var _binding: DialogServiceSuggestionBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException through the non-null assertion.
     */
    private val binding get() = _binding!!
    /**
     * Shared with the host activity, so the sheet reads the same fee data and writes the same
     * order state as the booking screens.
     */
    private val orderViewModel: DeliveryViewModel by activityViewModels()
    private val feeViewModel: ServiceSelectViewModel by activityViewModels()

    private var serviceId: String? = null
    private var estimateDetails: List<EstimateFeeDetail>? = null
    private var providers: List<ServiceProvider>? = null

    /**
     * Results of refresh, kept so the button handlers can log them; any of them may still be null
     * when a button is pressed.
     */
    private var cheapestEstimate: EstimateFeeDetail? = null
    private var selectedEstimate: EstimateFeeDetail? = null
    private var cheapestProvider: ServiceProvider? = null
    private var matchedProvider: ServiceProvider? = null

    /**
     * Set by the caller through the setters below; if left null, the button only dismisses the
     * sheet and logs.
     */
    private var onConfirm: (() -> Unit)? = null
    private var onDeny: (() -> Unit)? = null

    fun setOnConfirm(listener: () -> Unit) {
        onConfirm = listener
    }

    fun setOnDeny(listener: () -> Unit) {
        onDeny = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogServiceSuggestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The three observers can fire in any order, and refresh returns early until every input
        // has arrived, so the first full render happens on whichever arrives last.
        feeViewModel.services.observe(viewLifecycleOwner) {
            providers = it
            refresh()
        }
        feeViewModel.fees.observe(viewLifecycleOwner) {
            estimateDetails = it
            refresh()
        }
        feeViewModel.currentId.observe(viewLifecycleOwner) {
            serviceId = it
            refresh()
        }
        binding.closeBtn.setOnClickListener {
            // Records the refusal in the shared order view model before the host's deny callback
            // runs.
            orderViewModel.setOptimizeServiceDenied(true)
            onDeny?.invoke()
            dismiss()

            // analytics
            val appOutput = Bundle()
            // service_1 is the current service id and service_2 the suggested one; the fee and
            // time keys are left out of the bundle when the matching estimate is null.
            val base = UserBaseApp.instance
            appOutput.putStringArrayList("city_id", base.cityIds as ArrayList<String>?)
            appOutput.putString("user_id", base.userPhone)
            appOutput.putString("service_1", serviceId)
            cheapestProvider?.let { appOutput.putString("service_2", it.id) }
            selectedEstimate?.let {
                appOutput.putDouble("fee_1", it.totalPrice)
                appOutput.putDouble("time_1", it.committedTime)
            }
            cheapestEstimate?.let {
                appOutput.putDouble("fee_2", it.totalPrice)
                appOutput.putDouble("time_2", it.committedTime)
            }
            AnalyticsManager.Companion.logEvent(
                "NewOrder",
                "optimize_service_deny",
                null, appOutput
            )
        }
        // Confirm does not change the order view model itself; switching to the cheaper service is
        // left to onConfirm.
        binding.optimizeBtn.setOnClickListener {
            onConfirm?.invoke()
            dismiss()

            // analytics
            val appOutput = Bundle()
            val base = UserBaseApp.instance
            appOutput.putStringArrayList("city_id", base.cityIds as ArrayList<String>?)
            appOutput.putString("user_id", base.userPhone)
            appOutput.putString("service_1", serviceId)
            cheapestProvider?.let { appOutput.putString("service_2", it.id) }
            selectedEstimate?.let {
                appOutput.putDouble("fee_1", it.totalPrice)
                appOutput.putDouble("time_1", it.committedTime)
            }
            cheapestEstimate?.let {
                appOutput.putDouble("fee_2", it.totalPrice)
                appOutput.putDouble("time_2", it.committedTime)
            }
            AnalyticsManager.Companion.logEvent(
                "NewOrder",
                "optimize_service_confirm",
                null, appOutput
            )
        }
    }

    private fun refresh() {
        val details = estimateDetails
        val services = providers
        if (details == null || services == null) return
        // Estimates and providers are matched by position, so a size mismatch would pair an
        // estimate with the wrong provider.
        if (details.size != services.size) return
        if (serviceId == null) return

        selectedEstimate = null
        cheapestEstimate = null
        // Both indexes point into services; -1 means no match was found.
        var minIndex = -1
        var matchedIndex = -1
        // Track the cheapest other option and find the current service's estimate
        details.forEachIndexed { index, detail ->
            if (detail.totalPrice <= 0) return@forEachIndexed
            // The lowest price among the other services is tracked. Prices of zero or below are
            // skipped above.
            if (detail.serviceId != serviceId) {
                val cheapest = cheapestEstimate
                // The strict comparison keeps the earliest entry on ties; with other prices of 25,
                // 25 and 30, the one at the lowest index wins.
                if (cheapest == null || cheapest.totalPrice > detail.totalPrice) {
                    minIndex = index
                    cheapestEstimate = detail
                }
            }

            if (detail.serviceId == serviceId) {
                matchedIndex = index
                selectedEstimate = detail
            }
        }
        // Only a candidate cheaper than the current service's estimate qualifies.
        val current = selectedEstimate
        // A suggestion that costs the same or more is dropped; with the current service at 20 and
        // the cheapest other at 25 (or 20), nothing is suggested.
        if (current != null && cheapestEstimate != null && cheapestEstimate!!.totalPrice >= current.totalPrice) {
            minIndex = -1
            cheapestEstimate = null
        }
        // matchedIndex is set whenever selectedEstimate is, so both services lookups stay in
        // range.
        if (selectedEstimate != null && minIndex >= 0 && cheapestEstimate != null) {
            cheapestProvider = services[minIndex]
            matchedProvider = services[matchedIndex]

            val selected = selectedEstimate!!
            val cheapest = cheapestEstimate!!

            val moneyText1 = selected.currency + NumberFormatter.instance.formatSmart(selected.totalPrice)
            val moneyText2 = cheapest.currency + NumberFormatter.instance.formatSmart(cheapest.totalPrice)
            // Times are cut to whole minutes by toInt, so 12.9 shows as 12.
            val timeText1 = getString(R.string.time_minutes, selected.committedTime.toInt().toString())
            val timeText2 = getString(R.string.time_minutes, cheapest.committedTime.toInt().toString())
            // Example: current 30 for 40 min and suggested 25 for 50 min give deltaPrice 5 and
            // deltaTime -10, so the time turns orange and the first description branch receives
            // "10" and the currency followed by 5.
            val deltaPrice = selected.totalPrice - cheapest.totalPrice
            val deltaTime = selected.committedTime - cheapest.committedTime

            // A negative deltaTime means the cheaper service takes longer.
            if (deltaTime < 0) {
                binding.optimizeTimeTxt.setTextColor(
                    resources.getColor(
                        R.color.orange,
                        context?.theme
                    )
                )
            } else {
                binding.optimizeTimeTxt.setTextColor(
                    resources.getColor(
                        R.color.green_6,
                        context?.theme
                    )
                )
            }

            val des = when {
                deltaTime < 0 && deltaPrice > 0 -> {
                    getString(
                        R.string.service_suggestion_time_inc_fee_des,
                        (-deltaTime).toInt().toString(),
                        selected.currency + NumberFormatter.instance.formatSmart(deltaPrice)
                    )
                }

                deltaTime >= 0 && deltaPrice > 0 -> {
                    getString(
                        R.string.service_suggestion_time_fee_des,
                        selected.currency + NumberFormatter.instance.formatSmart(deltaPrice),
                        deltaTime.toInt().toString()
                    )
                }

                else -> {
                    getString(R.string.service_suggestion_time_des, deltaTime.toInt().toString())
                }
            }
            binding.optimizedDescriptionTxt.setHtmlText(des)
            binding.originTimeTxt.text = timeText1
            binding.originFeeTxt.text = moneyText1
            binding.optimizeTimeTxt.text = timeText2
            binding.optimizeFeeTxt.text = moneyText2
        }

        // This runs outside the block above, so the name and icon from the last refresh that found
        // a suggestion stay on screen even when the current refresh finds none.
        cheapestProvider?.let { cheapestProvider ->
            binding.optimizeServiceNameTxt.text = cheapestProvider.nameBaseOnLocale
            Picasso.get().load(cheapestProvider.iconUrl)
                .into(binding.optimizeServiceImg)
        }
        matchedProvider?.let { selectedProvider ->
            binding.originServiceNameTxt.text = selectedProvider.nameBaseOnLocale
            Picasso.get().load(selectedProvider.iconUrl)
                .into(binding.originServiceImg)
        }
    }

    companion object {
        /**
         * Takes no arguments; the confirm and deny callbacks must be attached with the setters
         * after creation.
         */
        fun newInstance() = OptimizeServiceSheet()
    }
}
