/*
 * Binds a rating row with an avatar, the driver's current rating and five star views that the user
 * taps to rate. Each setData clears the stars. Each tap fills stars up to the chosen count and
 * sends action code 10 with that count to the listener. The holder itself is the click listener
 * for all five star views, and setStarRating alone decides which views are drawn selected.
 */
package app.order.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemRatingOrderBinding
import app.order.extract.DriverRatingInfo
import app.order.extract.OrderExtractor
import app.util.NumberFormatter
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener
import com.squareup.picasso.Picasso

class RatingViewHolder(private val binding: ItemRatingOrderBinding) :
    RecyclerView.ViewHolder(binding.root),
    BaseViewHolder, View.OnClickListener {

    private var listener: OrderActionListener? = null

    init {
        binding.star3.setOnClickListener(this)
        binding.star5.setOnClickListener(this)
        binding.star4.setOnClickListener(this)
        binding.star2.setOnClickListener(this)
        binding.star1.setOnClickListener(this)
    }

    override fun setData(part: OrderExtractor) {
        if (part !is DriverRatingInfo) return

        // Stars start empty on every bind, so a selection made on a recycled holder is not carried
        // into the new row.
        setStarRating(binding, 0)
        val supplierAvatar = part.supplierAvatar
        // A null or empty avatar URL shows the default account icon directly. Otherwise Picasso
        // shows that icon as a placeholder until the image loads.
        if (supplierAvatar != null && supplierAvatar.isNotEmpty()) {
            Picasso.get()
                .load(supplierAvatar)
                .placeholder(R.drawable.ic_icon_account)
                .into(binding.avatar)
        } else {
            binding.avatar.setImageResource(R.drawable.ic_icon_account)
        }
        // A rating of zero or below shows the fixed text 5 instead of the formatted value.
        if (part.driverRating > 0) {
            binding.ratingText.text = NumberFormatter.instance.formatOneDecimal(part.driverRating)
        } else
            binding.ratingText.text = "5"
    }

    override fun addOrderActionListener(listener: OrderActionListener) {
        this.listener = listener
    }

    override fun onClick(v: View?) {
        // Matching is by view id, not by binding field, so a view whose id matches none of these
        // does nothing. With no listener set, the stars still change but no action is sent.
        when (v?.id) {
            R.id.imvOneStar -> {
                setStarRating(binding, 1)
                listener?.onReceiveAction(10, 1)
            }
            R.id.imvTwoStar -> {
                setStarRating(binding, 2)
                listener?.onReceiveAction(10, 2)
            }
            R.id.imvThreeStar -> {
                setStarRating(binding, 3)
                listener?.onReceiveAction(10, 3)
            }
            R.id.imvFourStar -> {
                setStarRating(binding, 4)
                listener?.onReceiveAction(10, 4)
            }
            R.id.imvFiveStar -> {
                setStarRating(binding, 5)
                listener?.onReceiveAction(10, 5)
            }
        }
    }

    /**
     * All five views are reset to the normal drawable first. Selected ones are then set in the
     * fixed order star3, star5, star4, star2, star1, with each rating adding one view; rating 3,
     * for example, selects star3, star5 and star4. Any value outside 1 to 5, including 0, leaves
     * all stars normal.
     */
    private fun setStarRating(view: ItemRatingOrderBinding, rating: Int) {
        view.star3.setImageResource(R.drawable.ic_order_detail_rate_normal)
        view.star5.setImageResource(R.drawable.ic_order_detail_rate_normal)
        view.star4.setImageResource(R.drawable.ic_order_detail_rate_normal)
        view.star2.setImageResource(R.drawable.ic_order_detail_rate_normal)
        view.star1.setImageResource(R.drawable.ic_order_detail_rate_normal)
        when (rating) {
            1 -> {
                view.star3.setImageResource(R.drawable.ic_order_detail_rate_select)
            }
            2 -> {
                view.star3.setImageResource(R.drawable.ic_order_detail_rate_select)
                view.star5.setImageResource(R.drawable.ic_order_detail_rate_select)
            }
            3 -> {
                view.star3.setImageResource(R.drawable.ic_order_detail_rate_select)
                view.star5.setImageResource(R.drawable.ic_order_detail_rate_select)
                view.star4.setImageResource(R.drawable.ic_order_detail_rate_select)
            }
            4 -> {
                view.star3.setImageResource(R.drawable.ic_order_detail_rate_select)
                view.star5.setImageResource(R.drawable.ic_order_detail_rate_select)
                view.star4.setImageResource(R.drawable.ic_order_detail_rate_select)
                view.star2.setImageResource(R.drawable.ic_order_detail_rate_select)
            }
            5 -> {
                view.star3.setImageResource(R.drawable.ic_order_detail_rate_select)
                view.star5.setImageResource(R.drawable.ic_order_detail_rate_select)
                view.star4.setImageResource(R.drawable.ic_order_detail_rate_select)
                view.star2.setImageResource(R.drawable.ic_order_detail_rate_select)
                view.star1.setImageResource(R.drawable.ic_order_detail_rate_select)
            }
        }
    }
}
