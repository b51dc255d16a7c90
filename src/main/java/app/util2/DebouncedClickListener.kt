/*
 * Wraps a click action and drops any click arriving less than 1000 ms after the previously
 * accepted one, per listener instance.
 */
package app.util2

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    private val action: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()

        action(view)
    }
}
