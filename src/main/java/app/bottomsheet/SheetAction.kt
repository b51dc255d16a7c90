/*
 * Models the actions a sheet can show: a spaced icon, an icon, or a text label. Each subclass
 * supplies its own icon tint and click callback through the abstract members, and passes only a
 * resource id to the base constructor.
 */
package app.bottomsheet

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class SheetAction private constructor(
    private val resId: Int,
    private val iconField: Color? = null,
    onActionClick: () -> Unit = {}
) {
    private val onActionClickField: () -> Unit = onActionClick

    // Every subclass overrides both members with its own property, defaulting to a null tint and a
    // no-op callback.
    abstract val onActionClick: () -> Unit
    abstract val icon: Color?

    class SpacedIconAction(
        val resId: Int,
        val spacing: Dp = 24.dp,
        override val icon: Color? = null,
        override val onActionClick: () -> Unit = {},
    ) : SheetAction(
        resId = resId
    )

    class IconAction protected constructor() : SheetAction(resId = 0) {
        val resId: Int = 0
        override val icon: Color? = null
        override val onActionClick: () -> Unit = {}
    }


    // Passes resId 0 to the base; the label comes from title instead.
    class TextAction(
        val title: CharSequence,
        override val icon: Color? = null,
        override val onActionClick: () -> Unit = {}
    ) : SheetAction(
        resId = 0
    )
}
