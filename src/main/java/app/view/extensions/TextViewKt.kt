/*
 * Applies a text appearance style resource; run returns Unit.
 */
package app.view.extensions

import androidx.appcompat.widget.AppCompatTextView

fun AppCompatTextView.applyTextAppearance(res: Int) = run {
    setTextAppearance(res)
}
