/*
 * Shows a list of BadReview suggestions, each with a text label and a checkbox, and keeps the
 * selected codes apart from the list. Tapping the label or toggling the checkbox flips selection
 * through one shared callback. That callback updates the selected codes and reports the code to
 * clickFunc, or null on deselect. setData and clearSelection redraw every row, but addSelected
 * does not.
 */
package com.garrefen.userwidget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrefen.library.model.BadReview
import com.garrefen.userwidget.databinding.ItemRatingSuggestionBinding

class SuggestionAdapter(private val clickFunc: (String?) -> Unit) :
    RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder>() {

    private var mBadReviews: List<BadReview> = arrayListOf()
    val data get() = mBadReviews
    /**
     * Holds review codes rather than positions, so a selection carries over through setData if the
     * same codes come back. addSelected skips duplicates.
     */
    private val mSuggestionsSelected: MutableList<String> = ArrayList(mBadReviews.size)
    val suggestionsSelected get() = mSuggestionsSelected
    fun addSelected(text: String) {
        if (!mSuggestionsSelected.contains(text)) {
            mSuggestionsSelected.add(text)
        }
    }

    fun clearSelection() {
        mSuggestionsSelected.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mBadReviews.size
    }

    fun setData(badReview: List<BadReview>?) {
        // Copies the incoming list, and null becomes an empty list.
        mBadReviews = badReview?.toMutableList() ?: arrayListOf()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        val badReview = mBadReviews[position]
        val isSelected = mSuggestionsSelected.contains(badReview.code)
        holder.binding.suggestionTxt.isSelected = isSelected
        // The listener is cleared before setting isChecked so that a recycled row's old listener
        // does not fire for the restored state.
        holder.binding.cbRating.setOnCheckedChangeListener(null)
        holder.binding.cbRating.isChecked = isSelected
        holder.binding.suggestionTxt.text = badReview.text
        // Looks the review up by the bound position when it runs, so a missing index is ignored.
        // Only non-null codes are added and reported.
        val updateSelect: (Boolean) -> Unit = { isSelected ->
            if (isSelected) {
                mBadReviews.getOrNull(position)?.code?.let {
                    mSuggestionsSelected.add(it)
                    clickFunc(it)
                }
            } else {
                mBadReviews.getOrNull(position)?.isSelected = true
                mSuggestionsSelected.remove(mBadReviews.getOrNull(position)?.code)
                mBadReviews.getOrNull(position)?.isSelected = false
                clickFunc(null)
            }
        }
        holder.binding.suggestionTxt.setOnClickListener {
            // Reads the current state from the selected codes rather than from the view, then
            // applies the inverse to both the selection and the checkbox.
            val isSelectedCheckbox = mSuggestionsSelected.contains(badReview.code)
            updateSelect(!isSelectedCheckbox)
            // Detach the listener so toggling the checkbox here does not fire updateSelect twice
            holder.binding.cbRating.setOnCheckedChangeListener(null)
            holder.binding.cbRating.isChecked = !isSelectedCheckbox
            holder.binding.cbRating.setOnCheckedChangeListener { _, isChecked ->
                updateSelect(isChecked)
            }
        }
        holder.binding.cbRating.setOnCheckedChangeListener { _, isChecked ->
            updateSelect(isChecked)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val binding = ItemRatingSuggestionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SuggestionViewHolder(binding)
    }

    inner class SuggestionViewHolder(val binding: ItemRatingSuggestionBinding) :
        RecyclerView.ViewHolder(binding.root)
}
