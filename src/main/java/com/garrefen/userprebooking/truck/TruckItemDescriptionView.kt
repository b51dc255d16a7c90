/*
 * A flex-wrapped chip list that marks suggestions as selected from a comma-separated text. setText
 * stores the earlier selection, and setSuggestion merges it with the keyword list through
 * buildReviews before handing the result to the adapter. getText reads the adapter's selected set
 * back in the same comma format. Chip taps reach suggestSelectedListener through a forwarder that
 * drops blank values. The binding is released on detach.
 */
package com.garrefen.userprebooking.truck

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding4.SuggestionsListBinding
import com.garrefen.library.model.BadReview
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.userwidget.SuggestionAdapter
import com.google.android.flexbox.FlexboxLayoutManager

class TruckItemDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Only read by buildReviews, so setText must come before setSuggestion to affect the chips.
     */
    private var text: String = ""
    private val maxReviews = 6
    private val suggestionAdapter: SuggestionAdapter
    /**
     * Set to null in onDetachedFromWindow; the binding getter then throws on any later access.
     */
    private var _binding: SuggestionsListBinding? =
        SuggestionsListBinding.inflate(LayoutInflater.from(context), this, true)

    var suggestSelectedListener: ((String) -> Unit)? = null

    init {
        val flexLayoutManager = FlexboxLayoutManager(context)
        flexLayoutManager.flexDirection = 0
        flexLayoutManager.justifyContent = 0
        binding.suggestionsList.layoutManager = flexLayoutManager
        suggestionAdapter = SuggestionAdapter(SuggestionSelectForwarder())
        binding.suggestionsList.adapter = suggestionAdapter
    }

    /**
     * Drops null or blank selections, so the listener only gets non-blank text.
     */
    private inner class SuggestionSelectForwarder : Function1<String?, Unit> {
        override fun invoke(s: String?) {
            if (!s.isNullOrBlank()) {
                suggestSelectedListener?.invoke(s)
            }
        }
    }

    private fun buildReviews(data: List<ItemDescription>): ArrayList<BadReview> {
        val list = ArrayList<BadReview>()
        // Splitting an empty text gives a single empty entry, which the empty check further down
        // skips.
        val items = text.split(",").toMutableList()
        var i = 0
        // The adapter's selection is rebuilt from scratch, holding only keywords matched or
        // carried over from the text.
        suggestionAdapter.suggestionsSelected.clear()
        for (description in data) {
            // Ids follow list order; for example text "a,x" with keywords [a, b] gives a (id 0,
            // selected) and b (id 1), with x left over.
            val review = BadReview(i++, description.keyword)
            if (items.contains(description.keyword)) {
                review.isSelected = true
                suggestionAdapter.suggestionsSelected.add(description.keyword)
                items.remove(description.keyword)
            }
            list.add(review)
        }
        // Leftover entries are added at the front as selected, each with id 0; reversing keeps
        // their text order, so the example becomes [x, a, b]. Each one also drops the last
        // unselected entry from the adapter's current data if that data is a mutable list.
        items.reversed().forEach { item ->
            if (item.isNotEmpty()) {
                val review = BadReview(0, item)
                review.isSelected = true
                suggestionAdapter.suggestionsSelected.add(item)
                list.add(0, review)
                suggestionAdapter.data.lastOrNull { !it.isSelected }?.let {
                    (suggestionAdapter.data as? MutableList)?.remove(it)
                }
            }
        }
        var unselected =
            list.lastOrNull { !it.isSelected }
        // Removes unselected entries from the end until the size is at most 6; selected ones are
        // never removed, so with 8 selected the list stays at 8.
        while (unselected != null && list.size > maxReviews) {
            unselected = list.lastOrNull { !it.isSelected }
            unselected?.let {
                list.remove(it)
            }
        }
        return list
    }

    private val binding: SuggestionsListBinding
        get() = this._binding!!

    fun clearSelection() {
        suggestionAdapter.clearSelection()
    }

    fun getText(): String {
        // Order follows the adapter's selected collection, in the same comma format that setText
        // expects.
        return suggestionAdapter.suggestionsSelected.joinToString(",")
    }

    fun setText(text: String) {
        this.text = text
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    fun setSuggestion(items: List<ItemDescription>) {
        suggestionAdapter.setData(buildReviews(items))
    }

}
