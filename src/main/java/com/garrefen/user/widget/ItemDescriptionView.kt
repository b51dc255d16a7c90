/*
 * Shows one row of selectable description chips, at most six, and tracks the chosen keywords.
 * Callers set text to the saved comma-separated value before calling setSuggestion, since that
 * value is only read there: matching suggestions start selected, and saved values with no match
 * are added first as selected entries. add inserts a typed value as selected. Selection changes
 * come back through check, which shows or hides the add-more button. Reading text returns the
 * adapter's current selection, not the stored value.
 */
package com.garrefen.user.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.garrefen.library.model.BadReview
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.user.R
import com.garrefen.user.order.details.ReasonAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.android.synthetic.main.widget_item_description_suggestion.view.*
import w7.hide
import w7.show

class ItemDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Saved comma-separated value; read only by convertData, so setting text after setSuggestion
     * has no effect on the chips.
     */
    private var originText = ""
    var onClickAdd: (() -> Unit)? = null
    private val maxItem = 6
    private val suggestionAdapter: ReasonAdapter

    init {
        inflate(context, R.layout.widget_item_description_suggestion, this)
        val manager = FlexboxLayoutManager(context)
        manager.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.NOWRAP
        rcvSuggestions.layoutManager = manager
        // The adapter invokes this lambda so the add-more button follows the selection count.
        suggestionAdapter = ReasonAdapter { check() }
        rcvSuggestions.adapter = suggestionAdapter

        tvAddMore.setOnClickListener {
            onClickAdd?.invoke()
        }
    }

    // Hides the "add more" button once the selection limit is reached.
    private fun check() {
        if (suggestionAdapter.selected.size >= maxItem) {
            tvAddMore?.hide()
        } else {
            tvAddMore?.show()
        }
    }

    private fun convertData(data: List<ItemDescription>): List<BadReview> {
        val list = mutableListOf<BadReview>()
        val tempList = originText.split(",").toMutableList()
        // The selection is rebuilt from originText on every setSuggestion call, so earlier picks
        // not in the saved text are lost.
        suggestionAdapter.selected.clear()
        for ((pos, item) in data.withIndex()) {
            val review = BadReview(pos, item.keyword)
            if (tempList.contains(item.keyword)) {
                review.isSelected = true
                suggestionAdapter.selected.add(item.keyword)
                tempList.remove(item.keyword)
            }
            list.add(review)
        }
        // Entries of the original text that match no suggestion are prepended as selected items.
        tempList.distinct().forEach {
            // Empty pieces from the split, such as from a blank saved text or a doubled comma, are
            // skipped.
            if (it.isNotEmpty()) {
                val review = BadReview(0, it)
                review.isSelected = true
                suggestionAdapter.selected.add(it)
                list.add(0, review)
                val item = suggestionAdapter.items?.findLast { temp -> !temp.isSelected }
                if (item != null) {
                    suggestionAdapter.items?.remove(item)
                }
            }
        }
        // Drop unselected items from the end until the list fits the limit.
        var item = list.findLast { temp -> !temp.isSelected }
        // For example, eight suggestions with one selected lose their last two unselected entries,
        // leaving six; if every entry is selected, nothing can be removed and the list stays
        // longer than six.
        while (item != null && list.size > maxItem) {
            item = list.findLast { temp -> !temp.isSelected }
            if (item != null) {
                list.remove(item)
            }
        }
        return list
    }

    fun add(item: String) {
        // Works on a copy and assigns it back below, so the adapter receives a new list.
        val items = suggestionAdapter.items?.toMutableList() ?: mutableListOf()
        var review = items.find { temp -> temp.text == item }
        if (review == null) {
            review = BadReview(0, item)
            items.add(0, review)
            // An existing match is only reselected, so only a new entry can push the list past the
            // limit.
            if (items.size > maxItem) {
                val unselected = items.findLast { temp -> !temp.isSelected }
                if (unselected != null) {
                    items.remove(unselected)
                }
            }
        }
        review.isSelected = true
        suggestionAdapter.addSelected(item)
        suggestionAdapter.items = items
        check()
    }

    var text: String
        get() {
            // For example, selected "a" and "b" give "a,b".
            return suggestionAdapter.selected.joinToString(",")
        }
        set(value) {
            originText = value
        }

    fun setSuggestion(items: List<ItemDescription>) {
        val list = convertData(items)
        suggestionAdapter.items = list
        check()
    }
}
