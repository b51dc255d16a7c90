/*
 * Reports whether the soft keyboard is showing as Compose state. A global layout listener on the
 * current view recomputes the value after each layout pass. The effect removes that listener when
 * the view changes or the caller leaves composition.
 */
package app.ui2

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

@Composable
fun keyboardAsState(): State<KeyboardState> {
    // Starts as Closed until the first layout pass runs the listener.
    val keyboardState = remember { mutableStateOf(KeyboardState.Closed) }
    val view = LocalView.current
    DisposableEffect(view) {
        val onGlobalListener = ViewTreeObserver.OnGlobalLayoutListener {
            updateKeyboardState(view, keyboardState)
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalListener)
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalListener)
        }
    }
    return keyboardState
}

// The keyboard counts as open when it hides more than 15% of the root view's height.
private fun updateKeyboardState(view: View, keyboardState: MutableState<KeyboardState>) {
    val rect = Rect()
    view.getWindowVisibleDisplayFrame(rect)
    val threshold = 0.15
    val screenHeight = view.rootView.height
    // This is the height hidden below the visible frame. For example, a root of 2000 px and a
    // frame bottom of 1400 give 600, which is above 2000 × 0.15 = 300, so the state is Opened.
    val keypadHeight = screenHeight - rect.bottom
    keyboardState.value = if (keypadHeight > screenHeight * threshold) {
        KeyboardState.Opened
    } else {
        KeyboardState.Closed
    }
}
