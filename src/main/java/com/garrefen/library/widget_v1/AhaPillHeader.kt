/*
 * Shows a row of chips built from an array of labels and reports the label of whichever chip
 * becomes checked. In init the chip group is made single-select with a required selection.
 * setUpPillHeaderItem adds the chips and checks the first one, and setOnPillChangeListener sends
 * check changes through dispatchPillChange to the caller.
 */
package com.garrefen.library.widget_v1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.PillHeaderSingleLineBinding
import app.util.AppUtil
import com.garrefen.library.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class AhaPillHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = PillHeaderSingleLineBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read only in createPill; set from attrs with 0 meaning no icon, which is also the value
     * kept when no attrs are given.
     */
    private var leadingIcon: Int = 0

    init {
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.AhaPillHeader).apply {
                // Without the attribute, the spacing falls back to 16dp converted to pixels by
                // AppUtil.dpToPx.
                binding.pillGroup.chipSpacingHorizontal = getDimensionPixelSize(R.styleable.AhaPillHeader_pillSpacingHorizontal, AppUtil.dpToPx(context, 16F).toInt())
                leadingIcon = getResourceId(R.styleable.AhaPillHeader_pillLeadingIcon, 0)
                recycle()
            }
        }

        binding.pillGroup.isSingleSelection = true
        // Because a selection is required, tapping the checked pill does not leave the group with
        // nothing checked.
        binding.pillGroup.isSelectionRequired = true
    }

    /**
     * Replaces any earlier listener. If this is set before setUpPillHeaderItem, checking the first
     * pill is reported to it as well.
     */
    fun setOnPillChangeListener(setOnPillChangeListener: OnPillChangeListener) {
        binding.pillGroup.setOnCheckedChangeListener { group, checkedId ->
            dispatchPillChange(setOnPillChangeListener, group, checkedId)
        }
    }

    private fun dispatchPillChange(
        listener: OnPillChangeListener,
        group: ChipGroup,
        checkedId: Int
    ) {
        val text = group.findViewById<Chip>(checkedId).text
        listener.onPillSelected(text.toString())
    }

    fun setUpPillHeaderItem(items: Array<String>) {
        setUpPillLayout(items)
    }

    private fun setUpPillLayout(header: Array<String>) {
        // header must not be empty, because header[0] is read first. Each call appends pills and
        // checks the new first one; for example, ["A","B","C"] adds A, checks it, then adds B and
        // C.
        val firstItem = createPill(header[0])
        binding.pillGroup.addView(firstItem)
        binding.pillGroup.check(firstItem.id)

        for (index in header.indices) {
            if (index == 0) continue

            val pill = createPill(header[index])

            binding.pillGroup.addView(pill)
        }

    }

    private fun createPill(text: String): Chip {
        val chip = if (leadingIcon == 0) {
            // attachToRoot is false so that setUpPillLayout decides when to add the chip; the
            // group is passed only for layout params.
            LayoutInflater.from(context).inflate(R.layout.layout_aha_pill, binding.pillGroup, false) as Chip
        } else {
            (LayoutInflater.from(context).inflate(R.layout.layout_aha_pill, binding.pillGroup, false) as Chip)
                .applyDrawableStart(leadingIcon)
        }

        return chip.apply {
            // A fresh id for each chip lets check() and the findViewById in dispatchPillChange
            // tell the chips apart.
            id = View.generateViewId()
            this.text = text
        }
    }

    private fun Chip.applyDrawableStart(resId: Int): Chip {
        val pill = this
        pill.chipIcon = ContextCompat.getDrawable(pill.context, resId)
        pill.chipIconSize = AppUtil.dpToPx(pill.context, 16F)
        pill.chipIconTint = ContextCompat.getColorStateList(pill.context, R.color.selector_text_pill)
        pill.isChipIconVisible = true

        return pill
    }

    fun interface OnPillChangeListener {
        fun onPillSelected(pillName: String)
    }
}
