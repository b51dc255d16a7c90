/*
 * Hosts the price alert pages in a bottom sheet that opens fully expanded, with the settings page
 * as the base child and the price history trend page stacked over it on request. The order info,
 * fare alert and change callback are kept in fields set by newInstance and handed to the child
 * fragments once the view exists. Children reach back through parentFragment to call
 * showPriceHistory, getOnDataChanged and dismiss. The close button dismisses the sheet when no
 * page is stacked, and otherwise pops back to the settings page and restores the close icon and
 * title.
 */
package app.pricealert

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding4.PriceAlertDialogBinding
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.usercore.api.request.FareAlertBody
import com.garrefen.userprebooking.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class PriceAlertDialog : BottomSheetDialogFragment(){

	private var binding: PriceAlertDialogBinding? = null
	private var orderInfo: NewOrderInfo? = null
	private var fareAlert: FareAlertBody? = null
	private var onDataChanged: (() -> Unit)? = null

	companion object {
		/**
		 * Fills the fields before the fragment is attached, because onViewCreated reads them to
		 * build the first child page.
		 */
		fun newInstance(
			orderInfo: NewOrderInfo?,
			fareAlert: FareAlertBody?,
			onDataChanged: (() -> Unit)?,
		): PriceAlertDialog {
			val fragment = PriceAlertDialog()
			fragment.setOrderInfo(orderInfo)
			fragment.setFareAlert(fareAlert)
			fragment.setOnDataChanged(onDataChanged)
			return fragment
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		binding = PriceAlertDialogBinding.inflate(inflater, container, false)
		return requireBinding.root
	}

	/**
	 * Valid only between onCreateView and onDestroyView; outside that window binding is null and
	 * this throws.
	 */
	private val requireBinding get() = binding!!

	override fun onDestroyView() {
		super.onDestroyView()
		// Drops the binding so the destroyed view hierarchy is no longer held by the fragment.
		binding = null
	}

	override fun onResume() {
		super.onResume()
		(dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		childFragmentManager.beginTransaction().apply {
			// Uses replace with no back stack entry, so this page is the base that onCloseClicked
			// measures the back stack count from.
			replace(R.id.containerLayout, PriceAlertFragment.newInstance(orderInfo, fareAlert), "PriceAlertSetting")
			commit()
		}
		requireBinding.closeButton.setOnClickListener { onCloseClicked(it) }
	}

	private fun onCloseClicked(view: View) {
		// Zero entries means only the settings page is showing; after showPriceHistory there is
		// one entry and the history page is on top.
		if (childFragmentManager.backStackEntryCount == 0) {
			dismiss()
		} else {
			childFragmentManager.popBackStack()
			requireBinding.closeButton.setImageResource(R.drawable.ic_dialog_close)
			requireBinding.titleText.text = getString(R.string.price_alert_tool_title)
		}
	}

	fun getOnDataChanged() = onDataChanged

	fun showPriceHistory() {
		requireBinding.closeButton.setImageResource(R.drawable.ic_arrow_back_grey)
		requireBinding.titleText.text = getString(R.string.history_price_trend)
		childFragmentManager.beginTransaction().apply {
			// The first two animations run when the history page enters, the last two when the
			// back stack is popped.
			setCustomAnimations(R.anim.slide_in_from_right, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_from_left)
			// Uses add rather than replace, so the settings page stays underneath and reappears
			// unchanged when the entry is popped.
			add(R.id.containerLayout, PriceHistoryTrendFragment.newInstance(orderInfo), "PriceHistoryTrend")
			addToBackStack("PriceHistoryTrend")
			commit()
		}
	}

	fun setFareAlert(fareAlert: FareAlertBody?) {
		this.fareAlert = fareAlert
	}

	fun setOrderInfo(orderInfo: NewOrderInfo?) {
		this.orderInfo = orderInfo
	}

	fun setOnDataChanged(onDataChanged: (() -> Unit)?) {
		this.onDataChanged = onDataChanged
	}
}
