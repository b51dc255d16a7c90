/*
 * Renders an editable form for a package's category, code, name and declared value, followed by an
 * insurance notice whose second part can be tapped. The field text lives in Compose state that is
 * seeded once from the incoming NWPackageDetail. Each accepted edit first writes that state, then
 * reports a fresh copy of the detail through onUpdate, which updateDetail builds from all four
 * states. The category field cannot be typed into: pressing it navigates to the category picker
 * route, and this file only reads its state. Tapping the linked part of the notice opens
 * UserWebViewActivity with a title and a page address.
 */
package fullpackage

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import com.garrefen.library.model.nationwide.NWPackageDetail
import com.garrefen.usercore.UserWebViewActivity
import com.garrefen.userprebooking.R
import app.booking.viewmodel.DeliveryRoute
import aha.textfield.AppTextField
import app.ui2.NumberVisualTransformation
import app.ui2.AppColors
import app.ui2.TextStyles2
import app.util.NumberFormatter

/**
 * package detail input widget
 * */
@Composable
fun PackageDetailInputWidget(
    navController: NavHostController?,
    packageDetail: NWPackageDetail,
    onUpdate: (NWPackageDetail) -> Unit,
    readOnly: Boolean = false
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    // state
    val value = remember {
        // The stored Double is shown as whole digits: 150000.0 becomes "150000", 12.7 is cut to
        // "12" by toLong, and null gives an empty field.
        mutableStateOf(
            packageDetail.value?.toLong()?.toString().orEmpty()
        )
    }
    val type = remember { mutableStateOf(packageDetail.type) }
    val code = remember { mutableStateOf(packageDetail.code) }
    val name = remember { mutableStateOf(packageDetail.name) }

    Box(
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            // The category field shares this source, so taps on it can be observed here even
            // though its text never changes through typing.
            val interactionSource = remember { MutableInteractionSource() }
            // rememberUpdatedState lets the long-running collector below read the latest readOnly
            // and navController without restarting the effect when either one changes.
            val currentReadOnly = rememberUpdatedState(readOnly)
            val currentNavController = rememberUpdatedState(navController)
            // Tapping the category field opens the category picker unless the widget is read-only
            LaunchedEffect(interactionSource) {
                // collect suspends for the life of the effect. Only Release is acted on, so a
                // press that ends as a cancel does not navigate.
                interactionSource.interactions.collect {
                    when (it) {
                        is PressInteraction.Release -> {
                            val nav = currentNavController.value
                            if (!currentReadOnly.value && nav != null) {
                                nav.navigate(DeliveryRoute.ChoosePackageCategory.route)
                            }
                        }

                        else -> {}
                    }
                }
            }

            Text(
                text = stringResource(id = R.string.detailed_info).uppercase(),
                style = TextStyles2.heroBoldStyle
            )
            Spacer(modifier = Modifier.height(12.dp))
            // onValueChange discards its input, so the text shown always comes from the type
            // state, which this file never writes.
            AppTextField(
                value = getType(type),
                onValueChange = {},
                onDropdownClick = {
                    navController?.navigate(DeliveryRoute.ChoosePackageCategory.route)
                },
                enable = !readOnly,
                isDropdown = true,
                placeholder = stringResource(R.string.type_detailed),
                dropdownIcon = R.drawable.ic_down_circle,
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.moveFocus(FocusDirection.Down)
                }),
                singleLine = true,
                interactionSource = interactionSource
            )

            Spacer(modifier = Modifier.height(12.dp))
            AppTextField(
                value = getCode(code),
                onValueChange = {
                    if (it.length <= 100) {
                        // The state must be written before updateDetail runs, because updateDetail
                        // reads the states rather than the new text. Swapping the two calls would
                        // report the previous code.
                        setCode(code, it)
                        onUpdate(updateDetail(packageDetail, type, code, name, value))
                    }
                },
                enable = !readOnly,
                placeholder = stringResource(R.string.code_detailed),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.moveFocus(FocusDirection.Down)
                }),
                singleLine = true,
            )

            Spacer(modifier = Modifier.height(12.dp))
            AppTextField(
                value = getName(name),
                onValueChange = {
                    if (it.length <= 100) {
                        // Same order as the code field: write the state first so the reported
                        // detail carries the new name.
                        setName(name, it)
                        onUpdate(updateDetail(packageDetail, type, code, name, value))
                    }
                },
                enable = !readOnly,
                placeholder = stringResource(R.string.name_detailed),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.moveFocus(FocusDirection.Down)
                }),
                singleLine = true
            )

            Spacer(modifier = Modifier.height(12.dp))
            AppTextField(
                value = getValue(value),
                onValueChange = {
                    if (it.all { "0123456789".contains(it) }) {
                        if (NumberFormatter.parseAmount(it) != null || it.isEmpty()) {
                            setValue(value, it)
                            onUpdate(updateDetail(packageDetail, type, code, name, value))
                        }
                    }
                },
                enable = !readOnly,
                placeholder = stringResource(R.string.hint_item_value),
                visualTransformation = NumberVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                }),
                singleLine = true
            )

            // The first sentence uses the warning colour, and the second uses the link colour,
            // marking it as the tappable part.
            val warning1Style =
                TextStyles2.captionBoldStyle.copy(color = AppColors.warningTextColor)
            val warning2Style =
                TextStyles2.captionBoldStyle.copy(color = AppColors.linkColor)
            val text = buildAnnotatedString {
                withStyle(warning1Style.toSpanStyle()) {
                    append(stringResource(R.string.insurance_warning_1))
                }
                withStyle(warning2Style.toSpanStyle()) {
                    // The annotation is never popped, so it runs from here to the end of the
                    // string. It covers all of insurance_warning_2 and none of the first sentence.
                    pushStringAnnotation(
                        tag = "insurance",
                        annotation = "insurance",
                    )
                    append(stringResource(R.string.insurance_warning_2))
                }
            }
            // onClick receives the offset of the tapped character. Querying with start equal to
            // end returns the annotations covering that character, so taps on the first sentence
            // find none and do nothing.
            ClickableText(
                text = text,
                onClick = {
                    text.getStringAnnotations(
                        start = it,
                        end = it
                    ).firstOrNull()?.let { annotation ->
                        if (annotation.tag == "insurance") {
                            val intent = Intent(context, UserWebViewActivity::class.java)
                            intent.putExtras(
                                bundleOf(
                                    "extra_title" to context.getString(R.string.insurance_warning_2),
                                    "extra_url" to "https://www.courier.example/quy-dinh-bao-hiem-hang-hoa-cua-dich-vu-giao-hang-lien-tinh",
                                    "extra_is_dialog" to false
                                )
                            )
                            // SINGLE_TOP reuses the web view activity if it is already on top of
                            // the task, instead of stacking another copy.
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            context.startActivity(intent)
                        }
                    }
                },
            )
        }
    }
}

/**
 * Starts from the packageDetail captured at composition and replaces only type, code, name and
 * value; copy carries every other field over unchanged. A value state of "2500" becomes 2500.0,
 * and "" becomes null.
 */
private fun updateDetail(
    detail: NWPackageDetail,
    type: MutableState<String>,
    code: MutableState<String>,
    name: MutableState<String>,
    value: MutableState<String>
): NWPackageDetail {
    return detail.copy(
        type = getType(type),
        code = getCode(code),
        name = getName(name),
        value = getValue(value).toDoubleOrNull()
    )
}

/**
 * These getters and setters only read or write state.value. A write through a setter causes the
 * fields that read the same state to recompose with the new text.
 */
private fun getValue(state: MutableState<String>): String {
    return state.value
}

private fun setName(state: MutableState<String>, text: String) {
    state.value = text
}

private fun setValue(state: MutableState<String>, text: String) {
    state.value = text
}

private fun getType(state: MutableState<String>): String {
    return state.value
}

private fun getCode(state: MutableState<String>): String {
    return state.value
}

private fun setCode(state: MutableState<String>, text: String) {
    state.value = text
}

private fun getName(state: MutableState<String>): String {
    return state.value
}
