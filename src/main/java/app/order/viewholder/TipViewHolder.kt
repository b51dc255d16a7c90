/*
 * Shows the tip section of an order: a header, a content line and a tip button whose visibility
 * follows canTip. When tips exist, it adds up their amounts and shows the total in the tipped
 * content string; otherwise it shows the default header and content. Taps on the tip layout reach
 * the listener as code 31 only while the button is visible.
 */
package app.order.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemTipInfoBinding
import app.order.extract.OrderExtractor
import app.order.extract.TipState
import app.util.NumberFormatter
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener
import java.util.Currency

class TipViewHolder(private val binding: ItemTipInfoBinding) :
    RecyclerView.ViewHolder(binding.root), BaseViewHolder {

    private var listener: OrderActionListener? = null

    init {
        binding.tipLayout.setOnClickListener(this::onTipClicked)
    }

    private fun onTipClicked(view: View) {
        // setData hides the button when canTip is false, so this check keeps such orders from
        // sending code 31.
        if (binding.tipBtn.visibility == View.VISIBLE) {
            listener?.onReceiveAction(31, null)
        }
    }

    override fun addOrderActionListener(listener: OrderActionListener) {
        this.listener = listener
    }

    override fun setData(part: OrderExtractor) {
        if (part !is TipState) return

        val tips = part.tips
        val isTipped = !tips.isNullOrEmpty()
        // After a tip, the button shows the tip_more label with no icon; before any tip, it shows
        // an empty label with a right chevron.
        binding.tipBtn.text =
            if (isTipped) binding.tipBtn.context.getString(R.string.tip_more) else ""
        binding.tipBtn.setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            if (isTipped) 0 else R.drawable.ic_chevron_right, 0
        )
        binding.tipBtn.visibility = if (!part.canTip) View.GONE else View.VISIBLE

        if (isTipped) {
            binding.tipHeaderTxt.text =
                binding.tipHeaderTxt.context.getString(R.string.tip_driver_header_tipped)
            var tipAmount = 0.0
            // The non-null assertion holds because isTipped was true. For example, tips of 10000
            // and 5000 give a total of 15000.0.
            for (item in tips!!) {
                tipAmount += item.amount
            }

            // TODO Currency code now is hard fix VND
            val currency = Currency.getInstance("VND").symbol
            val content = NumberFormatter
                .formatCurrency(binding.tipContentTxt.context, currency, tipAmount)
            binding.tipContentTxt.setHtmlText(
                binding.tipContentTxt.context.getString(
                    R.string.tip_driver_content_tipped,
                    content
                )
            )
        } else {
            binding.tipHeaderTxt.setText(R.string.tip_driver_header)
            binding.tipContentTxt.setText(R.string.tip_driver_content)
        }
    }
}
