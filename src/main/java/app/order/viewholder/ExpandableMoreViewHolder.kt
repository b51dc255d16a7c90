/*
 * Binds an ExtraStopsInfo item to a footer row that switches between the count of hidden extra
 * stops and a collapse label. setData stores the current state in itemView.tag, and the click
 * handler reads it back to pick the action code.
 */
package app.order.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RouteFooterBinding
import app.order.extract.OrderExtractor
import app.order.extract.ExtraStopsInfo
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener

class ExpandableMoreViewHolder(private val binding: RouteFooterBinding) :
	RecyclerView.ViewHolder(binding.root), BaseViewHolder {

	private var listener: OrderActionListener? = null

	init {
		itemView.setOnClickListener { v: View -> onToggleClick(this, v) }
	}

	private fun onToggleClick(holder: ExpandableMoreViewHolder, v: View)
	{
		val lastExpand = v.tag
		// A true tag means the list is expanded, so the click sends 24; a false or unset tag sends
		// 20.
		if (lastExpand is Boolean && lastExpand) {
			holder.listener?.onReceiveAction(24, null)
		} else {
			holder.listener?.onReceiveAction(20, null)
		}
	}

	override fun addOrderActionListener(listener: OrderActionListener)
	{
		this.listener = listener
	}

	override fun setData(part: OrderExtractor)
	{
		if (part !is ExtraStopsInfo) {
			return
		}
		if (!part.isActive) {
			binding.descriptionText.text =
				itemView.resources.getString(R.string.view_more_items, part.extraStops)
			binding.iconView.rotation = 0f
			itemView.tag = false
		} else {
			binding.descriptionText.text = itemView.resources.getString(R.string.collapse_item)
			// The arrow turned 180 degrees marks the expanded state.
			binding.iconView.rotation = 180f
			itemView.tag = true
		}
	}

}
