/*
 * Default button definition; alignment falls back to BOTTOM when omitted.
 */
package app.bottomsheet

data class InlineMessageButtonDef(
    override val text: String,
    override val onClick: () -> Unit,
    override val alignment: ButtonAlignment = ButtonAlignment.BOTTOM
) : InlineMessageButton
