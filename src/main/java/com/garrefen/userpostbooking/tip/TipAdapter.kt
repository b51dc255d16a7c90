package com.garrefen.userpostbooking.tip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import app.util.NumberFormatter
import com.garrefen.library.model.Tip

/**
 * The flat tip amounts of TipActivity, one checkable row each. Picking a row selects its tip; the
 * manual-input row opens the amount dialog instead, and selectTip marks the tip it returns.
 */
class TipAdapter(
    private val context: Context,
    private val tips: List<Tip>,
    private val currencySymbol: String,
    private val onTipSelected: (Tip) -> Unit,
    private val onManualInput: (Tip) -> Unit
) : RecyclerView.Adapter<TipAdapter.Holder>() {

    private var selected: Tip? = null

    class Holder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)

    fun selectTip(tip: Tip) {
        selected = tip
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun getItemCount() = tips.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val tip = tips[position]
        holder.text.text = if (tip.isManualInput == true && (tip.value ?: 0.0) == 0.0) tip.name
            else NumberFormatter.formatCurrency(context, currencySymbol, tip.value ?: 0.0)
        holder.text.isChecked = tip === selected
        holder.text.setOnClickListener(View.OnClickListener {
            if (tip.isManualInput == true) {
                onManualInput(tip)
            } else {
                selectTip(tip)
                onTipSelected(tip)
            }
        })
    }
}
