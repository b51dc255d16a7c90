/*
 * Passes the fixed message "aha button clicked" to Logger under the "component" tag each time it
 * is invoked.
 */
package aha.textfield

import app.util.Logger

internal object AhaButtonClickAction : Function0<Unit> {
    override fun invoke() {
        Logger.log(TAG, "aha button clicked")
    }

    private const val TAG = "component"
}
