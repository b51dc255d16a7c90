/*
 * Binds one driver slot of an order. The part carries the slot's driverIndex and the counts of
 * found and needed drivers: the first slot also shows the title with a found/needed count and the
 * searching state, and the last found slot shows a bottom divider. bindPart sets section
 * visibility first and fills the driver card only when the card is visible. Helpers then fill the
 * name, plate, check time, avatar, rating, trip count and amount, and choose between the contact
 * and rating controls. Card clicks send action codes carrying the supplier id or driver index to
 * the registered listener.
 */
package app.order.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.DriverFindingBinding
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener
import com.squareup.picasso.Picasso
import app.order.extract.OrderExtractor
import app.order.extract2.DriverInfoExtractor
import app.util.DateFormatUtils
import app.util.NumberFormatter
import app.util.StringFormatter
import app.util.ViewUtils

class DriverInfoViewHolder(private val binding: DriverFindingBinding) : RecyclerView.ViewHolder(binding.root), BaseViewHolder {

    private var actionListener: OrderActionListener? = null

    override fun addOrderActionListener(listener: OrderActionListener) {
        actionListener = listener
    }

    override fun setData(part: OrderExtractor) {
        if (part !is DriverInfoExtractor) return
        bindPart(part, binding)
    }

    private fun bindPart(part: DriverInfoExtractor, b: DriverFindingBinding) {
        // The contact group and rating label start as opposites based on ratingAllowed;
        // setContactVisible and setRatingVisible refine both later.
        b.groupDriverContact.visibility = if (!part.ratingAllowed) View.VISIBLE else View.GONE
        b.tvDriverRating.visibility = if (part.ratingAllowed) View.VISIBLE else View.GONE
        b.groupTitle.visibility = if (part.driverIndex == 0) View.VISIBLE else View.GONE
        // Shown while no driver has been assigned yet.
        b.groupFinding.visibility = if (part.foundDriverCount == 0 && part.status == "ASSIGNING") View.VISIBLE else View.GONE
        // The card is hidden while no driver has been found, or when ratingShown is true.
        b.clDriverInfo.visibility = if (part.foundDriverCount == 0 || part.ratingShown) View.GONE else View.VISIBLE
        // For example, with foundDriverCount 3 only driverIndex 2 can get the divider, and only if
        // its card is visible.
        b.dividerBottom.visibility = if (
            (part.driverIndex + 1) == part.foundDriverCount && b.clDriverInfo.visibility == View.VISIBLE
        ) View.VISIBLE else View.GONE

        if (part.driverIndex == 0) {
            // For example, one found driver of two needed gives "(1/2)".
            b.tvTitleCount.text = String.format("(%s/%s)", part.foundDriverCount ?: 0, part.needDriverCount)
        }

        // This reads the visibility set just above, so content and listeners are bound only for
        // shown cards; a hidden card keeps the data and listeners from its previous bind.
        if (b.clDriverInfo.visibility == View.VISIBLE) {
            bindTimeInfo(b, part)
            loadDriverAvatar(part, b.imvDriver)
            bindRating(part, b.driverRateTxt)
            // Contact shows only when checkOutTime is null or 0. setRatingVisible, called next,
            // hides it again whenever ratingAllowed is true, so these calls must stay in this
            // order.
            setContactVisible(b, (part.checkOutTime?.toLong() ?: 0L) == 0L)
            setRatingVisible(b, part.ratingAllowed)
            bindTripCount(b, part)
            bindAmount(b, part)

            // Listeners are replaced on each bind so they capture the current part, and each click
            // reports this slot's supplierId or driverIndex.
            b.btnContactDriver.setOnClickListener { view -> onContactDriverClick(this, part, view) }
            b.btnCallDriver.setOnClickListener { view -> onCallDriverClick(this, part, view) }
            b.tvDriverRating.setOnClickListener { view -> onRatingClick(this, part, view) }
            b.clDriverInfo.setOnClickListener { view -> onInfoClick(this, part, view) }
        }
    }

    private fun bindTimeInfo(b: DriverFindingBinding, part: DriverInfoExtractor) {
        // A null name becomes an empty string before capitalizing, and a null plate both clears
        // and hides the subtitle.
        b.tvDriverName.text = StringFormatter.capitalizeName(part.driverName ?: "")
        b.tvDriverSubtitle.text = part.plateNumber ?: ""

        if (part.plateNumber.isNullOrEmpty()) {
            ViewUtils.hide(b.tvDriverSubtitle)
        } else {
            ViewUtils.show(b.tvDriverSubtitle)
        }

        when {
            (part.checkOutTime ?: 0L) > 0 -> {
                // Check-out time takes precedence over check-in time. Both are multiplied by 1000
                // before formatting, so seconds are passed on as milliseconds.
                ViewUtils.show(b.tvCheckTime)
                b.tvCheckTime.text = binding.root.context?.getString(
                    R.string.check_out_time,
                    DateFormatUtils.formatDateTime(part.checkOutTime!! * 1000)
                )
            }
            (part.checkInTime ?: 0L) > 0 -> {
                ViewUtils.show(b.tvCheckTime)
                b.tvCheckTime.text = binding.root.context?.getString(
                    R.string.check_in_time,
                    DateFormatUtils.formatDateTime(part.checkInTime!! * 1000)
                )
            }
            else -> ViewUtils.hide(b.tvCheckTime)
        }
    }

    private fun bindTripCount(b: DriverFindingBinding, part: DriverInfoExtractor) {
        // Zero or negative counts hide the label. setContactVisible may already have hidden it,
        // but this runs after it in bindPart, so the final trip-count visibility is decided here.
        if (part.pendingDriverCount > 0) {
            ViewUtils.show(b.tvTripCount)
            b.tvTripCount.text = part.pendingDriverCount.toString()
        } else {
            ViewUtils.hide(b.tvTripCount)
        }
    }

    private fun bindAmount(b: DriverFindingBinding, part: DriverInfoExtractor) {
        // The row shows only when totalPay is present; the text is still set even when it is null,
        // using 0.0.
        b.groupAmount.visibility = if (part.totalPay != null) View.VISIBLE else View.GONE
        b.tvAmount.text = String.format("%s%s", part.currency, NumberFormatter.formatGrouped(part.totalPay ?: 0.0))
    }

    private fun bindRating(part: DriverInfoExtractor, view: TextView) {
        // A rating of zero or below shows "5" instead of a formatted value.
        view.text = if (part.rating > 0.0) NumberFormatter.formatOneDecimal(part.rating) else "5"
    }

    private fun loadDriverAvatar(part: DriverInfoExtractor, imageView: ImageView) {
        // A null or empty URL falls back to the account icon; otherwise Picasso shows that icon as
        // a placeholder while the image loads.
        part.supplierAvatar?.takeIf { it.isNotEmpty() }?.let { url ->
            Picasso.get()
                .load(url)
                .placeholder(R.drawable.ic_icon_account)
                .into(imageView)
        } ?: imageView.setImageResource(R.drawable.ic_icon_account)
    }

    private fun setRatingVisible(b: DriverFindingBinding, isShow: Boolean) {
        b.tvDriverRating.visibility = if (isShow) View.VISIBLE else View.GONE
        // Rating and contact are exclusive, so showing the rating also hides the contact group and
        // the trip count.
        if (isShow) setContactVisible(b, false)
    }

    private fun setContactVisible(b: DriverFindingBinding, isShow: Boolean) {
        if (!isShow) {
            ViewUtils.hide(b.groupDriverContact)
            ViewUtils.hide(b.tvTripCount)
        } else {
            ViewUtils.show(b.groupDriverContact)
        }
    }

    /**
     * Each handler sends a fixed action code with supplierId or driverIndex as payload, and
     * ignores view.
     */
    companion object {

        private fun onContactDriverClick(holder: DriverInfoViewHolder, part: DriverInfoExtractor, view: View) {
            holder.actionListener?.onReceiveAction(5, part.supplierId)
        }

        private fun onCallDriverClick(holder: DriverInfoViewHolder, part: DriverInfoExtractor, view: View) {
            holder.actionListener?.onReceiveAction(51, part.supplierId)
        }

        private fun onRatingClick(holder: DriverInfoViewHolder, part: DriverInfoExtractor, view: View) {
            holder.actionListener?.onReceiveAction(10, part.driverIndex)
        }

        private fun onInfoClick(holder: DriverInfoViewHolder, part: DriverInfoExtractor, view: View) {
            holder.actionListener?.onReceiveAction(34, part.driverIndex)
        }
    }
}
