/*
 * Binds one ordered-item row with its name, quantity, customizations and currency-prefixed price,
 * and adds extra layout for the first row. setData ignores any part that is not an ItemAtPosition,
 * and this holder stores a listener but sends no actions.
 */
package app.order.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemOrderDetailV2Binding
import app.order.extract.ItemAtPosition
import app.order.extract.OrderExtractor
import app.util.NumberFormatter
import app.util.ViewUtils
import app.util2.dpToPx
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener

class OrderItemViewHolder constructor(private val binding: ItemOrderDetailV2Binding) :
    RecyclerView.ViewHolder(binding.root),
    BaseViewHolder {
    private var listener: OrderActionListener? = null

    private fun bindItem(binding: ItemOrderDetailV2Binding, data: ItemAtPosition) {
        // Rows after the first are indented 68dp with no top margin. The first row shows the
        // order_summary title, is indented 16dp and gets a 1dp top margin. Both values are set on
        // every bind, so a recycled holder drops the first-row layout.
        var paddingLeft = 68.dpToPx()
        var margin = 0
        binding.titleTxt.visibility = if (data.isFirst) View.VISIBLE else View.GONE
        if (data.isFirst) {
            binding.titleTxt.text =
                binding.root.context.resources.getString(R.string.order_summary)
            paddingLeft = 16.dpToPx()
            margin = 1.dpToPx()
        }
        binding.container.setPadding(paddingLeft, 0, 0, 0)
        // The cast throws unless rootLayout's params are RecyclerView.LayoutParams. The params are
        // assigned back so the changed margin takes effect.
        val item = binding.rootLayout.layoutParams as RecyclerView.LayoutParams
        item.topMargin = margin
        binding.rootLayout.layoutParams = item
        binding.titleText.text = data.item.name
        // The count is truncated to an integer, so 2.7 shows as 2x.
        binding.priceText.text = data.item.num.toInt().toString() + "x"
        val customizationsString = data.item.getCustomizationsString(true)
        if ((customizationsString.length > 0)) {
            ViewUtils.show(binding.nameText)
            binding.nameText.text = customizationsString
        } else {
            ViewUtils.hide(binding.nameText)
        }
        // A null price is formatted as zero after the currency.
        binding.optionsText.text =
            data.currency + NumberFormatter.instance.formatSmart(data.item.price ?: 0.0)
    }

    override fun addOrderActionListener(listener: OrderActionListener) {
        this.listener = listener
    }

    override fun setData(part: OrderExtractor) {
        if (part !is ItemAtPosition) return
        bindItem(binding, part)
    }
}
