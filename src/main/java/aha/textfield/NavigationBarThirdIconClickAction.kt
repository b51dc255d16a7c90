/*
 * Click callback that writes a fixed message under the component tag.
 */
package aha.textfield

import app.util.Logger

internal object NavigationBarThirdIconClickAction : () -> Unit {
    override fun invoke() = Logger.log("component", "aha navigation bar first icon clicked")
}
