/*
 * Shows how much aura an order earned and sends taps on the info button to the listener as action
 * code 56 with no payload. setData fills the text only for an AuraEarnedInfo part and ignores all
 * others.
 */
package app.order.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemAuraEarnedBinding
import app.order.extract.AuraEarnedInfo
import app.order.extract.OrderExtractor
import app.util.NumberFormatter
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener

class EarnedViewHolder(private val binding: ItemAuraEarnedBinding) :
    RecyclerView.ViewHolder(binding.root), BaseViewHolder {

    private var listener: OrderActionListener? = null

    init {
        binding.auraInfoBtn.setOnClickListener(this::onEarnedClicked)
    }

    private fun onEarnedClicked(view: View) {
        listener?.onReceiveAction(56, null)
    }

    override fun addOrderActionListener(listener: OrderActionListener) {
        this.listener = listener
    }

    override fun setData(part: OrderExtractor) {
        if(part is AuraEarnedInfo) {
            // NumberFormatter formats the amount with pattern argument 4, and the result goes into
            // the aura_earned_count string.
            binding.auraEarnedTxt.text = binding.auraEarnedTxt.context.getString(R.string.aura_earned_count, NumberFormatter
                .formatWithPattern(part.auraEarned, 4));
        }
    }
}
