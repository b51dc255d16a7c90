/*
 * Binds either a draft order or a placed order into one list row. The Any overload picks the typed
 * overload. The draft path shows the options button and hides the status and service labels. The
 * order path does the reverse and adds the formatted order time and a colored status. The bound
 * order is kept so the options button can pass it to onOptionClick.
 */
package com.garrefen.user.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.garrefen.library.model.Order
import com.garrefen.library.model.order.DraftOrder
import com.garrefen.user.R
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.widget_order_item.view.*
import w7.DateUtils
import w7.StatusUtils
import w7.hide
import w7.show

class OrderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var onOptionClick: ((Order) -> Unit)? = null
    private var order: Order? = null
    /**
     * Read only inside setData(Order), so it must be set before that call to take effect.
     */
    var isShowStatus: Boolean = true

    init {
        inflate(context, R.layout.widget_order_item, this)

        imvOptions.setOnClickListener {
            order?.let {
                onOptionClick?.invoke(it)
            }
        }
    }

    fun setData(data: Any) {
        // DraftOrder is checked first because it is assigned to an Order field and so is an Order
        // subtype; the Order branch would otherwise catch drafts too.
        if(data is DraftOrder){
            setData(data)
        } else if(data is Order){
            setData(data)
        }
    }

    fun setData(order: DraftOrder) {
        this.order = order
        // The first path stop must exist; a missing drop-off shows "---".
        tvPickup.text = order.path[0].address.trim()
        tvDropOff.text = order.path.getOrNull(1)?.address?.trim() ?: "---"
        if (order.isCompletedCheckingDraft) {
            tvOrderTime.text = context.getString(R.string.txt_draft_completed_order_check_draff_confirm, order.path.getOrNull(1)?.name ?: "")
        } else {
            tvOrderTime.text = order.draftName ?: ""
        }
        if (!order.serviceIconUrl.isNullOrEmpty()) {
            try {
                Picasso.get().load(order.serviceIconUrl).into(imvService)
            } catch (e: Exception) {
                e.printStackTrace()
                imvService.setImageResource(R.drawable.ic_tomoto)
            }
        } else {
            imvService.setImageResource(R.drawable.ic_tomoto)
        }

        if (order.path.size > 2) {
            // For example, a path of five stops shows the count 3, since pickup and the first
            // drop-off are shown already.
            tvMoreDropOff.text = context.resources.getString(R.string.txt_plus_more, (order.path.size - 2).toString())
            tvMoreDropOff.show()
        } else {
            tvMoreDropOff.hide()
        }

        tvStatus.hide()
        tvService.hide()
        imvOptions.show()
    }

    fun setData(order: Order) {
        this.order = order
        tvPickup.text = order.path[0].address.trim()
        // Unlike the draft overload, this one reads a second stop directly and needs at least two
        // path entries.
        tvDropOff.text = order.path[1].address.trim()
        tvService.text = order.serviceName
        tvService.show()
        imvOptions.hide()
        if (!order.serviceIconUrl.isNullOrEmpty()) {
            try {
                Picasso.get().load(order.serviceIconUrl).into(imvService)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Resource 0 clears the icon instead of showing the draft fallback.
            imvService.setImageResource(0)
        }

        tvStatus.text = if(order.needReturn()) context.getString(R.string.need_return) else StatusUtils.getStatusText(context, order.status)
        tvStatus.setTextColor(context.resources.getColor(StatusUtils.getStatusColor(order.status, order.needReturn())))

        if (order.path.size > 2) {
            tvMoreDropOff.text = context.resources.getString(R.string.txt_plus_more, (order.path.size - 2).toString())
            tvMoreDropOff.show()
        } else {
            tvMoreDropOff.hide()
        }

        // orderTime is taken as seconds and scaled to milliseconds for the date formatter.
        tvOrderTime.text = DateUtils.format(order.orderTime.toLong() * 1000, "dd/MM/yyyy | HH:mm")
        if (isShowStatus)
            tvStatus.show()
        else
            tvStatus.hide()
    }
}
