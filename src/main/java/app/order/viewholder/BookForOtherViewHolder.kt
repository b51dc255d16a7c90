/*
 * Shows the person an order was booked for, under a title that expands or collapses the name and
 * phone group. The expanded state lives only in the views. setData writes just the two text
 * fields, so it does not reset the expanded state when the holder is bound to new data.
 */
package app.order.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemOrderBookForOtherInfoBinding
import app.order.extract.OrderExtractor
import app.util2.setRightIconRes
import com.garrefen.usercore.model.BookingForUserPart
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener

class BookForOtherViewHolder(private val binding: ItemOrderBookForOtherInfoBinding) :
    RecyclerView.ViewHolder(binding.root), BaseViewHolder {

    private var listener: OrderActionListener? = null

    init {
        binding.tvBookForOtherTitle.setOnClickListener(this::onGroupToggleClicked)
    }

    private fun onGroupToggleClicked(view: View) {
        // Flips the group between visible and gone, and the arrow below follows the new state: up
        // when expanded, down when collapsed.
        binding.groupUserInfo.visibility =
            if (binding.groupUserInfo.visibility == View.VISIBLE) View.GONE else View.VISIBLE

        if (binding.groupUserInfo.visibility == View.VISIBLE) {
            binding.tvBookForOtherTitle.setRightIconRes(R.drawable.ic_arrow_up_gray)
        } else {
            binding.tvBookForOtherTitle.setRightIconRes(R.drawable.ic_arrow_down_gray)
        }
    }

    override fun addOrderActionListener(listener: OrderActionListener) {
        this.listener = listener
    }

    override fun setData(part: OrderExtractor) {
        // Other part types leave both text fields unchanged.
        if(part is BookingForUserPart) {
            binding.userName.text = part.userName
            binding.phoneNumber.text = part.phoneNumber
        }
    }
}
