/*
 * Shows a dialog comparing an order's original route with an optimized one and reports whether the
 * user accepts the optimized one. Create it with newInstance so that onViewCreated finds both
 * orders under "origin" and "optimized". onViewCreated gets the activity-scoped OrderViewModel,
 * fills in the texts and wires up the two click targets. Confirming writes the optimized order
 * into the shared view model and passes it to the host listener. Either choice logs an analytics
 * event, calls the result listener and dismisses the dialog.
 */
package app.dialog2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsManager
import app.binding4.DialogRoInfoBinding
import app.booking.viewmodel.OrderViewModel
import app.util.NumberFormatter
import com.garrefen.library.BaseApplication
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.dialog.UserDialogUtils

class OptimizeRouteDialog2 : Hilt_OptimizeRouteDialog2() {
    private lateinit var binding: DialogRoInfoBinding
    /**
     * Set in onAttach only when the host context implements the listener; otherwise it stays null
     * and confirming skips that callback.
     */
    private var dialogListener: UserDialogUtils.DialogListener? = null
    /**
     * Receives true on confirm and false on deny, before the dialog is dismissed.
     */
    private var resultListener: ((Boolean) -> Unit)? = null
    private lateinit var viewModel: OrderViewModel

    companion object {
        fun newInstance(
            origin: NewOrderInfo, optimized: NewOrderInfo
        ): OptimizeRouteDialog2 {
            val fragment = OptimizeRouteDialog2()
            val args = Bundle().apply {
                putParcelable("origin", origin)
                putParcelable("optimized", optimized)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private fun onDenyClicked(v: View) {
        val bundle = Bundle()
        // The topics go under "city_id" so that the event carries them.
        bundle.putStringArrayList("city_id", BaseApplication.getInstance().topics as ArrayList<String>)
        AnalyticsManager.trackEvent("NewOrder", "optimize_route_dialog_deny", null, bundle)
        resultListener?.invoke(false)
        dismiss()
    }

    private fun onConfirmClicked(newOrder: NewOrderInfo, v: View) {
        dialogListener?.onItemAdded(newOrder)
        (viewModel.orderInfo as MutableLiveData<NewOrderInfo>).value = newOrder
        viewModel.clearOrderEvent()
        val bundle = Bundle()
        bundle.putStringArrayList("city_id", BaseApplication.getInstance().topics as ArrayList<String>)
        AnalyticsManager.trackEvent("NewOrder", "optimize_route_dialog_confirm", null, bundle)
        resultListener?.invoke(true)
        dismiss()
    }

    fun setResultListener(listener: ((Boolean) -> Unit)?) {
        this.resultListener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UserDialogUtils.DialogListener) {
            dialogListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRoInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity so that the order written on confirm is the one the host screens
        // observe.
        viewModel = ViewModelProvider(requireActivity())[OrderViewModel::class.java]

        val originalOrder = arguments?.getParcelable<NewOrderInfo>("origin")
        // Both arguments and each order's currentFee must be present; the !! operators throw
        // otherwise.
        val optimizedOrder = arguments?.getParcelable<NewOrderInfo>("optimized")!!

        val previousCost = originalOrder!!.currentFee!!.currency + NumberFormatter.formatSmart(originalOrder.currentFee!!.totalPrice)
        val optimizedCost = optimizedOrder.currentFee!!.currency + NumberFormatter.formatSmart(optimizedOrder.currentFee!!.totalPrice)
        val previousDistance = getString(R.string.distance_km, originalOrder.currentFee!!.distance)
        val optimizedDistance = getString(R.string.distance_km, optimizedOrder.currentFee!!.distance)
        // The saving is the original price minus the optimized price, shown in the original
        // order's currency; for example, 120 minus 95 is formatted as 25 after the currency.
        val savedPrice = originalOrder.currentFee!!.currency + NumberFormatter.formatSmart(originalOrder.currentFee!!.totalPrice - optimizedOrder.currentFee!!.totalPrice)
        // For example, distances of 12.5 and 10 give 2.5, formatted with distance_km.
        val savedDistance = getString(R.string.distance_km, originalOrder.currentFee!!.distance - optimizedOrder.currentFee!!.distance)

        // Previous values go to footerText and hintText; optimized values go to valueText and
        // subtitleText.
        binding.footerText.text = previousDistance
        binding.hintText.text = previousCost
        binding.valueText.text = optimizedDistance
        binding.subtitleText.text = optimizedCost
        binding.descriptionHtml.setHtmlText(getString(R.string.ro_save_fee, savedPrice))

        // titleText works as the deny button and labelText as the confirm button.
        binding.titleText.setOnClickListener { onDenyClicked(it) }
        binding.labelText.setOnClickListener { onConfirmClicked(optimizedOrder, it) }
    }
}
