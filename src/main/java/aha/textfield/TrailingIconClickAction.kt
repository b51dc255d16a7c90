/*
 * Click callback that writes a fixed message under the component tag.
 */
package aha.textfield

import app.util.Logger

internal object TrailingIconClickAction : () -> Unit {
    override fun invoke() = Logger.log("component", "trailing icon clicked")
}
