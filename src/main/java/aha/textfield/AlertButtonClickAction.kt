/*
 * Passes the fixed message "alert button click" to Logger under the "component" tag each time it
 * is invoked.
 */
package aha.textfield

import app.util.Logger

internal object AlertButtonClickAction : Function0<Unit> {
    override fun invoke() {
        Logger.log(TAG, "alert button click")
    }

    private const val TAG = "component"
}
