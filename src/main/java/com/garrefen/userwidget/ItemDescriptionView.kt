/*
 * Compound view that lays out ItemAdapter chips in a flexbox row and shows an add-more link until
 * six items are selected. setText stores a comma-separated original value, and setSuggestion
 * merges it with the suggestion list through convertData before handing the result to the adapter.
 * So setText must come first for it to take effect. After each change to the selection, check
 * hides or shows the add-more link. The getters read the selection straight from the adapter.
 */
package com.garrefen.userwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.userwidget.databinding.LayoutItemDescriptionBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.util.ViewUtils

class ItemDescriptionView : LinearLayout {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Property initializers run before this body, so maxItem is already 6 and
     * isChangeItemTextColor is false when the adapter is built.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = LayoutItemDescriptionBinding.inflate(LayoutInflater.from(context), this, true)
        val manager = FlexboxLayoutManager(context)
        manager.flexDirection = FlexDirection.ROW
        manager.justifyContent = JustifyContent.FLEX_START
        binding?.rcvSuggestions?.layoutManager = manager
        // Each tap goes to onItemChanged and then re-checks whether the add-more link should show.
        suggestionAdapter = ItemAdapter(isChangeItemTextColor) {
            onItemChanged?.invoke(it)
            binding?.check()
        }
        suggestionAdapter.maxItem = maxItem
        binding?.rcvSuggestions?.adapter = suggestionAdapter
        binding?.tvAddMore?.setOnClickListener {
            onClickAdd?.invoke()
        }
    }

    var onClickAdd: (() -> Unit)? = null
    var onItemChanged: ((item: ItemDescription) -> Unit)? = null
    private val maxItem = 6
    private var isChangeItemTextColor = false
    private var isShowItemOnly = false
    private var originText: String = ""
    private var binding: LayoutItemDescriptionBinding? = null
    private val suggestionAdapter: ItemAdapter

    private fun LayoutItemDescriptionBinding.check() {
        // In show-only mode the link stays hidden whatever the selection count.
        if (isShowItemOnly) return
        if (isMax)
            ViewUtils.hide(tvAddMore)
        else
            ViewUtils.show(tvAddMore)
    }

    private fun convertData(data: List<ItemDescription>): MutableList<ItemDescription> {
        val res = mutableListOf<ItemDescription>()
        val descriptionFromOrigin = originText.split(",").toMutableList()
        // Mark suggestions whose keyword is already in the original text
        data.forEach { item ->
            if (descriptionFromOrigin.contains(item.keyword)) {
                item.isSelected = true
                descriptionFromOrigin.remove(item.keyword)
            }
            res.add(item)
        }
        // Remaining keywords become new selected items at the top
        descriptionFromOrigin.distinct().forEach {
            if (it.isNotEmpty()) {
                val description = ItemDescription()
                description.keyword = it
                description.isSelected = true
                // Inserting at index 0 puts leftover keywords at the front, in reverse of their
                // order in originText. Empty keywords are skipped.
                res.add(0, description)
                // This trims the adapter's current list, not res.
                val lastUnselected = suggestionAdapter.data?.lastOrNull { !it.isSelected }
                if (lastUnselected != null) suggestionAdapter.data?.remove(lastUnselected)
            }
        }
        // Trim unselected items from the end while over the limit
        var lastUnselected = res.lastOrNull { !it.isSelected }
        // Example with maxItem 6: six unselected suggestions a, c, d, e, f, g and originText "a,b"
        // make a selected and add b in front, giving 7 entries. Then g is removed, leaving 6. If
        // every entry is selected the loop stops, and res may stay above maxItem.
        while (lastUnselected != null && res.size > maxItem) {
            lastUnselected = res.lastOrNull { !it.isSelected }
            if (lastUnselected != null) res.remove(lastUnselected)
        }

        return res
    }

    fun add(item: ItemDescription) {
        suggestionAdapter.addData(item)
        binding?.check()
    }

    fun getItems() = suggestionAdapter.data

    fun getSelectedItems(): List<ItemDescription> {
        return suggestionAdapter.selectedItems
    }

    fun getSelectedItemsText(): String {
        // Selected entries are joined by commas, with null text counted as empty.
        return suggestionAdapter.selectedItems.joinToString(",") { it.text ?: "" }
    }

    fun getText(): String {
        // Returns the same string as getSelectedItemsText.
        return suggestionAdapter.selectedItems.joinToString(",") { it.text ?: "" }
    }

    val isMax: Boolean
        get() = suggestionAdapter.selectedItems.size >= maxItem

    fun setChangeItemTextColor(isChangeItemTextColor: Boolean) {
        this.isChangeItemTextColor = isChangeItemTextColor
        suggestionAdapter.changeTextColor = isChangeItemTextColor
        // Rebinds every row so the new colour setting reaches rows already on screen.
        suggestionAdapter.notifyDataSetChanged()
    }

    fun setShowItemOnly(isShowItemOnly: Boolean) {
        this.isShowItemOnly = isShowItemOnly
        binding?.let {
            if (isShowItemOnly) {
                ViewUtils.hide(it.vDivider)
                ViewUtils.hide(it.tvAddMore)
                ViewUtils.hide(it.tvTitle)
                ViewUtils.hide(it.tvDescription)
            } else {
                ViewUtils.show(it.vDivider)
                ViewUtils.show(it.tvTitle)
                ViewUtils.show(it.tvDescription)
                // Leaving show-only mode brings back the add-more link only while under the limit.
                it.check()
            }
        }
    }

    fun setSuggestion(items: List<ItemDescription>) {
        suggestionAdapter.data = convertData(items)
        binding?.check()
    }

    fun setText(text: String) {
        // Only stored here. It is applied at the next setSuggestion call.
        originText = text
    }

}
