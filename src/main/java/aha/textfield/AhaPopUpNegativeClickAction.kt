/*
 * Each call sends "negative button click" to Logger under the "ahaPopUp" tag and returns nothing
 * else.
 */
package aha.textfield

import app.util.Logger

internal object AhaPopUpNegativeClickAction : Function0<Unit> {
    override fun invoke() {
        Logger.log(TAG, "negative button click")
    }

    private const val TAG = "ahaPopUp"
}
