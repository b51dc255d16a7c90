package com.garrefen.library.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The price text of a service request row: a text view whose selected state follows the request
 * (its text colour list reacts to it).
 */
class TextViewSelection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs)
