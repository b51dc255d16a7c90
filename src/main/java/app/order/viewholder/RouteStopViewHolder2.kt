/*
 * Binds a RouteStopInfo item to one stop row: the address split into two lines, name and phone, a
 * cash-on-delivery amount, an icon and dividers chosen by position, and labels from the request
 * and the inspection policies. The row ignores listeners, and each branch sets every view's
 * visibility, so a recycled holder keeps nothing from an earlier stop.
 */
package app.order.viewholder

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding2.StopPointIndicatorRideNwBinding
import app.order.extract.OrderExtractor
import app.order.extract.RouteStopInfo
import app.util.NumberFormatter
import app.util.TextHelper
import app.util.ViewUtils
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener

class RouteStopViewHolder2(
	private val binding: StopPointIndicatorRideNwBinding
) : RecyclerView.ViewHolder(binding.root), BaseViewHolder {

	override fun addOrderActionListener(listener: OrderActionListener)
	{
		// do nothing
	}

	@SuppressLint("SetTextI18n")
	override fun setData(part: OrderExtractor)
	{
		if (part !is RouteStopInfo) {
			return
		}

		val stopInfo = part
		val stop = stopInfo.routeStop
		// Splitting "A,B,C" gives "A" as the address line and "B, C" as the secondary line.
		val addressLines = stop.address?.split(",")

		// Address lines appear only when textExclusive is non-empty, even though their text comes
		// from address.
		if (!stop.textExclusive.isNullOrEmpty()) {
			if (addressLines?.isNotEmpty() == true) {
				TextHelper.setTextSafely(binding.addressLabel, addressLines[0].trim())
			} else {
				TextHelper.setTextSafely(binding.addressLabel, stop.address)
			}

			if (addressLines != null && addressLines.size > 1) {
				TextHelper.setTextSafely(binding.secondaryLabel,
					addressLines.subList(1, addressLines.size).joinToString(", ")
						.trim())
				ViewUtils.show(binding.secondaryLabel)
			} else {
				ViewUtils.hide(binding.secondaryLabel)
			}

			ViewUtils.show(binding.addressLabel)
		} else {
			ViewUtils.hide(binding.secondaryLabel)
			ViewUtils.hide(binding.addressLabel)
		}

		// Stops that have a store never show a name or phone.
		val senderText = if (!stopInfo.hasStore()
			&& !stop.name.isNullOrEmpty()
			&& stop.name!!.length != 0
		) {
			stop.name
		} else {
			null
		}
		val phoneText = if (!stopInfo.hasStore()
			&& !stop.mobile.isNullOrEmpty()
			&& stop.mobile!!.length != 0
		) {
			stop.mobile
		} else {
			null
		}

		// Name and phone row
		binding.primaryLabel.isVisible = true
		// When both are present they go through the two-argument string, a single one is shown as
		// it is, and when neither is present the row is hidden.
		if (senderText != null && phoneText != null) {
			binding.primaryLabel.text = itemView.context
				.getString(R.string.text_symbol_text_2, senderText, phoneText)
		} else if (senderText != null) {
			binding.primaryLabel.text = senderText
		} else if (phoneText != null) {
			binding.primaryLabel.text = phoneText
		} else {
			binding.primaryLabel.isVisible = false
		}

		// Show COD
		if (!stopInfo.hasStore() && stop.cod > 0) {
			val symbol = stopInfo.currency + NumberFormatter.formatRounded(stop.cod)
			binding.title.text = binding.title.context.getString(R.string.route_stop_cod_with_value, symbol)
			binding.title.isVisible = true
		} else {
			binding.title.isVisible = false
		}

		// Position 0 is the pickup stop: a ride or home icon, and no indicator or top divider.
		if (stopInfo.position == 0) {
			if (stopInfo.rideOrRental) {
				binding.leadIcon.setImageResource(R.drawable.ic_pick_up_ride)
			} else {
				binding.leadIcon.setImageResource(R.drawable.ic_pick_up_home)
			}
			ViewUtils.hide(binding.indicator)
			ViewUtils.hide(binding.topDivider)
			ViewUtils.show(binding.bottomDivider)
		} else {
			ViewUtils.show(binding.indicator)
			// The bottom divider is hidden on the last stop, and on position 1 when the item is
			// selectable.
			if (stopInfo.isLast || (stopInfo.isSelectable && stopInfo.position == 1)) {
				ViewUtils.hide(binding.bottomDivider)
				ViewUtils.show(binding.topDivider)
			}
			// last item hide bottom divider
			else {
				ViewUtils.show(binding.bottomDivider)
				ViewUtils.show(binding.topDivider)
			}
			binding.leadIcon.setImageResource(R.drawable.ic_drop_off_light_orange)
		}

		// Without a request the counter is hidden, but its text still falls back to the d2d
		// string.
		binding.counterLabel.isVisible = stopInfo.request?.isActive == true
		binding.counterLabel.text = stopInfo.request?.displayName ?:
				itemView.context.getString(R.string.d2d)

		// A null policy list counts as empty, so both policy labels are hidden.
		binding.detailLabel.isVisible = (stop.inspectionPolicies ?: emptyList())
			.contains("ALLOW_TO_INSPECT_GOODS")
		binding.noteLabel.isVisible = (stop.inspectionPolicies ?: emptyList())
			.contains("ALLOW_TO_TRY_GOODS")
	}
}
