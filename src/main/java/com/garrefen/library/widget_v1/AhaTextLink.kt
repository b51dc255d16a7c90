/*
 * A text view shown as a link. It reads two XML attributes, underlines the text set in XML, then
 * applies one of two link styles, with an optional arrow icon at the end. All of this runs in the
 * constructor, and only when attributes are passed, so text set later through setText is not
 * underlined.
 */
package com.garrefen.library.widget_v1

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import app.view.extensions.applyTextAppearance
import com.garrefen.library.R

class AhaTextLink @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        attrs?.let { attributeSet ->
            val styledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.AhaTextLink)
            val withIcon = styledAttributes.getBoolean(R.styleable.AhaTextLink_withIcon, false)
            val textLinkType = styledAttributes.getInt(R.styleable.AhaTextLink_textLinkType, 0)

            underlineText()
            applyTextLinkType(withIcon, textLinkType)
            configureLayout()

            styledAttributes.recycle()
        }
    }

    private fun applyIcon(withIcon: Boolean, @DrawableRes rightDrawable: Int) {
        if (withIcon) {
            // With intrinsic bounds, the drawable keeps its natural size on the right side. When
            // withIcon is false, any compound drawables already set are left as they are.
            setCompoundDrawablesWithIntrinsicBounds(null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(context, rightDrawable), null)
        }
    }

    private fun applyTextLinkType(withIcon: Boolean, textLinkType: Int) {
        // 0, the default when the attribute is absent, selects the primary style and icon, and 1
        // selects the secondary. Any other value changes neither the style nor the icon.
        when (textLinkType) {
            0 -> {
                applyTextAppearance(R.style.TextLinkPrimary)
                applyIcon(withIcon, R.drawable.ic_arrow_text_link_primary)
            }
            1 -> {
                applyTextAppearance(R.style.TextLinkSecondary)
                applyIcon(withIcon, R.drawable.ic_arrow_text_link_secondary)
            }
        }
    }

    private fun configureLayout() {
        // Removing the font padding and centering vertically places the text on the same centre
        // line as the compound drawable.
        includeFontPadding = false
        gravity = Gravity.CENTER_VERTICAL
    }

    private fun underlineText() {
        val text = SpannableString(text)
        // The span covers the whole text as it stands at construction.
        text.setSpan(UnderlineSpan(), 0, text.length, 0)
        setText(text)
    }
}
