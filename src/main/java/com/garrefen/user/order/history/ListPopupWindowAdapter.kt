/*
 * Shows the items of a MenuBuilder as list rows, one row per menu item, each labelled with that
 * item's title. getView reuses a row's ViewHolder through the view tag. The title goes in the
 * selected text view when it equals selectedItem, and in the plain status text view otherwise.
 * Taps go to clickCallback: a tap on the selected row passes null, and any other row passes its
 * MenuItem.
 */
package com.garrefen.user.order.history

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.view.menu.MenuBuilder
import app.databinding.ItemOrderStatusBinding

class ListPopupWindowAdapter(private val context: Context,private val selectedItem: String?, private val dataSource: MenuBuilder, private val clickCallback: (MenuItem?) -> Unit
) : BaseAdapter() {


    override fun getItem(position: Int): String {
        // A missing item or title gives an empty string, so when selectedItem is null no row
        // counts as selected.
        return dataSource.getItem(position)?.title?.toString() ?: ""
    }
    override fun getCount(): Int {
        return dataSource.size();
    }
    override fun getItemId(position: Int): Long {
        return dataSource.getItem(position).itemId.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder : ViewHolder
        if(convertView == null) {
            val binding = ItemOrderStatusBinding.inflate(LayoutInflater.from(context), parent, false)
            holder = ViewHolder(binding)
            // The holder is kept as the tag so a recycled convertView can be bound again without
            // inflating the layout again.
            holder.root.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        val item = getItem(position)
        // Only one of the two text views is shown per row, so a recycled row never keeps the other
        // view's old text visible.
        holder.binding.selectedStatusText.visibility =  if (item == selectedItem) View.VISIBLE else View.GONE

        holder.binding.statusText.visibility =  if (item == selectedItem) View.GONE  else View.VISIBLE

        if (item == selectedItem){
            holder.binding.selectedStatusText.setText(item)
        }else{
            holder.binding.statusText.setText(item)
        }

        // The listener is set again on every bind, so a recycled row reports its current position
        // and title.
        holder.root.setOnClickListener{
            if (item == selectedItem) {
                clickCallback.invoke(null)
            }else{
                clickCallback.invoke(dataSource.getItem(position))
            }
        }
        return holder.root
    }

    inner class ViewHolder(val binding: ItemOrderStatusBinding) {
        val root: View = binding.root
    }

}
