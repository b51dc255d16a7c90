/*
 * Fills one order row with pickup and drop-off addresses, a count of extra stops, the service
 * icon, status, time, rental hours and a reimbursement button. A caller passes either a DraftOrder
 * or an Order to setData, which picks the matching binding overload. Each overload stores the
 * order so the click listeners set up in init can return it. The isShow flags are only read while
 * binding, so they must be set before setData for a row to reflect them.
 */
package com.garrefen.userwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.garrefen.library.model.Order
import com.garrefen.library.model.order.DraftOrder
import com.garrefen.userwidget.databinding.LayoutOrderItemBinding
import com.squareup.picasso.Picasso
import app.util.DateFormatUtils
import app.util.OrderHelper.getStatusColor
import app.util.OrderHelper.getStatusText
import app.util.hide
import app.util.show
import app.util2.isRideOrRental
import app.util2.resolveColor
import app.util2.setSafeClick

class OrderItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: LayoutOrderItemBinding? =
        LayoutOrderItemBinding.inflate(LayoutInflater.from(context), this, true)

    private var order: Order? = null
    var onOptionClick: ((Order) -> Unit)? = null
    var onReimbursementClick: ((Order) -> Unit)? = null

    var isShowStatus = true
    var isShowOption = true
    var isShowRentalInfo = true
    var isShowRentalDropOff = true

    init {
        binding?.imvOptions?.setSafeClick {
            order?.let { onOptionClick?.invoke(it) }
        }

        binding?.btnPayReimbursement?.setSafeClick {
            // If nothing has been bound yet, the click returns without calling the callback.
            onReimbursementClick?.invoke(order ?: return@setSafeClick)
        }
    }

    fun setData(data: Any) {
        // DraftOrder is checked first because a draft is also an Order (it is stored in the Order
        // field), so reversing the branches would send drafts to the Order overload. Any other
        // type leaves the row unchanged.
        when (data) {
            is DraftOrder -> {
                binding?.setData(data)
            }
            is Order -> {
                binding?.setData(data)
            }
        }
    }

    fun LayoutOrderItemBinding.setData(order: DraftOrder) {
        this@OrderItemView.order = order
        tvPickup.text = order.path?.firstOrNull()?.address?.trim()

        // A null path gives a null size, which takes the else branch and shows the drop-off row
        // with "---".
        if (order.path?.size == 1) {
            llDropOff.hide()
        } else {
            llDropOff.show()
            tvDropOff.text = order.path?.getOrNull(1)?.address?.trim() ?: "---"
        }
        // For drafts this field shows the "order for" text or the draft name, not a time.
        tvOrderTime.text = when {
            order.isCompletedCheckingDraft() -> context.getString(
                R.string.order_for, order.path?.getOrNull(1)?.name ?: ""
            )
            else -> order.draftName.orEmpty()
        }
        // A null or empty URL skips Picasso and falls through to the default icon.
        order.serviceIconUrl.takeIf { !it.isNullOrEmpty() }?.let { url ->
            Picasso.get().load(url).into(imvService)
        } ?: imvService.setImageResource(R.drawable.ic_aha_box_circle)
        val restDropOff = order.path?.size ?: 0
        // The first two path points are already shown as pickup and drop-off. For example, 4
        // points gives "2" more stops.
        if (restDropOff > 2) {
            tvMoreDropOff.text =
                context.resources.getString(R.string.more_route_stop, "${restDropOff - 2}")
            tvMoreDropOff.show()
        } else {
            tvMoreDropOff.hide()
        }
        tvStatus.hide()
        tvService.hide()
        // Drafts never show status or service text, but the options icon still follows
        // isShowOption.
        imvOptions.visibility = if (isShowOption) VISIBLE else GONE

        if (order.isRental) {
            showRentalDescriptionInfo(order)
        }
    }

    fun LayoutOrderItemBinding.setData(order: Order) {
        this@OrderItemView.order = order
        tvPickup.text = order.path?.firstOrNull()?.address?.trim()

        if (order.isRideOrRental()) {
            ivPickUp.setImageResource(R.drawable.ic_pick_up_ride)
        } else {
            ivPickUp.setImageResource(R.drawable.ic_pickup_circle)
        }

        tvService.text = order.serviceName
        order.serviceIconUrl.takeIf { !it.isNullOrEmpty() }?.let { url ->
            Picasso.get().load(url).into(imvService)
        } ?: imvService.setImageResource(R.drawable.ic_aha_box_circle)

        if (!isShowStatus) {
            tvStatus.hide()
        } else {
            tvStatus.show()
            val statusText = when {
                order.needReturn() || order.isNWReturning() -> context.getString(R.string.status_returning)
                order.isReturningDoc() -> context.getString(R.string.status_returning_doc)
                else -> getStatusText(
                    context, order.status, order.isRideOrRental()
                )
            }
            tvStatus.text = statusText

            // The status colour uses the same combined returning check as the text above, so the
            // colour matches the returning wording.
            val statusColor = getStatusColor(
                order.status, order.needReturn() || order.isReturningDoc() || order.isNWReturning()
            )
            tvStatus.setTextColor(context.resolveColor(statusColor))
        }
        // orderTime is in seconds and is multiplied by 1000 to give milliseconds for formatting.
        tvOrderTime.text = DateFormatUtils.formatDateCustom(order.orderTime.toLong().times(1000L), "dd/MM/yyyy | HH:mm")

        if (order.isRental) {
            // Turning off the rental drop-off hides both the drop-off row and the extra-stop
            // label.
            if (isShowRentalDropOff) {
                showOrderDropOffInfo(order)
            } else {
                llDropOff.hide()
                tvMoreDropOff.hide()
            }
            showRentalDescriptionInfo(order)
        } else {
            showOrderDropOffInfo(order)
        }

        // Only reimbursement status 1 shows the pay button. Any other value, or a null
        // reimbursement, hides it.
        lnReimbursement.visibility = if (order.reimbursement?.status == 1) VISIBLE else GONE
    }

    private fun LayoutOrderItemBinding.showOrderDropOffInfo(order: Order) = order.run {
        clDescription.hide()
        val restDropOff = path?.size ?: 0

        // A null path gives size 0, which also takes the else branch and sets empty drop-off text.
        when (restDropOff) {
            1 -> {
                llDropOff.hide()
            }
            else -> {
                llDropOff.show()
                tvDropOff.text = path?.getOrNull(1)?.address?.trim()
            }
        }

        if (restDropOff > 2) {
            tvMoreDropOff.text = context.resources.getString(R.string.more_route_stop, "${restDropOff - 2}")
            tvMoreDropOff.show()
        } else {
            tvMoreDropOff.hide()
        }
    }

    private fun LayoutOrderItemBinding.showRentalDescriptionInfo(order: Order): Unit = order.run {
        if (!isShowRentalInfo) {
            clDescription.hide()
            return
        }
        clDescription.show()
        // Null or zero hours hides the line. For example, 2.5f is truncated by toInt and shows
        // "2".
        if (hoursOfRental == null || hoursOfRental == 0f) {
            tvRentalInfo.hide()
        } else {
            tvRentalInfo.show()
            tvRentalInfo.text = context.getString(R.string.rental_time, hoursOfRental?.toInt()?.toString())
        }
    }
}
