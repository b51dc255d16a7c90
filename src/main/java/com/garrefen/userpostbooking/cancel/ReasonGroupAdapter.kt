/*
 * Shows cancellation reasons as a header row, then collapsible titled groups, then a flat tail of
 * ungrouped reasons. Only one group is expanded at a time, and only one reason is selected across
 * all groups. buildRows flattens the groups into the row list that view types, item count and
 * binding read. toggleGroup flips group flags, sends matching insert and remove notifications,
 * then rebuilds rows while keeping selectedIndex and selectedGroup on the expanded group. Text
 * typed in a reason's description field is stored as that reason's comment and reported again
 * through onSelect while the reason is selected.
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
import app.binding2.GroupReasonItemBinding
import app.binding2.ItemOrderCancelReasonBinding
import app.util.AppUtil
import com.garrefen.library.model.reason.Reason
import com.garrefen.library.widget.AhaEditText
import com.garrefen.userpostbooking.R
import java.util.Locale

class ReasonGroupAdapter(
    items: List<ReasonGroup> = emptyList(),
    private val onSelect: (position: Int, item: Reason) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Source data; the isSelected flags of groups and reasons are changed in place by this
     * adapter.
     */
    private var groups: List<ReasonGroup> = items
    /**
     * Cached flattened rows used by binding and the description callback; it must be rebuilt after
     * any change to groups or expansion flags.
     */
    private var rows: List<Any> = buildRows()
    /**
     * Row position of the expanded group, or -1 when none is expanded; toggleGroup uses it to
     * collapse that group.
     */
    private var selectedIndex = -1
    /**
     * Divider indent in pixels for grouped reasons, recomputed from 16dp each time a holder is
     * created.
     */
    private var marginStart = 0
    private var selectedGroup: ReasonGroup? = null

    data class ReasonGroup(
        val title: String,
        var isSelected: Boolean,
        val children: List<Reason>
    ) {
        companion object {
            /**
             * The title is the reason's group title in the default locale, and a new group starts
             * collapsed. A group with an empty title has its children placed ungrouped at the end
             * of the rows.
             */
            fun create(reason: Reason, children: List<Reason>) = ReasonGroup(
                reason.getGroupTitle(Locale.getDefault()), false, children
            )
        }
    }

    internal class GroupViewHolder(val binding: GroupReasonItemBinding) : ViewHolder(binding.root)
    internal class HeaderViewHolder(binding: CancelReasonHeaderBinding) : ViewHolder(binding.root)
    internal class GroupReasonViewHolder(
        val binding: ItemOrderCancelReasonBinding,
        descriptionCallback: (position: Int, description: String?) -> Unit
    ) : ViewHolder(binding.root) {
        /**
         * One watcher per holder; it reads the holder's current position on each change, so it
         * stays correct after recycling.
         */
        init {
            binding.edtDescription.binding.editText.addTextChangedListener(
                GroupDescriptionWatcher(
                    binding.edtDescription,
                    descriptionCallback,
                    this
                )
            )
        }

        // Reports the typed description while the field is shown and validates its length when focused.
        internal class GroupDescriptionWatcher(
            private val editText: AhaEditText,
            private val callback: (position: Int, description: String?) -> Unit,
            private val holder: GroupReasonViewHolder
        ) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Ignores changes while the field is hidden, so the setText(null) done when
                // binding an unselected reason does not overwrite its stored comment.
                if (editText.visibility != View.VISIBLE) return
                callback.invoke(holder.absoluteAdapterPosition, s?.toString())
                // Length errors appear only while the field is focused: 5 characters gives the
                // minimum error, 6 to 240 gives none, 241 gives the maximum error.
                val error = if (s != null && editText.hasFocus()) {
                    when {
                        s.length < 6 -> editText.context.getString(R.string.error_min_character)
                        s.length > 240 -> editText.context.getString(R.string.error_max_character)
                        else -> null
                    }
                } else {
                    null
                }
                editText.error = error
            }
        }
    }

    /**
     * Only flags and notifies; the caller must rebuild rows afterwards. The group's children sit
     * directly after it, so they are removed from position + 1.
     */
    private fun collapseGroup(item: ReasonGroup, position: Int) {
        item.isSelected = false
        notifyItemChanged(position)
        notifyItemRangeRemoved(position + 1, item.children.size)
    }

    /**
     * Example: group A at row 1 is expanded with 3 children, and group B is tapped at row 5. A
     * collapses and rows 2–4 disappear, so B is now row 2 and its children are inserted from row
     * 3.
     */
    private fun toggleGroup(item: ReasonGroup, position: Int) {
        val preItem = selectedGroup
        var index = position
        // Groups are matched by title, so tapping the already expanded group skips this block and
        // the toggle below collapses it.
        if (preItem != null && item.title != preItem.title) {
            collapseGroup(preItem, selectedIndex)
            // Only a previous group above this one shifts this group's position.
            if (selectedIndex in 0 until index) index -= preItem.children.size
        }
        item.isSelected = !item.isSelected
        notifyItemChanged(index)
        if (item.isSelected) {
            notifyItemRangeInserted(index + 1, item.children.size)
        } else {
            notifyItemRangeRemoved(index + 1, item.children.size)
        }
        // Looked up in freshly built rows, so it reflects the layout after the toggle.
        selectedIndex = if (item.isSelected) {
            buildRows().indexOfFirst { it is ReasonGroup && it.title == item.title }
        } else {
            -1
        }

        selectedGroup = if (item.isSelected) item else null
        // Rebuilt last: the notifications above already describe the new layout, and getItemCount
        // and getItemViewType build their own rows anyway.
        rows = buildRows()
    }


    // Header placeholder first, then titled groups (with their children when expanded), then ungrouped reasons.
    private fun buildRows(): List<Any> {
        val result = mutableListOf<Any>()
        // Placeholder row for the header at position 0.
        result.add(0)
        val definedGroup = groups.filter { it.title.isNotEmpty() }
        definedGroup.forEach {
            result.add(it)
            if (it.isSelected) result.addAll(it.children)
        }
        val noGroup = groups.filter { it.title.isEmpty() }
        noGroup.forEach {
            result.addAll(it.children)
        }
        return result
    }

    /**
     * Returns 0 for the header, 1 for a titled group and 2 for a reason row; a position past the
     * end gives 1. Rows are built fresh on every call.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) return 0
        val row = buildRows().getOrNull(position) ?: return 1
        return if (row is ReasonGroup && row.title.isNotEmpty()) 1 else 2
    }

    override fun getItemCount(): Int = buildRows().size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is GroupViewHolder) {
            // Reads the cached rows, so position must match the last rebuild.
            val item = rows.getOrNull(position) as? ReasonGroup ?: return
            val binding = holder.binding
            binding.let {
                // Uses the holder's live position, because rows may have shifted since this bind.
                it.root.setOnClickListener {
                    toggleGroup(item, holder.absoluteAdapterPosition)
                    binding.ivArrow.rotation = if (!item.isSelected) 0f else -90f
                }
                it.tvTitle.text = item.title
                it.ivArrow.rotation = if (!item.isSelected) 0f else -90f
            }
        } else if (holder is GroupReasonViewHolder) {
            val item = rows.getOrNull(position) as? Reason ?: return
            // Reasons that belong to a group get their divider indented by marginStart; ungrouped
            // reasons start at 0.
            val binding = holder.binding
            (binding.vDivider.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                if (item.groupOfReasons.isNullOrEmpty()) 0 else marginStart
            binding.edtDescription.visibility = if (item.isSelected == true && item.requireInputDesc()) View.VISIBLE else View.GONE
            binding.edtDescription.reset()
            // The saved comment is restored and checked without the focus rule: empty shows no
            // error, otherwise fewer than 6 or more than 240 characters shows one.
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
            // The listener is detached before setting the checked state, so a recycled holder's
            // old listener does not fire for this item.
            binding.rbReason.setOnCheckedChangeListener(null)
            binding.rbReason.isChecked = item.isSelected
            binding.rbReason.setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    val currentPosition = holder.absoluteAdapterPosition
                    // Selection is single across every group, collapsed ones included, so all
                    // children are searched. The tapped reason is not flagged yet, so only the
                    // previous choice can be found.
                    val items = mutableListOf<Reason>()
                    groups.forEach {
                        items.addAll(it.children)
                    }
                    val preItemIndex = items.indexOfFirst { it.isSelected }
                    if (preItemIndex >= 0) {
                        items[preItemIndex].isSelected = false
                        // A full refresh redraws the unchecked previous reason wherever it is.
                        notifyDataSetChanged()
                    }
                    binding.edtDescription.visibility =
                        if (item.requireInputDesc()) View.VISIBLE else View.GONE
                    // The position passed counts the header and group rows, not just reasons.
                    onSelect.invoke(currentPosition, item)
                }
                item.isSelected = checked
            }
            binding.rbReason.text = item.getTitle(Locale.getDefault())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        marginStart = AppUtil.dpToPx(parent.context, 16f).toInt()
        return when (viewType) {
            0 -> HeaderViewHolder(
                CancelReasonHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                ).apply {
                    selected = false
                }
            )

            1 -> GroupViewHolder(
                GroupReasonItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                ),
            )

            else -> GroupReasonViewHolder(
                ItemOrderCancelReasonBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
            ) { pos, comment ->
                (rows.getOrNull(pos) as? Reason)?.let {
                    // The watcher's position indexes rows; anything that is not a Reason, such as
                    // no position, is ignored. A selected reason is reported again so the host
                    // receives the new comment.
                    it.comment = comment
                    if (it.isSelected == true) {
                        onSelect.invoke(pos, it)
                    }
                }
            }
        }
    }

    fun setData(items: List<ReasonGroup>) {
        groups = items
        rows = buildRows()
        // The expanded group is restored from the incoming flags; with none, the index is -1 and
        // getOrNull yields null.
        selectedIndex = rows.indexOfFirst { it is ReasonGroup && it.isSelected }
        selectedGroup = rows.getOrNull(selectedIndex) as? ReasonGroup
        notifyDataSetChanged()
    }

    companion object
}
