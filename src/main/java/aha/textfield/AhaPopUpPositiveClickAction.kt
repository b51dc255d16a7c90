/*
 * Each call sends "positive button click" to Logger under the "ahaPopUp" tag and returns nothing
 * else.
 */
package aha.textfield

import app.util.Logger

internal object AhaPopUpPositiveClickAction : Function0<Unit> {
    override fun invoke() {
        Logger.log(TAG, "positive button click")
    }

    private const val TAG = "ahaPopUp"
}
