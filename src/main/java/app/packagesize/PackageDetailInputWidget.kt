/*
 * Draws a collapsible form for a package's detailed info: a header with an expand toggle, then a
 * category field that opens a picker, code and name fields, an item value field checked against an
 * insurance maximum, a policy link and the photo input. PackageDetailInputWidget owns the expanded
 * flag and hands it to the header through onToggle. The content keeps its own text states, seeded
 * from the detail when it enters composition. Each accepted edit rebuilds a copy of the detail
 * from all three text states through buildUpdatedDetail and passes it to onChangedPackageDetail.
 */
package app.packagesize

import android.content.Intent
import android.net.Uri

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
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


import app.extensions.isNotNullOrEmpty

import app.intercity.PackageImageInput

import app.booking.viewmodel.DeliveryRoute
import app.booking.viewmodel.PhotoState

import aha.textfield.AppTextField

import app.ui2.NumberVisualTransformation
import app.ui2.AppColors
import app.bottomsheet.AppTypography

import app.util.NumberFormatter

@Composable
private fun DetailedPackageDetailContent(
    navController: NavHostController?,
    detail: NWPackageDetail,
    photos: List<PhotoState>,
    onChangedPackageDetail: (NWPackageDetail) -> Unit,
    onDeletePhoto: (String) -> Unit,
    onAddPhoto: (Uri) -> Unit,
    readOnly: Boolean = false,
) {
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // With a null maximum the amount is left blank, but exceedsMaxInsurance then never returns
    // true, so this message is never shown.
    val insuranceMaxMsgTemplate = stringResource(
        R.string.size_input_max_warning,
        detail.maxInsuranceItemValue?.let { NumberFormatter.formatSmart(it) } ?: "",
    )
    // Null means no error. It is checked once at start so that a prefilled value already over the
    // limit shows the warning right away.
    var insuranceMaxMsg by remember {
        mutableStateOf(
            if (exceedsMaxInsurance(detail, detail.value)) insuranceMaxMsgTemplate else null,
        )
    }
    val textFieldValue = remember {
        // toLong truncates toward zero, so 1500.75 shows as "1500".
        val valueStr = detail.value?.toLong()?.toString() ?: ""
        mutableStateOf(valueStr)
    }
    // Seeded once from detail; later changes to detail's code or name do not reach this state
    // while the content stays in composition.
    val codeText = remember {
        mutableStateOf(detail.code)
    }
    val nameText = remember {
        mutableStateOf(detail.name)
    }

    Column {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            // Pressing the category field opens the category picker unless the form is read-only
            val interactionSource = remember { MutableInteractionSource() }
                .also { source ->
                    LaunchedEffect(source, readOnly, navController) {
                        // The collector keeps readOnly and navController as they were when the
                        // effect started, so the effect restarts when either changes.
                        source.interactions.collect(CategoryRouteCollector(readOnly, navController))
                    }
                }

            // The type text is never edited here, since EmptyStringCallback drops input. Both the
            // dropdown icon and a press on the field, through interactionSource, open the category
            // picker.
            AppTextField(
                value = detail.type,
                onValueChange = EmptyStringCallback,
                onDropdownClick = {
                    navController?.navigate(DeliveryRoute.ChoosePackageCategory.route)
                },
                enable = !readOnly,
                isDropdown = true,
                hint = stringResource(R.string.type_detailed),
                dropdownIcon = R.drawable.ic_down_circle,
                keyboardActions = KeyboardActions(onDone = { focusManager.moveFocus(FocusDirection.Next) }),
                singleLine = true,
                interactionSource = interactionSource,
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Input over 100 characters is dropped whole, not cut, so pasting 101 characters
            // leaves the field as it was.
            AppTextField(
                value = codeText.value,
                keyboardActions = KeyboardActions(onDone = { focusManager.moveFocus(FocusDirection.Next) }),
                hint = stringResource(R.string.code_detailed),
                onValueChange = { textValue ->
                    if (textValue.length <= 100) {
                        codeText.value = textValue
                        // All three states go into the rebuilt detail, so the value and name in
                        // their current local form travel with this code edit.
                        onChangedPackageDetail(buildUpdatedDetail(detail, codeText, nameText, textFieldValue))
                    }
                },
                enable = !readOnly,
                singleLine = true,
            )

            Spacer(modifier = Modifier.height(12.dp))

            AppTextField(
                value = nameText.value,
                hint = stringResource(R.string.name_detailed),
                keyboardActions = KeyboardActions(onDone = { focusManager.moveFocus(FocusDirection.Next) }),
                onValueChange = { textValue ->
                    if (textValue.length <= 100) {
                        nameText.value = textValue
                        onChangedPackageDetail(buildUpdatedDetail(detail, codeText, nameText, textFieldValue))
                    }
                },
                enable = !readOnly,
                singleLine = true,
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Input is ASCII digits only, so "1,000" is rejected as a whole; any grouping is drawn
            // by NumberVisualTransformation without being stored in the text.
            AppTextField(
                value = textFieldValue.value,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                visualTransformation = NumberVisualTransformation(),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                errorMessage = insuranceMaxMsg,
                isError = insuranceMaxMsg.isNotNullOrEmpty(),
                hint = stringResource(R.string.hint_item_value),
                onValueChange = { textValue ->
                    if (textValue.all { ch -> ch in "0123456789" }) {
                        // The warning is set before the acceptance check below, so it is refreshed
                        // even when this text is not kept. For example, with a maximum of
                        // 2000000.0, typing "2500000" shows the warning; the text is still
                        // accepted when it parses.
                        val parsed = NumberFormatter.parseAmount(textValue)
                        insuranceMaxMsg = if (exceedsMaxInsurance(detail, parsed)) insuranceMaxMsgTemplate else null
                        // Empty text is accepted even though it does not parse; buildUpdatedDetail
                        // then sets value to null.
                        if (parsed != null || textValue.isEmpty()) {
                            textFieldValue.value = textValue
                            onChangedPackageDetail(buildUpdatedDetail(detail, codeText, nameText, textFieldValue))
                        }
                    }
                },
                enable = !readOnly,
            )

            Spacer(modifier = Modifier.height(4.dp))

            // Only the second part carries the "insurance" annotation, so a click on the first
            // part finds no annotation and does nothing.
            val insuranceText = buildAnnotatedString {
                withStyle(AppTypography.caption.copy(color = AppColors.textSecondary).toSpanStyle()) {
                    append(stringResource(R.string.insurance_warning_1))
                }
                withStyle(AppTypography.caption.copy(color = AppColors.textLink).toSpanStyle()) {
                    pushStringAnnotation(tag = "insurance", annotation = "insurance")
                    append(stringResource(R.string.insurance_warning_2))
                }
            }

            // getStringAnnotations(offset, offset) returns the annotations covering the clicked
            // character; only the first match is checked.
            ClickableText(
                text = insuranceText,
                onClick = { offset ->
                    insuranceText.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
                        if (annotation.tag == "insurance") {
                            // Opens the in-app web view with a title, the policy address and a
                            // non-dialog flag as extras.
                            val intent = Intent(context, UserWebViewActivity::class.java)
                            intent.putExtras(
                                bundleOf(
                                    "extra_title" to context.getString(R.string.insurance_warning_2),
                                    "extra_url" to "https://www.delivery.example/chinh-sach-boi-thuong-cua-dich-vu-giao-hang-lien-tinh",
                                    "extra_is_dialog" to false,
                                ),
                            )
                            // FLAG_ACTIVITY_SINGLE_TOP reuses the web view when it is already on
                            // top of the task, so a second tap does not stack another copy.
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            context.startActivity(intent)
                        }
                    }
                },
            )
        }

        // Sits outside the padded column, so the photo input uses its own spacing; it gets
        // readOnly like the fields above.
        PackageImageInput(photos, onDeletePhoto, onAddPhoto, readOnly)
    }
}

private fun buildUpdatedDetail(
    detail: NWPackageDetail,
    codeText: MutableState<String>,
    nameText: MutableState<String>,
    textFieldValue: MutableState<String>,
): NWPackageDetail =
    detail.copy(
        code = codeText.value,
        name = nameText.value,
        value = textFieldValue.value.toDoubleOrNull(),
    )

/**
 * A null amount counts as 0.0 and a null maximum as Double.MAX_VALUE, so a missing value or a
 * missing limit never triggers the warning. With a maximum of 2000000.0, 2500000.0 returns true
 * and null returns false.
 */
private fun exceedsMaxInsurance(detail: NWPackageDetail, parsed: Double?): Boolean {
    val value = parsed ?: 0.0
    return value > (detail.maxInsuranceItemValue ?: Double.MAX_VALUE)
}

@Composable
private fun DetailedPackageDetailHeader(
    expanded: Boolean,
    onToggle: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
    ) {
        // Kotlin's uppercase() does not depend on locale, so the title converts the same on every
        // device.
        val titleText = stringResource(R.string.detailed_info).uppercase()
        Text(
            text = titleText,
            modifier = Modifier.weight(1f),
            style = AppTypography.subtitle.copy(color = AppColors.textPrimary),
        )
        // Only this inner row responds to clicks; the title beside it does not toggle.
        Row(
            modifier = Modifier.clickable { onToggle(!expanded) },
        ) {
            val toggleText = stringResource(
                if (expanded) R.string.collapse else R.string.expand,
            )
            Text(
                text = toggleText,
                style = AppTypography.body.copy(color = AppColors.primary),
            )
            // The arrow points down when collapsed and is turned 180 degrees to point up when
            // expanded.
            val rotation = if (expanded) 180.0f else 0.0f
            Image(
                painter = painterResource(R.drawable.ic_arrow_down_orange_bold),
                contentDescription = null,
                modifier = Modifier.rotate(rotation),
            )
        }
    }
}

/**
 * Starts expanded on each new composition, since expanded is kept only by remember and not saved
 * across recreation.
 */
@Composable
fun PackageDetailInputWidget(
    navController: NavHostController?,
    packageDetail: NWPackageDetail,
    photos: List<PhotoState>,
    onChangedPackageDetail: (NWPackageDetail) -> Unit,
    onDeletePhoto: (String) -> Unit,
    onAddPhoto: (Uri) -> Unit,
    readOnly: Boolean = false,
) {
    // === Expand/Collapse detailed package detail ===
    var expanded by remember { mutableStateOf(true) }

    Column(
        modifier = Modifier.background(Color.White),
    ) {
        DetailedPackageDetailHeader(
            expanded = expanded,
            onToggle = { expanded = it },
        )
        // When collapsed, AnimatedVisibility drops the content after the exit animation, so its
        // remembered text and warning are rebuilt from packageDetail the next time it expands.
        AnimatedVisibility(visible = expanded) {
            DetailedPackageDetailContent(
                navController = navController,
                detail = packageDetail,
                photos = photos,
                onChangedPackageDetail = onChangedPackageDetail,
                onDeletePhoto = onDeletePhoto,
                onAddPhoto = onAddPhoto,
                readOnly = readOnly,
            )
        }
    }
}
