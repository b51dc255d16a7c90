/*
 * Every invocation sends "trailing icon clicked" to Logger under the "component" tag and returns
 * nothing else.
 */
package aha.textfield

import app.util.Logger

internal object TrailingIconClickAction03 : Function0<Unit> {
    override fun invoke() {
        Logger.log(TAG, "trailing icon clicked")
    }

    private const val TAG = "component"
}
