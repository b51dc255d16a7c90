/*
 * Passes the fixed message "trailing icon clicked" to Logger under the "component" tag each time
 * it is invoked.
 */
package aha.textfield

import app.util.Logger

internal object TrailingIconClickAction01 : Function0<Unit> {
    override fun invoke() {
        Logger.log(TAG, "trailing icon clicked")
    }

    private const val TAG = "component"
}
