package app.methoddetail

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui2.ShimmerColors
import app.ui2.ShimmerTheme
import com.garrefen.user.R
import com.garrefen.userwidget.compose.AhaSwitch

/** Title and description for "set as default method", with a switch placed at the end. */
@Composable
internal fun CardDetailFragment.DefaultMethodContent() {
    // The switch is centred vertically across the whole block, while both texts stack from the top
    // on the left.
    ConstraintLayout {
        // remember keeps the same state across recompositions, so getDefaultStateOf() runs once
        // per composition entry and not on every redraw.
        val defaultMethod = remember { getDefaultStateOf() }
        val (title, description, actionToggle) = createRefs()

        val toggleActionText = getString(R.string.set_as_default_method)
        Text(
            toggleActionText,
            Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            style = ShimmerTheme.titleSmall
        )

        val toggleActionDescriptionText =
            getString(R.string.set_as_default_method_des)
        Text(
            toggleActionDescriptionText,
            Modifier.constrainAs(description) {
                top.linkTo(title.bottom)
                start.linkTo(parent.start)
                // Ending the description at the switch's start keeps long text from running
                // underneath the switch.
                end.linkTo(actionToggle.start)
            },
            style = ShimmerTheme.labelLarge.copy(color = ShimmerColors.textSecondary)
        )

        Box(
            Modifier.constrainAs(actionToggle) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            }
        ) {
            AhaSwitch(
                checkedState = defaultMethod,
                onCheckedChange = { onDefaultMethodChanged(it) },
            )
        }
    }
}
