/*
 * A zero-argument callback that, on every call, sends "aha text link text clicked" to Logger under
 * the "component" tag.
 */
package aha.textfield

import app.util.Logger

internal object AhaTextLinkClickAction : Function0<Unit> {
    override fun invoke() {
        Logger.log(TAG, "aha text link text clicked")
    }

    private const val TAG = "component"
}
