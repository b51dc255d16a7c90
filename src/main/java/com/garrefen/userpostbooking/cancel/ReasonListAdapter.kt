/*
 * Shows a header row followed by a flat list of cancellation reasons, one of which can be selected
 * at a time. Position 0 is the header, so binding and the description callback both subtract one
 * to find the reason. Checking a reason clears the previously flagged one, refreshes the whole
 * list and reports the choice through onSelect. The description field is shown only when the
 * selected reason requires input; its text is written back as the reason's comment and reported
 * again while the reason is selected.
 */
package com.garrefen.userpostbooking.cancel

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding2.CancelReasonHeaderBinding
import app.binding2.ItemOrderCancelReasonBinding
import com.garrefen.library.model.reason.Reason
import com.garrefen.library.widget.AhaEditText
import com.garrefen.userpostbooking.R
import java.util.Locale

class ReasonListAdapter(
    items: List<Reason> = emptyList(),
    private val onSelect: (item: Reason) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * The isSelected and comment fields of these objects are changed in place.
     */
    private var reasons: List<Reason> = items

    companion object

    internal class HeaderViewHolder(binding: CancelReasonHeaderBinding) : ViewHolder(binding.root)
    internal class ReasonViewHolder(
        val binding: ItemOrderCancelReasonBinding,
        descriptionCallback: (position: Int, description: String?) -> Unit
    ) : ViewHolder(binding.root) {
        init {
            binding.edtDescription.binding.editText.addTextChangedListener(
                ReasonDescriptionWatcher(
                    descriptionCallback,
                    this,
                    binding.edtDescription
                )
            )
        }

        // Reports the typed description and validates its length while the field has focus.
        internal class ReasonDescriptionWatcher(
            private val callback: (position: Int, description: String?) -> Unit,
            private val holder: ReasonViewHolder,
            private val editText: AhaEditText
        ) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: kotlin.Int, count: kotlin.Int, after: kotlin.Int) {}
            override fun onTextChanged(s: CharSequence?, start: kotlin.Int, before: kotlin.Int, count: kotlin.Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every change is reported, even while the field is hidden, including text set
                // during binding.
                callback.invoke(holder.absoluteAdapterPosition, s?.toString())
                val error =
                    if (s == null || !editText.hasFocus()) null else when {
                        s.length < 6 -> editText.context.getString(R.string.error_min_character)
                        s.length > 240 -> editText.context.getString(R.string.error_max_character)
                        else -> null
                    }
                editText.error = error
            }
        }
    }


    /**
     * Type 0 is the header; every other row uses type 2.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 2
    /**
     * One extra row for the header.
     */
    override fun getItemCount(): Int = reasons.size + 1
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position 0 maps to index -1, so the header returns here without being bound.
        val item = reasons.getOrNull(position - 1) ?: return
        if (holder is ReasonViewHolder) {
            val binding = holder.binding
            binding.edtDescription.visibility =
                if (item.isSelected == true && item.requireInputDesc()) View.VISIBLE else View.GONE
            binding.edtDescription.reset()
            // The saved comment is restored; a non-empty comment outside 6 to 240 characters shows
            // its error immediately, focus or not.
            if (item.isSelected == true && item.requireInputDesc()) {
                binding.edtDescription.setText(item.comment)
                val comment = item.comment
                val error =
                    if (comment.isNullOrEmpty()) null else when {
                        comment.length < 6 -> holder.binding.root.context.getString(R.string.error_min_character)
                        comment.length > 240 -> holder.binding.root.context.getString(R.string.error_max_character)
                        else -> null
                    }
                binding.edtDescription.error = error
            } else {
                binding.edtDescription.setText(null)
            }
            binding.vDivider.visibility = if (position == 0) View.GONE else View.VISIBLE
            // The listener is cleared first, so setting isChecked on a recycled holder does not
            // run the selection logic.
            binding.rbReason.setOnCheckedChangeListener(null)
            binding.rbReason.isChecked = item.isSelected
            binding.rbReason.setOnCheckedChangeListener { view, checked ->
                if (checked) {
                    // The tapped reason is not flagged yet, so this finds only the previous
                    // choice.
                    val preItemIndex = reasons.indexOfFirst { it.isSelected }
                    if (preItemIndex >= 0) {
                        reasons.getOrNull(preItemIndex)?.isSelected = false
                        notifyDataSetChanged()
                    }
                    binding.edtDescription.visibility =
                        if (item.requireInputDesc()) View.VISIBLE else View.GONE
                    onSelect.invoke(item)
                } else {
                    // Unchecking empties the description field before the flag below is set to
                    // false.
                    binding.edtDescription.setText("")
                }
                item.isSelected = checked
            }
            binding.rbReason.text = item.getTitle(Locale.getDefault())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        if (viewType == 0) {
            HeaderViewHolder(
                CancelReasonHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ).apply {
                    selected = true
                }
            )
        } else {
            ReasonViewHolder(
                ItemOrderCancelReasonBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            ) { pos, comment ->
                reasons.getOrNull(pos - 1)?.let {
                    // Watcher positions include the header, so one is subtracted. A selected
                    // reason is reported again so the host gets its current comment.
                    it.comment = comment
                    if (it.isSelected == true) {
                        onSelect.invoke(it)
                    }
                }
            }
        }

    /**
     * Replaces the whole list; selection comes from the given reasons' own flags.
     */
    fun setData(items: List<Reason>) {
        reasons = items
        notifyDataSetChanged()
    }
}
