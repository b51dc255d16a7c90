package app.order.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemDriverInfoBinding
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener
import com.squareup.picasso.Picasso
import app.order.extract.OrderPart
import app.order.extract2.DriverInfoPart
import app.util.DateFormatter
import app.util.NumberFormatter
import app.util.TextFormatter
import app.util.ViewUtils

/**
 * One row per driver of an order. The row with index 0 also carries the section title and driver
 * count.
 */
class DriverInfoViewHolder(private val binding: ItemDriverInfoBinding) : RecyclerView.ViewHolder(binding.root), BaseViewHolder {

    private var actionListener: OrderActionListener? = null

    override fun addOrderActionListener(listener: OrderActionListener) {
        actionListener = listener
    }

    override fun setData(part: OrderPart) {
        if (part !is DriverInfoPart) return
        bindPart(part, binding)
    }

    private fun bindPart(part: DriverInfoPart, b: ItemDriverInfoBinding) {
        // The contact group and the rating label are mutually exclusive.
        b.groupDriverContact.visibility = if (!part.showRating) View.VISIBLE else View.GONE
        b.tvDriverRating.visibility = if (part.showRating) View.VISIBLE else View.GONE
        b.groupTitle.visibility = if (part.index == 0) View.VISIBLE else View.GONE
        // Shown while no driver has been assigned yet.
        b.groupFinding.visibility = if (part.driverCount == 0 && part.status == "ASSIGNING") View.VISIBLE else View.GONE
        // Details are hidden when there is no driver or the part asks for it. The divider only
        // shows under the last row (index + 1 == driverCount), and only while its details are
        // visible.
        b.clDriverInfo.visibility = if (part.driverCount == 0 || part.isDriverInfoHidden) View.GONE else View.VISIBLE
        b.dividerBottom.visibility = if (
            (part.index + 1) == part.driverCount && b.clDriverInfo.visibility == View.VISIBLE
        ) View.VISIBLE else View.GONE

        if (part.index == 0) {
            // Only the first row shows assigned against requested driver counts.
            b.tvTitleCount.text = String.format("(%s/%s", part.driverCount ?: 0, part.requestedDriverCount)
        }

        if (b.clDriverInfo.visibility == View.VISIBLE) {
            bindTimeInfo(b, part)
            loadDriverAvatar(part, b.imvDriver)
            bindRating(part, b.driverRateTxt)
            // Contact stays available until check-out, and a null checkOutTime counts as 0. Order
            // matters: setRatingVisible hides contact again when the rating is shown, and
            // bindTripCount then re-shows the trip count if it is positive.
            setContactVisible(b, (part.checkOutTime?.toLong() ?: 0L) == 0L)
            setRatingVisible(b, part.showRating)
            bindTripCount(b, part)
            bindAmount(b, part)

            b.btnContactDriver.setOnClickListener { view -> onContactDriverClick(this, part, view) }
            b.btnCallDriver.setOnClickListener { view -> onCallDriverClick(this, part, view) }
            b.tvDriverRating.setOnClickListener { view -> onRatingClick(this, part, view) }
            b.clDriverInfo.setOnClickListener { view -> onInfoClick(this, part, view) }
        }
    }

    /**
     * Check-out takes precedence over check-in. Times are seconds and are multiplied by 1000 to
     * get milliseconds. Each !! only runs inside a branch that already proved the value non-null
     * and positive.
     */
    private fun bindTimeInfo(b: ItemDriverInfoBinding, part: DriverInfoPart) {
        b.tvDriverName.text = TextFormatter.formatName(part.driverName ?: "")
        b.tvDriverSubtitle.text = part.driverSubtitle ?: ""

        if (part.driverSubtitle.isNullOrEmpty()) {
            ViewUtils.hide(b.tvDriverSubtitle)
        }

        when {
            (part.checkOutTime ?: 0L) > 0 -> {
                ViewUtils.show(b.tvCheckTime)
                b.tvCheckTime.text = binding.root.context?.getString(
                    R.string.check_out_time,
                    DateFormatter.formatDateTime(part.checkOutTime!! * 1000)
                )
            }
            (part.checkInTime ?: 0L) > 0 -> {
                ViewUtils.show(b.tvCheckTime)
                b.tvCheckTime.text = binding.root.context?.getString(
                    R.string.check_in_time,
                    DateFormatter.formatDateTime(part.checkInTime!! * 1000)
                )
            }
            else -> ViewUtils.hide(b.tvCheckTime)
        }
    }

    private fun bindTripCount(b: ItemDriverInfoBinding, part: DriverInfoPart) {
        if (part.tripCount > 0) {
            ViewUtils.show(b.tvTripCount)
            b.tvTripCount.text = part.tripCount.toString()
        } else {
            ViewUtils.hide(b.tvTripCount)
        }
    }

    private fun bindAmount(b: ItemDriverInfoBinding, part: DriverInfoPart) {
        // A null amount hides the group, but the text is still set using 0.0.
        b.groupAmount.visibility = if (part.amount != null) View.VISIBLE else View.GONE
        b.tvAmount.text = String.format("%s%s", part.currency, NumberFormatter.formatMoney(part.amount ?: 0.0))
    }

    private fun bindRating(part: DriverInfoPart, view: TextView) {
        // A rating of zero or below displays as "5".
        view.text = if (part.rating > 0.0) NumberFormatter.formatRating(part.rating) else "5"
    }

    private fun loadDriverAvatar(part: DriverInfoPart, imageView: ImageView) {
        // A null or empty URL shows the default account icon directly. The same icon is also
        // passed to n() on the load request.
        part.avatarUrl?.takeIf { it.isNotEmpty() }?.let { url ->
            Picasso.get()
                .load(url)
                .placeholder(R.drawable.ic_icon_account)
                .into(imageView)
        } ?: imageView.setImageResource(R.drawable.ic_icon_account)
    }

    private fun setRatingVisible(b: ItemDriverInfoBinding, isShow: Boolean) {
        b.tvDriverRating.visibility = if (isShow) View.VISIBLE else View.GONE
        // Showing the rating always hides the contact buttons and the trip count.
        if (isShow) setContactVisible(b, false)
    }

    private fun setContactVisible(b: ItemDriverInfoBinding, isShow: Boolean) {
        if (!isShow) {
            ViewUtils.hide(b.groupDriverContact)
            ViewUtils.hide(b.tvTripCount)
        } else {
            ViewUtils.show(b.groupDriverContact)
        }
    }

    companion object {

        /**
         * Each handler passes a fixed action code with contact info or the row index. Nothing
         * happens until a listener is attached.
         */
        private fun onContactDriverClick(holder: DriverInfoViewHolder, part: DriverInfoPart, view: View) {
            holder.actionListener?.onReceiveAction(5, part.contactInfo)
        }

        private fun onCallDriverClick(holder: DriverInfoViewHolder, part: DriverInfoPart, view: View) {
            holder.actionListener?.onReceiveAction(51, part.contactInfo)
        }

        private fun onRatingClick(holder: DriverInfoViewHolder, part: DriverInfoPart, view: View) {
            holder.actionListener?.onReceiveAction(10, part.index)
        }

        private fun onInfoClick(holder: DriverInfoViewHolder, part: DriverInfoPart, view: View) {
            holder.actionListener?.onReceiveAction(34, part.index)
        }
    }
}
