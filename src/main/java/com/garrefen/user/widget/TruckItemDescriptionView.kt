/*
 * Shows a flex-wrapped list of suggestion chips whose selection is kept by the ReasonAdapter, and
 * reads that selection back as one comma-separated string. setText stores earlier text, and
 * setSuggestion then merges it with fresh suggestions, so setText must come first for earlier
 * entries to appear selected. add inserts a typed entry or selects an existing one. Unselected
 * entries are dropped from the end to hold the list to maxItem entries.
 */
package com.garrefen.user.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.garrefen.library.model.BadReview
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.user.R
import com.garrefen.user.order.details.ReasonAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import qm.D

class TruckItemDescriptionView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    var suggestSelectedListener: ((String) -> Unit)? = null

    private var originText = ""
    private val maxItem = 6
    private val suggestionAdapter: ReasonAdapter

    init {
        inflate(context, R.layout.truck_description_layout, this)

        val layoutManager = FlexboxLayoutManager(context).apply {
            c3(0)
            e3(0)
        }

        findViewById<RecyclerView>(R.id.rcvSuggestions).layoutManager = layoutManager
        suggestionAdapter = ReasonAdapter { selectData ->
            if (selectData != null) {
                if (!selectData.isBlank())
                    suggestSelectedListener?.invoke(selectData)
            }
        }
        findViewById<RecyclerView>(R.id.rcvSuggestions).adapter = suggestionAdapter
    }

    // Selects the suggestions found in the text and puts the remaining text entries first,
    // dropping unselected items from the end while there are more than maxItem
    private fun convertData(suggestion: List<ItemDescription>): List<BadReview> {
        val result = ArrayList<BadReview>()
        val oldItems = originText.split(",").toMutableList()
        // The adapter's selected set is rebuilt from scratch so that it matches the entries marked
        // below.
        suggestionAdapter.selectedTexts().clear()
        suggestion.forEachIndexed { index, itemDescription ->
            val item = BadReview(index, itemDescription.keyword)
            if (oldItems.contains(itemDescription.keyword)) {
                item.isSelected = true
                suggestionAdapter.selectedTexts().add(itemDescription.keyword)
                // Matched texts are removed, so only earlier entries that are absent from the
                // suggestions stay. Example: the text "a,x" with suggestions a, b and c gives x
                // first, then a selected, then b and c.
                oldItems.remove(itemDescription.keyword)
            }
            result.add(item)
        }

        oldItems.D().forEach { old ->
            if (old.isNotEmpty()) {
                // Each non-empty leftover is put first as a selected entry with id 0, and the
                // adapter's current list loses its last unselected item.
                val oldItem = BadReview(0, old)
                oldItem.isSelected = true
                suggestionAdapter.selectedTexts().add(old)
                result.add(0, oldItem)
                suggestionAdapter.currentItems()?.findLast {
                    !it.isSelected
                }?.let {
                    suggestionAdapter.currentItems()?.remove(it)
                }
            }
        }
        var last = result.findLast {
            !it.isSelected
        }
        // Selected entries are never dropped, so the result can stay above maxItem when more than
        // six entries are selected.
        while (last != null && result.size > maxItem) {
            last = result.findLast {
                !it.isSelected
            }
            last?.let { result.remove(it) }
        }
        return result
    }

    fun add(item: String) {
        val dataList = suggestionAdapter.currentItems()?.toMutableList() ?: ArrayList<BadReview>()
        var inputItem = dataList.find { it.text == item }
        // A text already in the list is only selected. A new text goes first, and when the list
        // passes maxItem the last unselected entry is removed.
        if (inputItem == null) {
            inputItem = BadReview(0, item)
            dataList.add(0, inputItem)
            if (dataList.size > maxItem) {
                dataList.findLast { !it.isSelected }?.let {
                    dataList.remove(it)
                }
            }
        }
        inputItem.isSelected = true
        suggestionAdapter.selectItem(item)
        suggestionAdapter.updateItems(dataList)
    }

    fun clearSelections() {
        suggestionAdapter.clearSelections()
    }

    fun setText(text: String) {
        originText = text
    }

    fun getText(): String {
        // Uses the same comma separator that convertData splits setText's text on.
        return suggestionAdapter.selectedTexts().joinToString(separator = ",")
    }

    fun setSuggestion(items: List<ItemDescription>) {
        suggestionAdapter.updateItems(convertData(items))
    }
}
