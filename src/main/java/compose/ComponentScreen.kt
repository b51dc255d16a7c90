/*
 * Renders one scrolling catalogue screen that creates the design-system composables in fixed
 * combinations of their arguments: text links, buttons, icon buttons, text buttons, text fields,
 * alerts, badges, a search box, a stepper and pop-ups. Body keeps two kinds of remembered state:
 * one text string bound to every editable field and the search box, and four independent booleans
 * that each gate one pop-up. User input flows through lambdas into these variables, and Compose
 * recomposes the Column so each bound field and each conditional pop-up reflects the new values.
 * Most click lambdas are empty, so the only state Body itself changes comes from the text inputs
 * and the dialog buttons and pop-up callbacks, while the stepper only logs.
 */
package compose

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrefen.library.R
import aha.textfield.*
import app.ui2.ShimmerTheme

/**
 * Body takes no parameters and returns nothing. All of its state is created with remember, so it
 * survives recomposition while this call stays in the composition. It starts over, with empty text
 * and every dialog hidden, when Body leaves the composition and re-enters it. Unlike
 * rememberSaveable, remember does not restore these values after the activity is recreated.
 */
@Composable
fun Body() {
    // A single text state is shared by every text field and the search box
    var text by remember { mutableStateOf("") }
    // Each of the four flags controls exactly one AhaPopUp near the end of the Column. A "Show
    // dialog" button sets the flag to true, and that pop-up's onDismissRequest or onNegativeClick
    // sets it back to false. No flag resets another, so the four are fully independent of each
    // other.
    var showDialog by remember { mutableStateOf(false) }
    // showDialog1 gates the pop-up that passes both topIcon and buttonOrientation =
    // Orientation.Horizontal.
    var showDialog1 by remember { mutableStateOf(false) }
    // showDialog2 gates the pop-up that passes neither topIcon nor buttonOrientation, so both come
    // from AhaPopUp's parameter defaults.
    var showDialog2 by remember { mutableStateOf(false) }
    // showDialog3 gates the pop-up that passes Orientation.Horizontal but no topIcon.
    var showDialog3 by remember { mutableStateOf(false) }

    // Scaffold hands paddingValues to the content lambda for the space taken by the top bar, and
    // the Column applies them first so the first item does not sit under the bar. Modifier order
    // matters here: both paddings come before verticalScroll, so they inset the scroll viewport
    // instead of scrolling away with the content. For example, the first header starts at the
    // scaffold's top inset plus 24 dp, and 16 dp in from each side. TopAppBar gets an empty title
    // lambda, so nothing is placed in its title slot.
    Scaffold(
        topBar = {
            TopAppBar(title = { })
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp, vertical = 24.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Spacing is 8 dp between every direct child of the Column, section headers
                // included, because of Arrangement.spacedBy. Children without an align modifier
                // use the Column's default start alignment. Section headers use
                // ShimmerTheme.headlineLarge and sub-headers use ShimmerTheme.subtitle throughout.
                Text(text = "Text Link", style = ShimmerTheme.headlineLarge )
                // The four text links form a 2×2 grid: the default size versus size = 1, each with
                // isUnderline left at its default and then set to true. Every onClick is an empty
                // lambda, so tapping a link changes no state in Body.
                AhaTextLink(text = "Click now", onClick = { } )
                AhaTextLink(text = "Click now", onClick = { }, isUnderline = true )
                // The size = 1 pair repeats the first pair with only the size argument added. Any
                // difference between the pairs therefore comes from how AhaTextLink handles that
                // integer.
                AhaTextLink(text = "Click now", size = 1, onClick = { } )
                AhaTextLink(text = "Click now", size = 1, onClick = { }, isUnderline = true )

                Text(text = "Button", style = ShimmerTheme.headlineLarge )
                // Each full-size group (primary, primary subtle, secondary) walks the same eight
                // combinations in the same order. The order is: no icon, startIcon only, endIcon
                // only, both icons, then those four again with isEnabled = false. Every startIcon
                // in this file is R.drawable.ic_heart and every endIcon is
                // R.drawable.ic_dropdown_small.
                Text(text = "Primary", style = ShimmerTheme.subtitle )

                // Every AhaButton passes text, buttonType and onClick. Every onClick is an empty
                // lambda except the four dialog buttons near the end, so none of these catalogue
                // buttons changes state in Body.
                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.PRIMARY,
                    onClick = { }
                )
                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.PRIMARY,
                    startIcon = R.drawable.ic_heart,
                    onClick = { }
                )
                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.PRIMARY,
                    endIcon = R.drawable.ic_dropdown_small,
                    onClick = { }
                )
                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.PRIMARY,
                    startIcon = R.drawable.ic_heart,
                    endIcon = R.drawable.ic_dropdown_small,
                    onClick = { }
                )
                // From here the same four icon combinations repeat. The only argument that differs
                // from the four buttons above is isEnabled = false.
                AhaButton(
                    text = "Label",
                    isEnabled = false,
                    buttonType = ButtonType.PRIMARY,
                    onClick = { }
                )
                AhaButton(
                    text = "Label",
                    isEnabled = false,
                    buttonType = ButtonType.PRIMARY,
                    startIcon = R.drawable.ic_heart,
                    onClick = { }
                )
                AhaButton(
                    text = "Label",
                    isEnabled = false,
                    buttonType = ButtonType.PRIMARY,
                    endIcon = R.drawable.ic_dropdown_small,
                    onClick = { }
                )
                AhaButton(
                    text = "Label",
                    isEnabled = false,
                    buttonType = ButtonType.PRIMARY,
                    startIcon = R.drawable.ic_heart,
                    endIcon = R.drawable.ic_dropdown_small,
                    onClick = { }
                )

                // Primary subtle repeats the primary sequence exactly, with buttonType =
                // ButtonType.PRIMARY_SUBTLE as the only change.
                Text(text = "Primary subtle", style = ShimmerTheme.subtitle )

                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.PRIMARY_SUBTLE,
                    onClick = { }
                )
                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.PRIMARY_SUBTLE,
                    startIcon = R.drawable.ic_heart,
                    onClick = { }
                )
                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.PRIMARY_SUBTLE,
                    endIcon = R.drawable.ic_dropdown_small,
                    onClick = { }
                )
                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.PRIMARY_SUBTLE,
                    startIcon = R.drawable.ic_heart,
                    endIcon = R.drawable.ic_dropdown_small,
                    onClick = { }
                )
                // The disabled half of the primary subtle group, matching the four enabled calls
                // above one for one.
                AhaButton(
                    text = "Label",
                    isEnabled = false,
                    buttonType = ButtonType.PRIMARY_SUBTLE,
                    onClick = { }
                )
                AhaButton(
                    text = "Label",
                    isEnabled = false,
                    buttonType = ButtonType.PRIMARY_SUBTLE,
                    startIcon = R.drawable.ic_heart,
                    onClick = { }
                )
                AhaButton(
                    text = "Label",
                    isEnabled = false,
                    buttonType = ButtonType.PRIMARY_SUBTLE,
                    endIcon = R.drawable.ic_dropdown_small,
                    onClick = { }
                )
                AhaButton(
                    text = "Label",
                    isEnabled = false,
                    buttonType = ButtonType.PRIMARY_SUBTLE,
                    startIcon = R.drawable.ic_heart,
                    endIcon = R.drawable.ic_dropdown_small,
                    onClick = { }
                )

                // Secondary uses the same eight-call sequence with ButtonType.SECONDARY.
                Text(text = "Secondary", style = ShimmerTheme.subtitle )

                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.SECONDARY,
                    onClick = { }
                )
                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.SECONDARY,
                    startIcon = R.drawable.ic_heart,
                    onClick = { }
                )
                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.SECONDARY,
                    endIcon = R.drawable.ic_dropdown_small,
                    onClick = { }
                )
                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.SECONDARY,
                    startIcon = R.drawable.ic_heart,
                    endIcon = R.drawable.ic_dropdown_small,
                    onClick = { }
                )
                // The disabled half of the secondary group, again in the order: no icon, start,
                // end, both.
                AhaButton(
                    text = "Label",
                    isEnabled = false,
                    buttonType = ButtonType.SECONDARY,
                    onClick = { }
                )
                AhaButton(
                    text = "Label",
                    isEnabled = false,
                    buttonType = ButtonType.SECONDARY,
                    startIcon = R.drawable.ic_heart,
                    onClick = { }
                )
                AhaButton(
                    text = "Label",
                    isEnabled = false,
                    buttonType = ButtonType.SECONDARY,
                    endIcon = R.drawable.ic_dropdown_small,
                    onClick = { }
                )
                AhaButton(
                    text = "Label",
                    isEnabled = false,
                    buttonType = ButtonType.SECONDARY,
                    startIcon = R.drawable.ic_heart,
                    endIcon = R.drawable.ic_dropdown_small,
                    onClick = { }
                )

                // Critical and critical subtle each show only two buttons, both without icons: one
                // with isEnabled at its default and one with isEnabled = false. In these calls
                // isEnabled comes after onClick, which makes no difference because the arguments
                // are named.
                Text(text = "Critical", style = ShimmerTheme.subtitle )

                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.CRITICAL,
                    onClick = { }
                )
                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.CRITICAL,
                    onClick = { },
                    isEnabled = false,
                )

                // Critical subtle mirrors the critical pair with ButtonType.CRITICAL_SUBTLE.
                Text(text = "Critical subtle", style = ShimmerTheme.subtitle )
                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.CRITICAL_SUBTLE,
                    onClick = { }
                )
                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.CRITICAL_SUBTLE,
                    onClick = { },
                    isEnabled = false,
                )

                // Small buttons pass isSmall = true and
                // Modifier.align(Alignment.CenterHorizontally). That ColumnScope modifier centres
                // just that child horizontally, while the full-size buttons above keep the start
                // alignment. This group has four calls and none uses endIcon: no icon, startIcon,
                // then both of those with isEnabled = false.
                Text(text = "Primary - small", style = ShimmerTheme.subtitle )

                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.PRIMARY,
                    onClick = {},
                    isSmall = true,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.PRIMARY,
                    startIcon = R.drawable.ic_heart,
                    onClick = {},
                    isSmall = true,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.PRIMARY,
                    onClick = {},
                    isEnabled = false,
                    isSmall = true,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.PRIMARY,
                    startIcon = R.drawable.ic_heart,
                    onClick = {},
                    isEnabled = false,
                    isSmall = true,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )

                // Primary subtle small has six calls, three more than half of its full-size
                // counterpart. They are: no icon, startIcon, endIcon, then the same three with
                // isEnabled = false. No call combines both icons.
                Text(text = "Primary subtle - small", style = ShimmerTheme.subtitle )

                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.PRIMARY_SUBTLE,
                    onClick = {},
                    isSmall = true,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.PRIMARY_SUBTLE,
                    startIcon = R.drawable.ic_heart,
                    onClick = {},
                    isSmall = true,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.PRIMARY_SUBTLE,
                    endIcon = R.drawable.ic_dropdown_small,
                    onClick = {},
                    isSmall = true,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.PRIMARY_SUBTLE,
                    onClick = {},
                    isEnabled = false,
                    isSmall = true,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.PRIMARY_SUBTLE,
                    startIcon = R.drawable.ic_heart,
                    onClick = {},
                    isEnabled = false,
                    isSmall = true,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.PRIMARY_SUBTLE,
                    endIcon = R.drawable.ic_dropdown_small,
                    onClick = {},
                    isEnabled = false,
                    isSmall = true,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )

                // Secondary small mirrors the primary small group: four calls, no endIcon, and the
                // last two disabled.
                Text(text = "Secondary - small", style = ShimmerTheme.subtitle )

                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.SECONDARY,
                    onClick = {},
                    isSmall = true,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.SECONDARY,
                    startIcon = R.drawable.ic_heart,
                    onClick = {},
                    isSmall = true,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.SECONDARY,
                    onClick = {},
                    isEnabled = false,
                    isSmall = true,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
                AhaButton(
                    text = "Label",
                    buttonType = ButtonType.SECONDARY,
                    startIcon = R.drawable.ic_heart,
                    onClick = {},
                    isEnabled = false,
                    isSmall = true,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )

                // These icon buttons receive only onClick, iconButtonStyle and, in the second row,
                // isEnabled. No icon or label argument is passed in any of these calls.
                Text(text = "Icon Button", style = ShimmerTheme.headlineLarge )

                Text( text = "Square primary - square secondary - circle primary - circle secondary - circle tertiary",
                    style = ShimmerTheme.subtitle )
                // Each Row holds the five IconButtonStyle values in the order the sub-header lists
                // them, spaced 8 dp apart. The Row has no scroll modifier, so all five share the
                // available width.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    AhaIconButton(
                        onClick = { },
                        iconButtonStyle = IconButtonStyle.SQUARE_PRIMARY,
                    )
                    AhaIconButton(
                        onClick = { },
                        iconButtonStyle = IconButtonStyle.SQUARE_SECONDARY,
                    )
                    AhaIconButton(
                        onClick = { },
                        iconButtonStyle = IconButtonStyle.CIRCLE_PRIMARY,
                    )
                    AhaIconButton(
                        onClick = { },
                        iconButtonStyle = IconButtonStyle.CIRCLE_SECONDARY,
                    )
                    AhaIconButton(
                        onClick = { },
                        iconButtonStyle = IconButtonStyle.CIRCLE_TERTIARY,
                    )
                }
                // The second row repeats the first in the same order with isEnabled = false. Each
                // enabled style therefore has its disabled counterpart at the same position in the
                // row below.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    AhaIconButton(
                        onClick = { },
                        iconButtonStyle = IconButtonStyle.SQUARE_PRIMARY,
                        isEnabled = false,
                    )
                    AhaIconButton(
                        onClick = { },
                        iconButtonStyle = IconButtonStyle.SQUARE_SECONDARY,
                        isEnabled = false,
                    )
                    AhaIconButton(
                        onClick = { },
                        iconButtonStyle = IconButtonStyle.CIRCLE_PRIMARY,
                        isEnabled = false,
                    )
                    AhaIconButton(
                        onClick = { },
                        iconButtonStyle = IconButtonStyle.CIRCLE_SECONDARY,
                        isEnabled = false,
                    )
                    AhaIconButton(
                        onClick = { },
                        iconButtonStyle = IconButtonStyle.CIRCLE_TERTIARY,
                        isEnabled = false,
                    )
                }

                Text(text = "Text button", style = ShimmerTheme.headlineLarge )

                Text(text = "Primary", style = ShimmerTheme.subtitle )

                // Each text-button Row uses verticalAlignment = CenterVertically, so buttons with
                // and without the heart icon line up on their centres even if their heights
                // differ. No horizontalArrangement is passed, so the buttons sit side by side with
                // no added gap. Each row holds the same four calls: plain, startIcon, isDisabled =
                // true, and startIcon plus isDisabled. Note that AhaTextButton takes isDisabled
                // where AhaButton takes isEnabled, so true has the opposite meaning in the two
                // components.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The primary row passes no variant argument, so these four use whatever
                    // AhaTextButton's variant parameter defaults to.
                    AhaTextButton(
                        text = "Label",
                        onClick = { },
                    )
                    AhaTextButton(
                        text = "Label",
                        startIcon = R.drawable.ic_heart,
                        onClick = { },
                    )
                    AhaTextButton(
                        text = "Label",
                        isDisabled = true,
                        onClick = {}
                    )
                    AhaTextButton(
                        text = "Label",
                        startIcon = R.drawable.ic_heart,
                        isDisabled = true,
                        onClick = {}
                    )
                }

                Text(text = "Secondary", style = ShimmerTheme.subtitle )
                // The secondary row repeats the same four calls with variant =
                // ButtonVariant.Secondary.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AhaTextButton(
                        text = "Label",
                        variant = ButtonVariant.Secondary,
                        onClick = { },
                    )
                    AhaTextButton(
                        text = "Label",
                        startIcon = R.drawable.ic_heart,
                        variant = ButtonVariant.Secondary,
                        onClick = { },
                    )
                    AhaTextButton(
                        text = "Label",
                        isDisabled = true,
                        variant = ButtonVariant.Secondary,
                        onClick = {}
                    )
                    AhaTextButton(
                        text = "Label",
                        startIcon = R.drawable.ic_heart,
                        isDisabled = true,
                        variant = ButtonVariant.Secondary,
                        onClick = {}
                    )
                }

                Text(text = "Critical", style = ShimmerTheme.subtitle )

                // The critical row repeats the same four calls with variant =
                // ButtonVariant.Critical.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AhaTextButton(
                        text = "Label",
                        variant = ButtonVariant.Critical,
                        onClick = { },
                    )
                    AhaTextButton(
                        text = "Label",
                        startIcon = R.drawable.ic_heart,
                        variant = ButtonVariant.Critical,
                        onClick = { },
                    )
                    AhaTextButton(
                        text = "Label",
                        isDisabled = true,
                        variant = ButtonVariant.Critical,
                        onClick = {}
                    )
                    AhaTextButton(
                        text = "Label",
                        startIcon = R.drawable.ic_heart,
                        isDisabled = true,
                        variant = ButtonVariant.Critical,
                        onClick = {}
                    )
                }

                // Text Field
                Text(text = "Text Field", style = ShimmerTheme.headlineLarge )
                Text(text = "Default", style = ShimmerTheme.subtitle )

                // onValueChange writes the new string into text, which triggers recomposition of
                // Body. Every field given value = text then reads the same updated string. The
                // result is that typing in any bound field shows up in all of them and in the
                // search box.
                AhaTextField(
                    value = text,
                    onValueChange = { text = it },
                    label = "Label" ,
                    hint = "Hint text"
                )

                // isError is recomputed on every recomposition as text != "123", so the error
                // state and message show for any content except exactly "123". For example, "" and
                // "12" give true, "123" gives false, and "1234" gives true again. Because text is
                // shared, typing in any other bound field also flips this field's error state.
                AhaTextField(
                    value = text,
                    onValueChange = { text = it },
                    label = "Label" ,
                    hint = "Hint text",
                    isError = text != "123",
                    errorMessage = "Error here"
                )

                // The third default field passes assistiveText instead of an error, so it can be
                // compared with the error field above.
                AhaTextField(
                    value = text,
                    onValueChange = { text = it },
                    label = "Label" ,
                    hint = "Hint text",
                    assistiveText = "Helper here"
                )

                // The disabled field passes the literal "Typing something" as value along with
                // enabled = false. Its onValueChange still writes text, but what it displays can
                // never change, because its value does not read text.
                AhaTextField(
                    value = "Typing something",
                    onValueChange = { text = it },
                    enabled = false,
                    label = "Label" ,
                )


                Text(text = "With action", style = ShimmerTheme.subtitle )

                // The "With action" group adds trailingIcon with an empty onTrailingIconClick. It
                // then repeats the default, error, assistive and disabled variants in the same
                // order as the group above.
                AhaTextField(
                    value = text,
                    onValueChange = { text = it },
                    label = "Label" ,
                    hint = "Hint text",
                    trailingIcon = R.drawable.ic_heart,
                    onTrailingIconClick = { }
                )

                // Uses a longer errorMessage under the same rule as before: any text other than
                // exactly "123" sets isError.
                AhaTextField(
                    value = text,
                    onValueChange = { text = it },
                    label = "Label" ,
                    hint = "Hint text",
                    trailingIcon = R.drawable.ic_heart,
                    onTrailingIconClick = { },
                    isError = text != "123",
                    errorMessage = "Error is displayed here, up to 2 lines, error is displayed here, up to 2 lines"
                )

                // The assistive-text variant with a trailing action, matching the third default
                // field plus the icon.
                AhaTextField(
                    value = text,
                    onValueChange = { text = it },
                    label = "Label" ,
                    hint = "Hint text",
                    trailingIcon = R.drawable.ic_heart,
                    onTrailingIconClick = { },
                    assistiveText = "Helper here"
                )

                // Disabled again with a literal value, so its display ignores the shared text even
                // though its onValueChange writes to it.
                AhaTextField(
                    value = "Typing something",
                    onValueChange = { text = it },
                    enabled = false,
                    label = "Label" ,
                    trailingIcon = R.drawable.ic_heart,
                    onTrailingIconClick = { }
                )

                // The "Off label" fields omit label and keep only hint. The first one passes
                // trailingIcon without onTrailingIconClick. That parameter must therefore have a
                // default in AhaTextField for this call to compile.
                Text(text = "Off label", style = ShimmerTheme.subtitle )

                AhaTextField(
                    value = text,
                    onValueChange = { text = it },
                    hint = "Hint text",
                    trailingIcon = R.drawable.ic_heart
                )

                // Same error rule as the labelled error fields: true for every value except "123",
                // including the empty starting value.
                AhaTextField(
                    value = text,
                    onValueChange = { text = it },
                    hint = "Hint text",
                    isError = text != "123",
                    errorMessage = "Error here"
                )

                AhaTextField(
                    value = text,
                    onValueChange = { text = it },
                    hint = "Hint text",
                    assistiveText = "Helper here"
                )

                // The disabled off-label field, holding the fixed literal value with only a hint.
                AhaTextField(
                    value = "Typing something",
                    onValueChange = { text = it },
                    enabled = false,
                    hint = "Hint text"
                )

                Text(text = "Leading icon", style = ShimmerTheme.subtitle )

                // This group tries leadingIcon alone with a label, then leadingIcon plus
                // trailingIcon with and without a label. All icons are ic_heart, and no icon click
                // handler is passed.
                AhaTextField(
                    value = text,
                    onValueChange = { text = it },
                    label = "Label" ,
                    hint = "Hint text",
                    leadingIcon = R.drawable.ic_heart
                )

                AhaTextField(
                    value = text,
                    onValueChange = { text = it },
                    label = "Label" ,
                    hint = "Hint text",
                    leadingIcon = R.drawable.ic_heart,
                    trailingIcon = R.drawable.ic_heart
                )

                AhaTextField(
                    value = text,
                    onValueChange = { text = it },
                    hint = "Hint text",
                    leadingIcon = R.drawable.ic_heart,
                    trailingIcon = R.drawable.ic_heart
                )

                Text(text = "Leading icon", style = ShimmerTheme.subtitle )

                // These two repeat the leading-plus-trailing fields with width = 200.dp added, one
                // with a label and one without. They are the only calls in the file that set a
                // field width.
                AhaTextField(
                    value = text,
                    onValueChange = { text = it },
                    leadingIcon = R.drawable.ic_heart,
                    trailingIcon = R.drawable.ic_heart,
                    label = "Label" ,
                    hint = "Hint text",
                    width = 200.dp
                )

                AhaTextField(
                    value = text,
                    onValueChange = { text = it },
                    hint = "Hint text",
                    leadingIcon = R.drawable.ic_heart,
                    trailingIcon = R.drawable.ic_heart,
                    width = 200.dp
                )

                Text(text = "Alert", style = ShimmerTheme.headlineLarge )

                // There are sixteen alerts: four AlertType values across four layouts. The layouts
                // are title and description only; withImage = true; withImage plus buttonTitle;
                // and buttonTitle with onClick. In the withImage-only group, CRITICAL comes before
                // WARNING, unlike the other three groups.
                AhaAlert(type = AlertType.INFO, title = "Your message – make it short & clear",
                    description = "Description – make it as clear as possible.")

                AhaAlert(type = AlertType.SUCCESS, title = "Your message – make it short & clear",
                    description = "Description – make it as clear as possible.")

                AhaAlert(type = AlertType.WARNING, title = "Your message – make it short & clear",
                    description = "Description – make it as clear as possible.")

                AhaAlert(type = AlertType.CRITICAL, title = "Your message – make it short & clear",
                    description = "Description – make it as clear as possible.")

                // This layout adds withImage = true, with no button arguments.
                AhaAlert(type = AlertType.INFO, title = "Your message – make it short & clear",
                    description = "Description – make it as clear as possible.", withImage = true)

                AhaAlert(type = AlertType.SUCCESS, title = "Your message – make it short & clear",
                    description = "Description – make it as clear as possible.", withImage = true)

                AhaAlert(type = AlertType.CRITICAL, title = "Your message – make it short & clear",
                    description = "Description – make it as clear as possible.", withImage = true)

                AhaAlert(type = AlertType.WARNING, title = "Your message – make it short & clear",
                    description = "Description – make it as clear as possible.", withImage = true)

                // This layout passes withImage and buttonTitle but no onClick. AhaAlert's own
                // default for that parameter therefore applies to the button.
                AhaAlert(type = AlertType.INFO, title = "Your message – make it short & clear",
                    description = "Description – make it as clear as possible.", withImage = true,
                    buttonTitle = "Button Text")

                AhaAlert(type = AlertType.SUCCESS, title = "Your message – make it short & clear",
                    description = "Description – make it as clear as possible.", withImage = true,
                    buttonTitle = "Button Text")

                AhaAlert(type = AlertType.WARNING, title = "Your message – make it short & clear",
                    description = "Description – make it as clear as possible.", withImage = true,
                    buttonTitle = "Button Text")

                AhaAlert(type = AlertType.CRITICAL, title = "Your message – make it short & clear",
                    description = "Description – make it as clear as possible.", withImage = true,
                    buttonTitle = "Button Text")

                // This layout passes buttonTitle with onClick, without withImage. These four are
                // the only alerts that pass onClick, and each passes an empty lambda.
                AhaAlert(type = AlertType.INFO, title = "Your message – make it short & clear",
                    description = "Description – make it as clear as possible.",
                    buttonTitle = "Button Text", onClick = { })

                AhaAlert(type = AlertType.SUCCESS, title = "Your message – make it short & clear",
                    description = "Description – make it as clear as possible.",
                    buttonTitle = "Button Text", onClick = { })

                AhaAlert(type = AlertType.WARNING, title = "Your message – make it short & clear",
                    description = "Description – make it as clear as possible.",
                    buttonTitle = "Button Text", onClick = { })

                AhaAlert(type = AlertType.CRITICAL, title = "Your message – make it short & clear",
                    description = "Description – make it as clear as possible.",
                    buttonTitle = "Button Text", onClick = { })

                Text(text = "Alert", style = ShimmerTheme.headlineLarge )

                Text(text = "Warning", style = ShimmerTheme.subtitle )

                // Each BadgeType value gets two badges, all titled "label": one with withIcon at
                // its default and one with withIcon = true.
                AhaBadge( type = BadgeType.WARNING, title = "label")
                AhaBadge( type = BadgeType.WARNING, title = "label",  withIcon = true)

                Text(text = "Critical", style = ShimmerTheme.subtitle )

                // The critical pair mirrors the warning pair with BadgeType.CRITICAL.
                AhaBadge( type = BadgeType.CRITICAL, title = "label")
                AhaBadge( type = BadgeType.CRITICAL, title = "label",  withIcon = true)

                Text(text = "Search box", style = ShimmerTheme.headlineLarge )

                // The search box receives text as its first positional argument and writes through
                // the same kind of lambda as the fields. Its content therefore always matches
                // every field bound to text. For example, clearing the search box empties all of
                // those fields, including the error fields, which then show their error because ""
                // is not "123".
                AhaSearchBox(
                    text,
                    onValueChange = {text = it}
                )

                // Stepper
                Text(text = "Stepper", style = ShimmerTheme.headlineLarge )

                // The stepper gets three positional integers, whose meaning is set by
                // ServiceRequestStepper's parameter list. It reports each new value through
                // onValueChanged, which only writes a debug log entry under the tag
                // "onValueChanged". Body keeps no copy of the reported value.
                ServiceRequestStepper(10, 0, 10,
                    onValueChanged = {
                        Log.d("onValueChanged", "onValueChanged: $it")
                    }
                )

                // Alert
                Text(text = "Alert", style = ShimmerTheme.headlineLarge )

                // Each dialog button only sets its own flag to true, and the matching if block
                // below composes the pop-up on the next recomposition. Pressing a button whose
                // flag is already true changes nothing.
                AhaButton(
                    text = "Show dialog",
                    buttonType = ButtonType.PRIMARY,
                    onClick = { showDialog = true }
                )

                AhaButton(
                    text = "Show dialog 1",
                    buttonType = ButtonType.PRIMARY,
                    onClick = { showDialog1 = true }
                )

                AhaButton(
                    text = "Show dialog 2",
                    buttonType = ButtonType.PRIMARY,
                    onClick = { showDialog2 = true }
                )

                AhaButton(
                    text = "Show dialog 3",
                    buttonType = ButtonType.PRIMARY,
                    onClick = { showDialog3 = true }
                )

                // The pop-ups form a 2×2 grid: showDialog has topIcon only; showDialog1 has
                // topIcon and Orientation.Horizontal; showDialog2 has neither; showDialog3 has
                // Orientation.Horizontal only. Each pop-up clears its own flag from both
                // onDismissRequest and onNegativeClick. When the flag turns false, the if block
                // stops emitting the pop-up and it leaves the composition.
                if (showDialog) {
                    // The title and description are resolved with stringResource while composing,
                    // so they follow the current resource configuration. Both button labels, by
                    // contrast, use the same hard-coded literal. onPositiveTrackClick and
                    // onNegativeTrackClick are empty lambdas in all four pop-ups.
                    AhaPopUp(
                        onDismissRequest = { showDialog = false },
                        title = stringResource(R.string.components_pop_up_title),
                        description = stringResource(R.string.components_pop_up_description),
                        positiveButtonText = "Đặt lại",
                        negativeButtonText = "Đặt lại",
                        onPositiveTrackClick = { },
                        onNegativeTrackClick = { },
                        onNegativeClick = { showDialog = false },
                        topIcon = R.drawable.ic_close_pop_up
                    )
                }

                if (showDialog1) {
                    // Same as the first pop-up, but adds buttonOrientation =
                    // Orientation.Horizontal and is reset through showDialog1.
                    AhaPopUp(
                        onDismissRequest = { showDialog1 = false },
                        title = stringResource(R.string.components_pop_up_title),
                        description = stringResource(R.string.components_pop_up_description),
                        positiveButtonText = "Đặt lại",
                        negativeButtonText = "Đặt lại",
                        onPositiveTrackClick = { },
                        onNegativeTrackClick = { },
                        onNegativeClick = { showDialog1 = false },
                        topIcon = R.drawable.ic_close_pop_up,
                        buttonOrientation = Orientation.Horizontal
                    )
                }

                if (showDialog2) {
                    // Passes neither topIcon nor buttonOrientation, and is reset through
                    // showDialog2.
                    AhaPopUp(
                        onDismissRequest = { showDialog2 = false },
                        title = stringResource(R.string.components_pop_up_title),
                        description = stringResource(R.string.components_pop_up_description),
                        positiveButtonText = "Đặt lại",
                        negativeButtonText = "Đặt lại",
                        onPositiveTrackClick = { },
                        onNegativeTrackClick = { },
                        onNegativeClick = { showDialog2 = false }
                    )
                }

                if (showDialog3) {
                    // Keeps Orientation.Horizontal but drops topIcon, and is reset through
                    // showDialog3.
                    AhaPopUp(
                        onDismissRequest = { showDialog3 = false },
                        title = stringResource(R.string.components_pop_up_title),
                        description = stringResource(R.string.components_pop_up_description),
                        positiveButtonText = "Đặt lại",
                        negativeButtonText = "Đặt lại",
                        onPositiveTrackClick = { },
                        onNegativeTrackClick = { },
                        onNegativeClick = { showDialog3 = false },
                        buttonOrientation = Orientation.Horizontal
                    )
                }
            }
        }
    )
}
