/*
 * Shows a list of preset amounts as selectable rows and tracks one selection by its index. Each
 * change to selectedIndex rebinds every row, so only the row at that index shows as selected with
 * its tick. Taps report the new amount through onAmountChanged, or 0.0 when the selection is
 * cleared.
 */
package com.garrefen.user.balance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AmountSelectionItemBinding
import app.util.NumberFormatter
import app.util.hide
import app.util.show

class AmountAdapter(
    context: Context, private val amounts: List<Double>, private val onAmountChanged: (Double) -> Unit
) : RecyclerView.Adapter<AmountAdapter.AmountViewHolder>() {

    /**
     * Falls back to 0.0 while nothing is selected, because getOrNull returns null for index -1.
     */
    val selectedAmount: Double
        get() = amounts.getOrNull(selectedIndex) ?: 0.0

    var selectedIndex = -1
        set(value) {
            field = value
            // Rebinds all rows so the old row loses its tick and the new one gains it.
            notifyDataSetChanged()
        }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int = amounts.size

    override fun onBindViewHolder(holder: AmountViewHolder, position: Int) {
        holder.binding.tvValue.text = NumberFormatter.instance.formatSmart(amounts[position])
        holder.binding.tvValue.isSelected = selectedIndex == position

        if (holder.binding.tvValue.isSelected) holder.binding.imvTick.show()
        else holder.binding.imvTick.hide()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountViewHolder {
        val binding = AmountSelectionItemBinding.inflate(inflater, parent, false)
        return AmountViewHolder(binding)
    }

    fun selectAmount(amount: Double) {
        // An amount not in the list gives -1 and clears the selection; unlike a tap, this does not
        // call onAmountChanged.
        selectedIndex = amounts.indexOf(amount)
    }

    inner class AmountViewHolder(val binding: AmountSelectionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener(::onItemClick)
        }

        // Tapping the selected amount again clears the selection
        private fun onItemClick(view: View) {
            if (selectedIndex == bindingAdapterPosition) {
                // NO_POSITION is -1, the same value that selectedAmount treats as unselected.
                selectedIndex = RecyclerView.NO_POSITION
                onAmountChanged(0.0)
            } else {
                selectedIndex = bindingAdapterPosition
                amounts.getOrNull(selectedIndex)?.let(onAmountChanged)
            }
        }
    }
}
