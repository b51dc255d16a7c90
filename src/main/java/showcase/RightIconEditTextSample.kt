/*
 * Builds a labeled AhaEditText with a trailing icon whose click handler, a no-op, is bound by
 * function reference.
 */
package showcase

import android.content.Context
import android.view.View
import com.garrefen.library.R
import com.garrefen.library.widget.AhaEditText

// The sample's icon click does nothing.
private fun onRightIconClick(it: View) {}

fun RightIconEditTextSample(it: Context): AhaEditText {
  return AhaEditText(it).apply {
    setLabel("Label name")
    setRightIcon(R.drawable.ic_aha_pill_leading_white)
    setRightIconClick(::onRightIconClick)
  }
}
