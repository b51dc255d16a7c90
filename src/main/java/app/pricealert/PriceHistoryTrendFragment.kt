/*
 * Shows hourly surge prices for the order's service as a chart, suggests the cheapest hour left
 * today and lets the user create a fare alert. onCreate gets the view model and registers
 * observers with the fragment as owner. onViewCreated starts a location-based surge price load
 * whose result goes to the view model's surge price observer. The binding exists only between
 * onCreateView and onDestroyView.
 */
package app.pricealert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding4.DialogPriceHistoryTrendBinding
import app.booking.viewmodel.FareAlertViewModel
import app.util.DateFormatUtils
import app.util.ErrorMessages
import app.util.ToastHelper
import app.util.ViewUtils
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.usercore.api.response.SurgePriceData
import com.garrefen.userprebooking.R
import com.garrefen.user.widget.PriceHistoryChart
import java.util.Calendar

class PriceHistoryTrendFragment : PriceAlertFragmentBase() {

    /**
     * Set by newInstance as a field, not an argument; while it is null, neither the surge price
     * load nor the alert request is made.
     */
    var orderInfo: NewOrderInfo? = null

    private var binding: DialogPriceHistoryTrendBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val requireBinding: DialogPriceHistoryTrendBinding
        get() = binding!!

    private lateinit var priceAlertViewModel: FareAlertViewModel

    companion object {
        fun newInstance(newOrderInfo: NewOrderInfo?): PriceHistoryTrendFragment {
            val fragment = PriceHistoryTrendFragment()
            fragment.orderInfo = newOrderInfo
            return fragment
        }
    }

    private fun onRefreshClick(view: View){
        // Missing service id and distance fall back to an empty string and 0.0. The result goes to
        // codeVerificationResultObs, separate from the codeVerification observer set up in
        // onCreate.
        orderInfo?.let { info ->
            val result = priceAlertViewModel.createFareAlert(info.currentService?.id ?: "",
                info.currentFee?.distance ?: 0.0,
                info.routeStops,
                false)
            result.observe(viewLifecycleOwner, priceAlertViewModel.codeVerificationResultObs)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        priceAlertViewModel =
            ViewModelProvider(this).get(FareAlertViewModel::class.java)
        priceAlertViewModel.loading.observe(this, { visible ->
            if (visible) {
                ViewUtils.show(requireBinding.layoutLoading)
            } else {
                ViewUtils.hide(requireBinding.layoutLoading)
            }
        })
        priceAlertViewModel.surgePrice.observe(this, { response ->
            val results = response?.results
            if (results != null) {
                requireBinding.priceChart.setData(PriceHistoryChart.fromSurgePrice(results))
                val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                // Entries are indexed by hour of day, so results[currentHour] must exist. For
                // example, at 14:30 with only 14 entries, no suggestion is shown.
                if (results.size <= currentHour) {
                    requireBinding.tvSuggest.text = getString(R.string.history_trend_notice, "--:--")
                    return@observe
                }
                // The sorted copy is discarded; the search below runs over the hourly order.
                results.sortedWith(object : Comparator<SurgePriceData> {
                    override fun compare(o1: SurgePriceData, o2: SurgePriceData): Int {
                        return compareValues(o1.value, o2.value)
                    }
                })
                // Scans from the current hour to the end for a strictly lower value, so ties keep
                // the earliest hour, and a null value counts as 0.0. For example, values 1.2, 1.0,
                // 1.0 at hours 14 to 16 pick hour 15.
                var minValue = results[currentHour].value ?: 0.0
                var minItem: SurgePriceData = results[currentHour]
                for (i in currentHour until results.size) {
                    if ((results[i].value ?: 0.0) < minValue){
                        minValue = results[i].value ?: 0.0
                        minItem = results[i]
                    }
                }
                // Falls back to the current hour if the entry has no hour. Two digits are used, so
                // 9 becomes "09:00".
                val hour = String.format("%02d:00", minItem.hour ?: currentHour)
                requireBinding.tvSuggest.text = getString(R.string.history_trend_notice, hour)
            } else {
                requireBinding.tvSuggest.text = getString(R.string.history_trend_notice, "--:--")
            }
        })
        // Each promo code emission starts a district-based load that feeds the same surge price
        // observer as the location-based load.
        priceAlertViewModel.promoCode.observe(this, {
            priceAlertViewModel.loadSurgePriceByDistrict(orderInfo?.currentService?.id ?: "",
                it).observe(this.viewLifecycleOwner, priceAlertViewModel.surgePriceResultObs)
        })
        priceAlertViewModel.error.observe(this, { error ->
            ErrorMessages.showError(requireContext(),
                error, R.string.something_went_wrong)
        })
        // On success, dismisses the enclosing PriceAlertDialog and runs its data-changed callback.
        // Any other result, including null, shows a toast.
        priceAlertViewModel.codeVerification.observe(this@PriceHistoryTrendFragment, {msg ->
            if (msg != null && msg.success == true) {
                val dialog = parentFragment as? PriceAlertDialog
                if (dialog != null) {
                    dialog.dismiss()
                    dialog.getOnDataChanged()?.invoke()
                }
            } else {
                ToastHelper.show(requireContext(),
                    msg?.message ?: getString(R.string.something_went_wrong))
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPriceHistoryTrendBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        orderInfo?.let {
            // Uses the first route stop only. An empty stop list or a null geoLocation throws
            // here.
            priceAlertViewModel.loadSurgePriceByLocation(it.currentService?.id ?: "",
                it.routeStops[0].geoLocation!!.latitude,
                it.routeStops[0].geoLocation!!.longitude).observe(viewLifecycleOwner, priceAlertViewModel.surgePriceResultObs)
        }
        // "EEEE" formats today as the full weekday name.
        requireBinding.tvPriceFor.text = getString(R.string.history_trend_for,
            DateFormatUtils.formatDate(System.currentTimeMillis(), "EEEE"))
        requireBinding.btnRemind.setOnClickListener(this::onRefreshClick)
    }

}
