/*
 * Shows a package's size, weight and item descriptions in a collapsible form. Item rows are added
 * as inflated TextViews tagged with their layout id. Each bind first removes the tagged rows from
 * the last bind, then adds one row per description not already shown by another text in the form.
 */
package app.order.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.binding2.PackageSizeDetailsBinding
import app.order.extract.OrderExtractor
import app.order.extract.PackageSizeSummary
import app.util.AppUtil
import app.util.NumberFormatter
import com.garrefen.userpostbooking.R as PostBookingR
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener
import com.garrefen.userwidget.R

class PackageDetailViewHolder(private val binding: PackageSizeDetailsBinding) :
    RecyclerView.ViewHolder(binding.root), BaseViewHolder {

    override fun addOrderActionListener(listener: OrderActionListener) { }

    override fun setData(part: OrderExtractor) {
        (part as? PackageSizeSummary)?.let {
            binding.packageSize.text = it.packageSize
            // A null weight counts as 0.0. Whole weights print without decimals, so 2.0 shows "2",
            // while 2.5 goes through formatDecimals.
            if ((it.packageWeight ?: 0.0) % 1.0 == 0.0) {
                binding.packageWeight.text = binding.root.resources.getString(
                    R.string.weight_kg_format,
                    (it.packageWeight ?: 0.0).toInt().toString()
                )
            } else {
                binding.packageWeight.text = binding.root.resources.getString(
                    R.string.weight_kg_format,
                    NumberFormatter.instance.formatDecimals(it.packageWeight)
                )
            }
            // One params object with an 8dp end margin is shared by every row added below.
            val disableMargin = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            disableMargin.marginEnd = AppUtil.dpToPx(binding.root.context, 8f).toInt()
            // Copying to a list before removing avoids changing the children while iterating them.
            binding.collapseInfoForm.children
                .filter { child -> child.tag == R.layout.layout_item_estimate_fee_package_type }
                .toList()
                .forEach { child -> binding.collapseInfoForm.removeView(child) }
            val items = it.getItemDescriptionTexts().toMutableList()
            // Skip item texts that are already shown in the form
            binding.collapseInfoForm.children.forEach { child ->
                if (child is TextView) {
                    // The size and type views are left out of the match. Each other text view
                    // removes at most one equal description, so a text shown once still lets a
                    // second identical item through.
                    if (child.id != PostBookingR.id.package_size && child.id != PostBookingR.id.package_type) {
                        synchronized(items) {
                            if (items.contains(child.text.toString())) {
                                items.remove(child.text.toString())
                            }
                        }
                    }
                }
            }
            items.forEach { item ->
                val serviceInfo: TextView = LayoutInflater.from(itemView.context).inflate(
                    R.layout.layout_item_estimate_fee_package_type, null, false
                ) as TextView
                serviceInfo.text = item
                // The tag lets the next bind find and remove this row.
                serviceInfo.tag = R.layout.layout_item_estimate_fee_package_type
                serviceInfo.layoutParams = disableMargin
                binding.collapseInfoForm.addView(serviceInfo)
            }
        }
    }
}
