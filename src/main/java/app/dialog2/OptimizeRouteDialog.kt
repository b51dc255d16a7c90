/*
 * Shows a bottom sheet that compares the original route with an optimized one and lets the user
 * accept or refuse the optimized route. Factory.newInstance stores both NewOrderInfo objects in
 * the arguments. onViewCreated reads them back, closes the sheet if either is missing, and
 * otherwise fills the texts through bindFees and wires the two clicks through bindClickListeners.
 * Each click logs an analytics event, reports a Boolean to the listener set by setOnResultListener
 * and closes the sheet.
 */
package app.dialog2

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.analytics.AnalyticsManager
import app.binding4.DialogRoInfoBinding
import app.util.NumberFormatter
import com.garrefen.library.BaseApplication
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.userprebooking.R

class OptimizeRouteDialog : BaseBottomSheetDialogFragment() {
    /**
     * Receives true from labelText and false from titleText. It is a plain field, so a fragment
     * the system recreates starts with it null and its clicks report nothing.
     */
    private var onResult: ((Boolean) -> Unit)? = null
    /**
     * Assigned in onCreateView and read in onViewCreated, which runs after it.
     */
    private lateinit var binding: DialogRoInfoBinding
    override fun getTheme() = R.style.AppBottomSheetDialogTheme
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRoInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 added the typed getParcelable; older versions need the cast
        val originFee: NewOrderInfo? =
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(KEY_ORIGIN, NewOrderInfo::class.java)
                } else {
                    it.getParcelable<Parcelable>(KEY_ORIGIN) as? NewOrderInfo
                }
            }
        val optimizeFee: NewOrderInfo? =
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(KEY_OPTIMIZE, NewOrderInfo::class.java)
                } else {
                    it.getParcelable<Parcelable>(KEY_OPTIMIZE) as? NewOrderInfo
                }
            }
        // The comparison needs both values; if either cannot be read, the sheet closes without
        // binding any text or click listener.
        if (originFee == null || optimizeFee == null) {
            dismissAllowingStateLoss()
        } else {
            bindFees(binding, originFee, optimizeFee)
            bindClickListeners(binding, optimizeFee)
        }
    }

    private fun bindClickListeners(binding: DialogRoInfoBinding, optimize: NewOrderInfo) {
        with(binding) {
            // Refusal path: logs the deny event with the city and user fields from the application
            // instance, reports false, then closes with dismissAllowingStateLoss.
            titleText.setOnClickListener {
                AnalyticsManager.trackEvent(
                    "NewOrder",
                    "optimize_route_dialog_deny",
                    bundleOf(
                        "city_id" to BaseApplication.getInstance().topics,
                        "user_id" to BaseApplication.getInstance().userPhone
                    )
                )
                onResult?.invoke(false)
                dismissAllowingStateLoss()
            }
            labelText.setOnClickListener {
                AnalyticsManager.trackEvent(
                    "NewOrder",
                    "optimize_route_dialog_confirm",
                    bundleOf(
                        "city_id" to BaseApplication.getInstance().topics,
                        "user_id" to BaseApplication.getInstance().userPhone,
                    )
                )
                // Confirm reports true before closing, so the listener runs while the sheet is
                // still attached; it closes with dismiss rather than the state-loss variant used
                // for refusal.
                onResult?.invoke(true)
                dismiss()
            }
        }
    }

    private fun bindFees(
        binding: DialogRoInfoBinding,
        originFee: NewOrderInfo,
        optimizeFee: NewOrderInfo
    ) {
        // The saving is the origin total minus the optimized total, formatted and prefixed with
        // the origin currency. For example, totals of 120.0 and 95.5 give 24.5 before formatting.
        // A missing total counts as 0.0, and a missing origin currency makes the whole value null.
        val fee = with(originFee) {
            currentFee?.currency?.let {
                it +
                        NumberFormatter.formatSmart(
                            (currentFee?.totalPrice ?: 0.0) - (optimizeFee.currentFee?.totalPrice
                                ?: 0.0)
                        )
            }
        }
        with(binding) {
            // footerText and hintText show the original route's distance and price, and valueText
            // and subtitleText show the optimized route's; a null currency leaves the price text
            // null.
            footerText.text = getString(R.string.distance_km, originFee.currentFee?.distance)
            hintText.text = originFee.currentFee?.currency?.let {
                it +
                        NumberFormatter.formatSmart(
                            (originFee.currentFee?.totalPrice
                                ?: 0.0)
                        )
            }
            valueText.text = getString(R.string.distance_km, optimizeFee.currentFee?.distance)
            subtitleText.text = optimizeFee.currentFee?.currency?.let {
                it +
                        NumberFormatter.formatSmart(optimizeFee.currentFee?.totalPrice ?: 0.0)
            }
            // The saving computed above is inserted into the ro_save_fee resource and shown
            // through setHtmlText.
            descriptionHtml.setHtmlText(getString(R.string.ro_save_fee, fee))
        }
    }

    fun setOnResultListener(onResult: ((Boolean) -> Unit)?) {
        this.onResult = onResult
    }

    companion object Factory {
        private const val KEY_ORIGIN = "origin"
        private const val KEY_OPTIMIZE = "optimized"
        /**
         * Both routes go into the arguments bundle, which the fragment keeps across recreation,
         * unlike the result listener.
         */
        fun newInstance(origin: NewOrderInfo, optimized: NewOrderInfo): OptimizeRouteDialog {
            return OptimizeRouteDialog().apply {
                arguments = bundleOf(KEY_ORIGIN to origin, KEY_OPTIMIZE to optimized)
            }
        }
    }
}
