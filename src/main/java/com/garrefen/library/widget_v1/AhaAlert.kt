/*
 * Builds a card-style alert whose title, description, optional button text, background tint and
 * optional icon all come from XML attributes. The init block reads the styleable once. It fills
 * the text through setContent, then colors the card and picks the icon through applyAlertType,
 * which hands off to applyIcon. After construction only the button's click listener can be
 * changed.
 */
package com.garrefen.library.widget_v1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.LayoutAhaAlertBinding
import com.garrefen.library.R

class AhaAlert @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding =
        LayoutAhaAlertBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * With null attrs this block is skipped, so the inflated layout's own text, colors and icon
     * visibility stay as they are.
     */
    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(attrs, R.styleable.AhaAlert)
            val alertType = a.getInt(R.styleable.AhaAlert_alertType, 0)
            val withIcon = a.getBoolean(R.styleable.AhaAlert_alertWithIcon, false)
            val title = a.getString(R.styleable.AhaAlert_alertTitle)
                ?: context.resources.getString(R.string.components_alert_title)
            val description = a.getString(R.styleable.AhaAlert_alertDescription)
                ?: context.resources.getString(R.string.components_alert_description)

            // This has no fallback, unlike title and description; a missing button text leaves the
            // button view untouched.
            val btnText = a.getString(R.styleable.AhaAlert_alertButtonText)
            setContent(title, description, btnText)
            applyAlertType(alertType, withIcon)
            a.recycle()
        }
    }

    // Types: 0 info, 1 success, 2 warning, 3 critical
    private fun applyAlertType(type: Int, withIcon: Boolean) {
        // The type is the attribute's raw int, so a value outside 0 to 3 matches no branch and
        // leaves both the card color and the icon as inflated.
        when (type) {
            0 -> {
                binding.alertCard.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.secondary_10)
                )

                applyIcon(withIcon, R.drawable.ic_aha_alert_info)
            }
            1 -> {
                binding.alertCard.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.green_10)
                )

                applyIcon(withIcon, R.drawable.ic_aha_alert_success)
            }
            2 -> {
                binding.alertCard.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.yellow_10)
                )

                applyIcon(withIcon, R.drawable.ic_aha_alert_warning)
            }
            3 -> {
                binding.alertCard.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.red_10)
                )

                applyIcon(withIcon, R.drawable.ic_aha_alert_critical)
            }
        }
    }

    /**
     * Each type branch passes its own icon. When withIcon is false the icon view is hidden and
     * that id is ignored.
     */
    private fun applyIcon(withIcon: Boolean, iconRes: Int) {
        if (withIcon) {
            binding.ahaAlertIcon.visibility = VISIBLE
            binding.ahaAlertIcon.setImageResource(iconRes)
        } else {
            binding.ahaAlertIcon.visibility = GONE
        }
    }

    private fun setContent(title: String, description: String, btnText: String?) {
        binding.ahaAlertTitle.text = title
        binding.ahaAlertDescription.text = description

        // Visibility is only changed when text is given, so with no text the button keeps whatever
        // visibility the layout gave it.
        btnText?.let {
            binding.ahaAlterButtonText.text = it
            binding.ahaAlterButtonText.visibility = VISIBLE
        }
    }

    fun setOnButtonTextClickListener(view: OnClickListener) {
        binding.ahaAlterButtonText.setOnClickListener(view)
    }
}
