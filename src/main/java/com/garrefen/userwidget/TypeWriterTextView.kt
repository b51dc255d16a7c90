/*
 * Reveals text one character at a time. displayTextWithAnimation resets the state, cancels any
 * pending tick and schedules a runnable. The runnable grows the visible prefix and reposts itself
 * every delay milliseconds until the full text is shown.
 */
package com.garrefen.userwidget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView

class TypeWriterTextView @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    private var delay = 150L

    private var sequence: CharSequence? = null
    private var cIndex = 0
    private val handler = Handler()

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TypeWriterTextView)
        // The delay comes from the characterDelay attribute and defaults to 150 ms.
        delay = array.getInteger(R.styleable.TypeWriterTextView_characterDelay, 150).toLong()
        array.recycle()
    }

    // Shows one more character of the sequence on each tick until the whole text is visible
    private val runnable = object : Runnable {
        override fun run() {
            // For "abc" the ticks show "", "a", "ab" and "abc". cIndex then reaches 4 and the loop
            // stops, so a text of n characters takes n+1 ticks.
            text = sequence?.subSequence(0, cIndex++)
            if (cIndex <= sequence?.length ?: 0) {
                handler.postDelayed(this, delay)
            }
        }
    }

    fun displayTextWithAnimation(txt: CharSequence?) {
        sequence = txt
        cIndex = 0
        text = ""
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, delay)
    }

    fun displayTextWithAnimation(@StringRes stringRes: Int) {
        displayTextWithAnimation(context.getString(stringRes))
    }
}
