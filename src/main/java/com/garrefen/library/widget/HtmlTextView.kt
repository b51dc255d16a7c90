/*
 * Shows HTML-formatted text. Text from XML is parsed once at construction, and the two setHtmlText
 * overloads parse a string or a string resource in compact mode before showing it.
 */
package com.garrefen.library.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat

class HtmlTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        applyHtmlFormatting()
    }

    private fun applyHtmlFormatting() {
        // Plain setText calls made later are shown as given; only this init pass and setHtmlText
        // parse HTML.
        if (text.isNotEmpty()) {
            val formattedText = HtmlCompat.fromHtml(text.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
            setText(formattedText)
        }
    }

    fun setHtmlText(htmlText: String) {
        val formattedText = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT)
        setText(formattedText)
    }

    fun setHtmlText(@StringRes htmlText: Int) {
        val text = context.getString(htmlText)
        val formattedText = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
        setText(formattedText)
    }

}
