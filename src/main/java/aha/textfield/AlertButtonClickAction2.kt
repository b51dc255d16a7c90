/*
 * A zero-argument callback that sends "alert button click" to Logger under the "component" tag on
 * each call.
 */
package aha.textfield

import app.util.Logger

internal object AlertButtonClickAction2 : Function0<Unit> {
    override fun invoke() {
        Logger.log(TAG, "alert button click")
    }

    private const val TAG = "component"
}
