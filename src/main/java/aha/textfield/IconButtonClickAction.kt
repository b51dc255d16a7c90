/*
 * Passes the fixed message "icon button clicked" to Logger under the "component" tag each time it
 * is invoked.
 */
package aha.textfield

import app.util.Logger

internal object IconButtonClickAction : Function0<Unit> {
    override fun invoke() {
        Logger.log(TAG, "icon button clicked")
    }

    private const val TAG = "component"
}
