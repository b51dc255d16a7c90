/*
 * Builds the settings page from the order info and fare alert handed in by PriceAlertDialog, then
 * sends create or cancel requests through FareAlertViewModel. When a fare alert is present, its
 * route replaces the order's stops and its service is selected from the order's service list. Each
 * request's LiveData is observed with one of the view-model's own result observers. Results on
 * codeVerification and alertMessage either close the parent sheet and run its change callback on
 * success, or show a toast. Loading state switches the base class's loading indicator on and off.
 */
package app.pricealert

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding4.PriceAlertSettingBinding
import app.booking.viewmodel.FareAlertViewModel
import app.client.util.AppPreferences
import app.util.ErrorMessages
import app.util.NumberFormatter
import app.util.ToastHelper
import app.util.ViewUtils
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.usercore.api.request.FareAlertBody
import com.garrefen.userprebooking.R
import com.garrefen.userprebooking.create.RouteStopAdapter
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * Settings page of the price alert sheet. With a watched fare alert it shows that alert's route and
 * offers to turn it off, otherwise it shows the order being booked and offers to set an alert.
 */
class PriceAlertFragment : PriceAlertFragmentBase(){

	private var binding: PriceAlertSettingBinding? = null
	private var orderInfo: NewOrderInfo? = null
	private var fareAlert: FareAlertBody? = null
	/**
	 * ViewModelProvider(this) scopes the view-model to this fragment, so it outlives view
	 * recreation and is created in onCreate.
	 */
	private lateinit var priceAlertViewModel: FareAlertViewModel

	companion object {
		fun newInstance(
			orderInfo: NewOrderInfo?,
			fareAlert: FareAlertBody?,
		): PriceAlertFragment {
			val fragment = PriceAlertFragment()
			fragment.setOrderInfo(orderInfo)
			fragment.setFareAlert(fareAlert)
			return fragment
		}
	}


	fun setFareAlert(fareAlert: FareAlertBody?) {
		this.fareAlert = fareAlert
	}

	fun setOrderInfo(orderInfo: NewOrderInfo?) {
		this.orderInfo = orderInfo
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		priceAlertViewModel = ViewModelProvider(this)[FareAlertViewModel::class.java]
		// These observers use the fragment itself as lifecycle owner, because they are registered
		// in onCreate before any view exists.
		priceAlertViewModel.loading.observe(this) {
			if (it) {
				showLoading()
			} else {
				hideLoading()
			}
		}
		priceAlertViewModel.codeVerification.observe(this) {
			// Only a non-null result whose success is exactly true counts; a null result or a
			// false or null success shows the result's message, or a generic string when that is
			// null.
			if (it != null && it.success == true) {
				(parentFragment as? PriceAlertDialog)?.apply {
					dismiss()
					// Runs after dismiss on the dialog captured by apply; nothing happens when the
					// parent is not a PriceAlertDialog.
					getOnDataChanged()?.invoke()
				}
			} else {
				ToastHelper.showToast(requireContext(), it?.message ?: getString(R.string.something_went_wrong))
			}
		}
		priceAlertViewModel.alertMessage.observe(this) {
			// Same success and toast handling as codeVerification, applied to alertMessage.
			if (it != null && it.success == true) {
				(parentFragment as? PriceAlertDialog)?.apply {
					dismiss()
					getOnDataChanged()?.invoke()
				}
			} else {
				ToastHelper.showToast(requireContext(), it?.message ?: getString(R.string.something_went_wrong))
			}
		}
		priceAlertViewModel.error.observe(this) {
			ErrorMessages.showError(requireContext(), it, R.string.something_went_wrong)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		binding = PriceAlertSettingBinding.inflate(inflater, container, false)
		return requireBinding.root
	}

	private val requireBinding get() = binding!!

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		fareAlert?.let { fareAlertBody ->
			var position = orderInfo?.services?.find { it.id == fareAlertBody.service }?.let {
				orderInfo?.services?.indexOf(it)
			} ?: 0
			val routeStops = fareAlertBody.toRouteStops()
			// Replaces the incoming order with one built from the alert: same services and user
			// type, the alert's stops, the default payment, and the matched service selected.
			// Everything below reads this new object.
			orderInfo = NewOrderInfo(
				selectedService = position,
				services = orderInfo?.services,
				routeStops = routeStops,
				payment = AppPreferences.getDefaultPayment(),
				userType = orderInfo?.userType,
			)
			// A watched alert can be turned off; a new one is set (remind) after a look at the price history.
			ViewUtils.hide(requireBinding.btnRemind)
			ViewUtils.hide(requireBinding.btnHistory)
			ViewUtils.show(requireBinding.btnTurnOffReminder)
		} ?: run {
			ViewUtils.show(requireBinding.btnRemind)
			ViewUtils.show(requireBinding.btnHistory)
			ViewUtils.hide(requireBinding.btnTurnOffReminder)
		}
		orderInfo?.apply {
			currentService?.let {
				requireBinding.tvService.text = it.nameBaseOnLocale
				// Loads the service icon at the icon size and sets it as the left drawable of the
				// service name; a failed load leaves the text without an icon.
				Picasso.get().load(it.iconUrl).resizeDimen(R.dimen.icon_service_size, R.dimen.icon_service_size).centerCrop().into(object: Target {
					override fun onBitmapLoaded(bitmap: Bitmap?, loadedFrom: Picasso.LoadedFrom?) {
						if (bitmap != null)
							// context is null once the fragment is detached, so a bitmap that
							// arrives after that is ignored.
							context?.let { ctx ->
								requireBinding.tvService.setCompoundDrawablesWithIntrinsicBounds(
									BitmapDrawable(ctx.resources, bitmap), null, null, null
								)
							}
					}

					override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}

					override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
				})
			}
			requireBinding.rcvPaths.layoutManager = LinearLayoutManager(requireContext())
			fareAlert?.let {
				// A missing alert distance is shown as 0.0, formatted with 2 as the fixed digit
				// count.
				requireBinding.tvRoute.text = resources.getString(R.string.route_with_distance, NumberFormatter.instance.formatFixed(it.distance ?: 0.0, 2))
			} ?: run {
				requireBinding.tvRoute.text = resources.getString(R.string.route_with_distance, NumberFormatter.instance.formatFixed(this.currentFee?.distance ?: 0.0, 2))
			}
			// The adapter receives the whole order, which is the rebuilt one when an alert was
			// given.
			requireBinding.rcvPaths.adapter = RouteStopAdapter(requireContext(), this)
		}
		requireBinding.btnRemind.setOnClickListener {
			onEstimateClicked(it)
		}
		requireBinding.btnHistory.setOnClickListener {
			// Opens the price history page in the parent sheet, which also switches the sheet's
			// icon and title.
			onBackClicked(it)
		}
		requireBinding.btnTurnOffReminder.setOnClickListener {
			onSetAlertClicked(it)
		}
	}
	private fun onBackClicked(view: View) {
		(parentFragment as? PriceAlertDialog)?.apply {
			showPriceHistory()
		}
	}
	private fun onSetAlertClicked(view: View) {
		// The alert code may be null; observing through viewLifecycleOwner removes the observer
		// when the view is destroyed.
		priceAlertViewModel.cancelFareAlert(fareAlert?.code).observe(viewLifecycleOwner, priceAlertViewModel.alertMessageResultObs)
	}
	private fun onEstimateClicked(view: View) {
		// Nothing is sent when orderInfo is null.
		orderInfo?.apply {
			// A missing service id is sent as an empty string and a missing fee distance as 0.0,
			// along with the order's stops and the flag true.
			priceAlertViewModel.createFareAlert(
				currentService?.id ?: "",
				currentFee?.distance ?: 0.0,
				this.routeStops,
				true
			).observe(viewLifecycleOwner, priceAlertViewModel.codeVerificationResultObs)
		}
	}
}
