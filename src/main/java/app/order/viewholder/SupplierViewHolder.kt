/*
 * Binds the driver card of an order: avatar, name, plate, rating, badge counts, and which detail,
 * chat and connect areas appear. setData returns early unless the part is OrderStatusInfo, then
 * runs one helper per area. The helpers touch separate views, so their order does not change the
 * result. Taps on name, phone and chat history go to the listener with the tapped view's id.
 */
package app.order.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding2.DriverInfoBinding
import app.order.extract.OrderExtractor
import app.order.extract.OrderStatusInfo
import app.util.NumberFormatter
import app.util.StringFormatter
import app.util.hide
import app.util.show
import app.util2.setTextOrHide
import com.garrefen.library.model.supplier.Supplier
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener
import com.bumptech.glide.Glide

class SupplierViewHolder(private val binding: DriverInfoBinding) :
    RecyclerView.ViewHolder(binding.root), BaseViewHolder {

    private var actionListener: OrderActionListener? = null

    /**
     * Name sends action 5, while phone and chat history both send 51, and the view id passed with
     * each is what tells those two apart.
     */
    init {
        binding.nameText.setOnClickListener { onFirstButtonClick(this, it) }
        binding.phoneText.setOnClickListener { onSecondButtonClick(this, it) }
        binding.layoutChatHistory.setOnClickListener { onThirdButtonClick(this, it) }
    }

    private fun onFirstButtonClick(holder: SupplierViewHolder, view: View) {
        holder.actionListener?.onReceiveAction(5, view.id)
    }

    private fun onSecondButtonClick(holder: SupplierViewHolder, view: View) {
        holder.actionListener?.onReceiveAction(51, view.id)
    }

    private fun onThirdButtonClick(holder: SupplierViewHolder, view: View) {
        holder.actionListener?.onReceiveAction(51, view.id)
    }

    private fun loadDriverAvatar(binding: DriverInfoBinding, part: OrderStatusInfo) {
        // A null or empty URL shows the account icon directly; a URL shows that icon while Glide
        // loads.
        part.driverAvatar?.takeIf { it.isNotEmpty() }?.let {
            Glide.with(binding.avatarImage)
                .load(it)
                .placeholder(R.drawable.ic_icon_account)
                .into(binding.avatarImage)
        } ?: binding.avatarImage.setImageResource(R.drawable.ic_icon_account)
    }

    private fun bindConnectInfoVisibility(binding: DriverInfoBinding, part: OrderStatusInfo) {
        // The connect area shows only when the subtitle equals the completing sub-status and the
        // status string is exactly "ACCEPTED".
        if (part.subtitle == Supplier.ACCOUNT_SUB_STATUS_COMPLETING &&
            part.status == "ACCEPTED"
        ) {
            binding.layoutConnectOrderInfo.visibility = View.VISIBLE
        } else {
            binding.layoutConnectOrderInfo.visibility = View.GONE
        }
    }

    private fun bindVehicleInfo(binding: DriverInfoBinding, part: OrderStatusInfo) {
        binding.labelTwo.text = StringFormatter.capitalizeName(part.driverName ?: "")
        binding.tvVehiclePlate.setTextOrHide(part.driverPlateNumber)
        // Details are shown first and then hidden only for a finished part that is not visible, so
        // rebinding a reused row restores them.
        binding.detailsLayout.show()
        // A part that is not visible shows chat history in place of the info area. A visible part
        // shows the info area, with its chat entry and divider shown only for non-rental orders.
        if (part.isVisible.not()) {
            if (part.finished) {
                binding.detailsLayout.hide()
            }
            binding.layoutChatHistory.isVisible = part.notRental
            binding.infoLayout.hide()
        } else {
            binding.layoutChatHistory.hide()
            binding.infoLayout.show()
            binding.lnChat.isVisible = part.notRental
            binding.divider1.isVisible = part.notRental
        }
        binding.vaccinatedLayout.isVisible = part.prIndicator
    }

    private fun bindBadges(binding: DriverInfoBinding, part: OrderStatusInfo) {
        // Both badge labels show the same count, and only for non-rental orders with a count above
        // zero.
        if (part.notRental && part.badgeCount > 0) {
            binding.labelFour.show()
            binding.labelFive.show()
            binding.labelFour.text = part.badgeCount.toString()
            binding.labelFive.text = part.badgeCount.toString()
        } else {
            binding.labelFour.hide()
            binding.labelFive.hide()
        }
    }

    private fun bindRating(binding: DriverInfoBinding, part: OrderStatusInfo) {
        // A rating of zero or less shows "5".
        if (part.driverRatingNumber > 0) {
            binding.ratingText.text = NumberFormatter.instance.formatOneDecimal(part.driverRatingNumber)
        } else {
            binding.ratingText.text = "5"
        }
    }

    override fun addOrderActionListener(listener: OrderActionListener) {
        actionListener = listener
    }

    override fun setData(part: OrderExtractor) {
        if (part !is OrderStatusInfo) return
        loadDriverAvatar(binding, part)
        bindVehicleInfo(binding, part)
        bindRating(binding, part)
        bindBadges(binding, part)
        bindConnectInfoVisibility(binding, part)
    }
}
