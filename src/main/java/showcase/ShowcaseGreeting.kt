/*
 * Lays out a padded column of AhaEditText variants: plain, with helper text, with an error,
 * disabled, then the icon sample and the unlabeled sample. Each View is hosted through
 * AndroidView, with Spacers between them, and name becomes the hint of the first four variants.
 */
package showcase

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.garrefen.library.widget.AhaEditText

@Composable
internal fun Greeting(name: String) {
  Column(modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp)) {
    Text("Default")
    // AndroidView runs factory once when the view is created, so these setters are not reapplied
    // on recomposition and a later change to name would not reach the hint.
    AndroidView(factory = { context ->
      AhaEditText(context).apply {
        setLabel("Label name")
        setHint(name)
      }
    })
    Spacer(Modifier.height(4.dp))
    AndroidView(factory = { context ->
      AhaEditText(context).apply {
        setLabel("Label name")
        setHint(name)
        setHelperText("Helper")
      }
    })
    Spacer(Modifier.height(4.dp))
    AndroidView(factory = { context ->
      AhaEditText(context).apply {
        setLabel("Label name")
        setHint(name)
        setHelperText("Helper")
        error = "Test error"
      }
    })
    Spacer(Modifier.height(4.dp))
    AndroidView(factory = { context ->
      AhaEditText(context).apply {
        setLabel("Label name")
        setHint(name)
        isEnabled = false
      }
    })
    Spacer(Modifier.height(4.dp))
    Text("With action")
    // These function references fit AndroidView's Context-to-View factory signature, so the sample
    // builders plug in directly.
    AndroidView(factory = ::RightIconEditTextSample)
    Spacer(Modifier.height(4.dp))
    Text("Off label")
    AndroidView(factory = ::OffLabelEditTextSample)
  }
}
