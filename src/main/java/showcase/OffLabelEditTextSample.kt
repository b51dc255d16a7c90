/*
 * Builds a bare AhaEditText with no label, hint or icon set.
 */
package showcase

import android.content.Context
import com.garrefen.library.widget.AhaEditText

fun OffLabelEditTextSample(it: Context): AhaEditText {
  return AhaEditText(it)
}
