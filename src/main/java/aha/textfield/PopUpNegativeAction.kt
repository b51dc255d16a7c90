/*
 * Click callback that writes a fixed message under the ahaPopUp tag.
 */
package aha.textfield

import app.util.Logger

internal object PopUpNegativeAction : () -> Unit {
    override fun invoke() = Logger.log("ahaPopUp", "negative button click")
}
