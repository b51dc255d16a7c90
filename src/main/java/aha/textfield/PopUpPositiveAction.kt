/*
 * Click callback that writes a fixed message under the ahaPopUp tag.
 */
package aha.textfield

import app.util.Logger

internal object PopUpPositiveAction : () -> Unit {
    override fun invoke() = Logger.log("ahaPopUp", "positive button click")
}
