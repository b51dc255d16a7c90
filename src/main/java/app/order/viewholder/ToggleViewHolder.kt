/*
 * Binds a remark row whose header tap sends one of two action codes, chosen by the visibility flag
 * from the last bind. setData sets the remark text, the arrow drawable and whether titleText
 * shows, then records that flag for the click handler.
 */
package app.order.viewholder

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemRemarkV2Binding
import app.order.extract.OrderExtractor
import app.order.extract.RemarkField
import app.util.ViewUtils
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener

class ToggleViewHolder(private val binding: ItemRemarkV2Binding) : RecyclerView.ViewHolder(binding.root),
    BaseViewHolder {

    private var listener: OrderActionListener? = null
    /**
     * Starts true, so a tap before the first bind sends 28. Each setData overwrites it with
     * isVisible.
     */
    private var isShowRemark = true
    private fun onToggleClick(v: View) {
        val action = if (isShowRemark) {
            28
        } else {
            27
        }
        listener?.onReceiveAction(action, null)
    }

    init {
        binding.remarkText.setOnClickListener { v -> onToggleClick(v) }
    }

    override fun setData(part: OrderExtractor) {
        if (part !is RemarkField) return
        part.run {
            // The remark is trimmed of spaces and control characters. An empty remark leaves the
            // previous text in place.
            if (!TextUtils.isEmpty(remark)) {
                binding.titleText.text = remark.trim { it <= ' ' }
            }
            // When isVisible is true, the row gets the down arrow and titleText is hidden. When it
            // is false, the row gets the up arrow and titleText is shown.
            if (isVisible) {
                binding.remarkText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_down1,
                    0
                )
                ViewUtils.hide(binding.titleText)
            } else {
                binding.remarkText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_up,
                    0
                )
                ViewUtils.show(binding.titleText)
            }
            isShowRemark = isVisible
        }
    }

    override fun addOrderActionListener(listener: OrderActionListener) {
        this.listener = listener
    }
}
