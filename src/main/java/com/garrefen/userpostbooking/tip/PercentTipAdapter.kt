package com.garrefen.userpostbooking.tip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.garrefen.library.model.Tip

/**
 * The percentage tips of TipActivity, one checkable row each. Picking the checked row again
 * deselects it, and the handler then gets null.
 */
class PercentTipAdapter(
    private val context: Context,
    private val tips: List<Tip>?,
    private val onTipSelected: (Tip?) -> Unit
) : RecyclerView.Adapter<PercentTipAdapter.Holder>() {

    private var selected: Tip? = null

    class Holder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun getItemCount() = tips?.size ?: 0

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val tip = tips!![position]
        holder.text.text = tip.name
        holder.text.isChecked = tip === selected
        holder.text.setOnClickListener(View.OnClickListener {
            selected = if (selected === tip) null else tip
            notifyDataSetChanged()
            onTipSelected(selected)
        })
    }
}
