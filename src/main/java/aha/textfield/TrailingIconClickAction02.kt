/*
 * A zero-argument callback that, on each call, sends "trailing icon clicked" to Logger under the
 * "component" tag.
 */
package aha.textfield

import app.util.Logger

internal object TrailingIconClickAction02 : Function0<Unit> {
    override fun invoke() {
        Logger.log(TAG, "trailing icon clicked")
    }

    private const val TAG = "component"
}
