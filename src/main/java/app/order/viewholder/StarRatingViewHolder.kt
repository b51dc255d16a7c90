/*
 * Shows a driver rating as five star images, filling the first N stars for a RatingInfo rating of
 * N.
 */
package app.order.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemRatedOrderV2Binding
import app.order.extract.OrderExtractor
import app.order.extract.RatingInfo
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener

class StarRatingViewHolder(private val b: ItemRatedOrderV2Binding) : RecyclerView.ViewHolder(b.root), BaseViewHolder {

    /**
     * All five stars are reset first because holders are recycled. A rating of 3 then fills stars
     * one to three and leaves four and five normal. Any value outside 1..5, such as 0 or 6, leaves
     * all five normal.
     */
    private fun showStars(b: ItemRatedOrderV2Binding, star: Int) {
        b.imvOneStar.setImageResource(R.drawable.ic_order_detail_rate_normal)
        b.imvTwoStar.setImageResource(R.drawable.ic_order_detail_rate_normal)
        b.imvThreeStar.setImageResource(R.drawable.ic_order_detail_rate_normal)
        b.imvFourStar.setImageResource(R.drawable.ic_order_detail_rate_normal)
        b.imvFiveStar.setImageResource(R.drawable.ic_order_detail_rate_normal)
        val res = R.drawable.ic_order_detail_rate_select
        if (star in 1..5) b.imvOneStar.setImageResource(res)
        if (star in 2..5) b.imvTwoStar.setImageResource(res)
        if (star in 3..5) b.imvThreeStar.setImageResource(res)
        if (star in 4..5) b.imvFourStar.setImageResource(res)
        if (star == 5) b.imvFiveStar.setImageResource(res)
    }

    override fun setData(orderExtractor: OrderExtractor) {
        // Data that is not RatingInfo leaves the stars as they were.
        if (orderExtractor is RatingInfo) {
            showStars(b, orderExtractor.driverRating)
        }
    }

    /**
     * This holder raises no actions, so the listener is not stored.
     */
    override fun addOrderActionListener(listener: OrderActionListener) {

    }
}
