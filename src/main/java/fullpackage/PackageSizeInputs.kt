/*
 * Renders an editable form for a package's weight and three dimensions, checks each keystroke
 * against configured bounds, and reports a rebuilt PackageSizeInfo to the caller. Each field's
 * text and error message live in remembered Compose state. A field's listener runs
 * validateDimension, which filters characters, classifies the value and writes the text and error
 * back into state. The listener then calls packageSizeFromFields, which parses all four texts into
 * a copy of the incoming PackageSizeInfo and passes it to onUpdate. Volumetric and chargeable
 * weights are only displayed from the given packageSize, and each has an info dialog toggled by
 * its own flag.
 */
package fullpackage

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrefen.library.model.nationwide.PackageDimensionMinMax
import com.garrefen.library.model.nationwide.PackageSizeInfo
import com.garrefen.library.model.nationwide.PackageSizeInputError
import com.garrefen.userprebooking.R
import app.prebooking.compose.InformationDialog
import app.extensions.isNotNullOrEmpty
import aha.textfield.AppTextField
import app.ui2.AppColors
import app.ui2.TextStyles2
import app.util.LocaleSeparators
import app.util.NumberFormatter
import app.util.DecimalFormatter

/**
 * Weight accepts the locale decimal separator, while length, width and height accept digits only.
 * Bounds come from packageDimensionMinMax, with fallbacks when a range is missing. The disabled
 * flag turns off the four text fields but not the info icons.
 */
@SuppressLint("StringFormatInvalid")
@Composable
fun PackageSizeInputWidget(packageSize: PackageSizeInfo, packageDimensionMinMax: PackageDimensionMinMax,
                           onUpdate: (pSize: PackageSizeInfo) -> Unit, disabled: Boolean = false) {
    // The initial text is computed once because remember has no keys, so a new packageSize passed
    // later does not refill the fields. Weight is formatted and then converted to input form by
    // DecimalFormatter.
    val weightTxt = remember {
        mutableStateOf(packageSize.weight?.let { DecimalFormatter.formatDecimal(it)?.let { formatted -> DecimalFormatter.toInputFormat(formatted) } } ?: "")
    }
    val lengthTxt = remember {
        // Dimensions are truncated to whole numbers, so 12.7 becomes "12". This matches the
        // digits-only filter these fields use.
        mutableStateOf(packageSize.length?.let { "${it.toInt()}" } ?: "")
    }
    val widthTxt = remember {
        mutableStateOf(packageSize.width?.let { "${it.toInt()}" } ?: "")
    }
    val heightTxt = remember {
        mutableStateOf(packageSize.height?.let { "${it.toInt()}" } ?: "")
    }
    // Each error holds the message shown under its field, or null when the value is accepted.
    var weightError by remember {
        mutableStateOf<String?>(null)
    }
    var heightError by remember {
        mutableStateOf<String?>(null)
    }
    var widthError by remember {
        mutableStateOf<String?>(null)
    }
    var lengthError by remember {
        mutableStateOf<String?>(null)
    }
    val context = LocalContext.current
    // Builds the message for a dimension above its bound by formatting that bound into the string
    // resource; minReachedMsg does the same for the lower bound.
    val maxReachedMsg = { maxCanReach: Double? -> context.getString(R.string.size_input_max_warning, DecimalFormatter.formatDecimal(maxCanReach ?: 300.0)) }
    val minReachedMsg = { minCanReach: Double? -> context.getString(R.string.size_input_min_warning, DecimalFormatter.formatDecimal(minCanReach ?: 1.0)) }
    val requiredMsg = stringResource(id = R.string.required)
    // Weight bounds default to 0.001 and 50.0 when no weight range is configured. Both bounds feed
    // warningMsg, which names the whole allowed range.
    val weightMin = packageDimensionMinMax.weight?.min ?: 0.001
    val weightMax = packageDimensionMinMax.weight?.max ?: 50.0
    val warningMsg = stringResource(R.string.weight_input_warning,
            DecimalFormatter.formatDecimal(weightMin).orEmpty(),
            DecimalFormatter.formatDecimal(weightMax).orEmpty())

    // Passes the locale decimal separator as charList, so weight may hold a fraction typed with
    // that separator.
    val weightInputListener: (text: String) -> Unit = { text ->
        validateDimension(text, "${LocaleSeparators.decimalSeparator}",
                weightMax,  weightMin, { value ->
            weightTxt.value = value
            // weightTxt is set first, so packageSizeFromFields reads the new text together with
            // the current text of the other three fields.
            onUpdate.invoke(packageSizeFromFields(widthTxt, heightTxt, lengthTxt,
                    weightTxt, packageSize))
        }, { valid ->
            weightError = when (valid) {
                // Below-minimum and above-maximum share one message, since warningMsg already
                // names both bounds.
                PackageSizeInputError.MIN,
                PackageSizeInputError.MAX -> warningMsg
                PackageSizeInputError.EMPTY -> requiredMsg
                null -> {
                    null
                }
            }
        })
    }

    // Shared by length, width and height. It passes an empty charList, so only digits pass; for
    // example "12.5" is dropped and the field keeps its previous text. Each caller supplies its
    // own bounds and state setters.
    val innerListener: (text: String, max: Double, min: Double, updateString: (String) -> Unit, updateError: (String?) -> Unit) -> Unit = { text, max, min, updateString, updateError ->
        validateDimension(text, "", max, min, { value ->
            updateString(value)
            onUpdate.invoke(packageSizeFromFields(widthTxt, heightTxt, lengthTxt,
                    weightTxt, packageSize))
        }, { valid ->
            when (valid) {
                // Unlike weight, the dimension messages name only the bound that was crossed. For
                // example, "350" with max 300 gives maxReachedMsg(300.0), and "0" with min 1 gives
                // minReachedMsg(1.0).
                PackageSizeInputError.MIN -> {
                    updateError(minReachedMsg(min))
                }
                PackageSizeInputError.MAX -> {
                    updateError(maxReachedMsg(max))
                }
                PackageSizeInputError.EMPTY -> {
                    updateError(requiredMsg)
                }
                null -> {
                    updateError(null)
                }
            }
        })
    }

    // Length bounds fall back to 1.0 through 300.0 when unconfigured; width and height below use
    // the same fallbacks.
    val lengthInputListener: (String) -> Unit = { text ->
        innerListener.invoke(text, packageDimensionMinMax.length?.max ?: 300.0, packageDimensionMinMax.length?.min ?: 1.0, { value ->
            lengthTxt.value = value
        }) { error ->
            lengthError = error
        }
    }
    val widthInputListener: (String) -> Unit =  { text ->
        innerListener.invoke(text, packageDimensionMinMax.width?.max ?: 300.0, packageDimensionMinMax.width?.min ?: 1.0, { value ->
            widthTxt.value = value
        }) { error ->
            widthError = error
        }
    }
    val heightInputListener: (String) -> Unit = { text ->
        innerListener.invoke(text, packageDimensionMinMax.height?.max ?: 300.0, packageDimensionMinMax.height?.min ?: 1.0, { value ->
            heightTxt.value = value
        }) { error ->
            heightError = error
        }
    }
    val enabled = !disabled
    val focusManager = LocalFocusManager.current
    // The number keyboard is requested for every field, but the character filter in
    // validateDimension still decides what text is kept.
    val inputType = KeyboardOptions(keyboardType = KeyboardType.Number)
    // onDone moves focus forward, so the keyboard's done action steps from weight to length, width
    // and then height.
    val nextField = KeyboardActions(onDone = { focusManager.moveFocus(FocusDirection.Next) })
    // The dialog for each info icon is composed only while its flag is true.
    val volumetricHelpVisible = remember {
        mutableStateOf(false)
    }
    val chargeableHelpVisible = remember {
        mutableStateOf(false)
    }
    Box(modifier =  Modifier
            .background(AppColors.backgroundColor())
            .padding(vertical = 12.dp, horizontal = 16.dp)) {
        Column {
            // The field shows the remembered text. A keystroke only appears if the listener writes
            // it into weightTxt.
            AppTextField(weightTxt.value,
                    weightInputListener,
                    hint = stringResource(R.string.total_weight_kg),
                    isError = weightError.isNotNullOrEmpty(),
                    errorMessage = weightError,
                    enable = enabled,
                    keyboardOptions = inputType,
                    keyboardActions = nextField
            )
            Box(modifier = Modifier.height(12.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1.0f) on each Box splits the row evenly across the three dimension
                // fields, with 8dp gaps between them.
                Box(modifier = Modifier
                        .weight(1.0f)) {
                    AppTextField(lengthTxt.value,
                            lengthInputListener,
                            hint = stringResource(R.string.length),
                            isError = lengthError != null,
                            errorMessage = lengthError,
                            enable = enabled,
                            keyboardOptions = inputType,
                            keyboardActions = nextField
                    )
                }
                Box(modifier = Modifier.width(8.dp))
                Box(modifier = Modifier
                        .weight(1.0f)) {
                    AppTextField(widthTxt.value,
                            widthInputListener,
                            hint = stringResource(R.string.width),
                            isError = widthError != null,
                            errorMessage = widthError,
                            enable = enabled,
                            keyboardOptions = inputType,
                            keyboardActions = nextField
                    )
                }
                Box(modifier = Modifier.width(8.dp))
                Box(modifier = Modifier
                        .weight(1.0f)) {
                    AppTextField(heightTxt.value,
                            heightInputListener,
                            hint = stringResource(R.string.height),
                            isError = heightError != null,
                            errorMessage = heightError,
                            enable = enabled,
                            keyboardOptions = inputType,
                            keyboardActions = nextField
                    )
                }
            }
            Box(modifier = Modifier.height(12.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = stringResource(id = R.string.weight_conversion),
                        style = TextStyles2.subtitleMediumStyle.copy(color = AppColors.subtitleTextColor()))
                // Confirm and dismiss both clear the flag, so the dialog leaves composition either
                // way.
                if (volumetricHelpVisible.value) {
                    // The description embeds the package's dimFactor, or 5000 when none is set.
                    InformationDialog(title = stringResource(id = R.string.volumetric_weight_info_title),
                            description = stringResource(id = R.string.volumetric_weight_info_desc, (packageSize.dimFactor?.let { DecimalFormatter.formatDecimal(it) } ?: DecimalFormatter.formatDecimal(5000.0)).orEmpty()),
                            actionText = stringResource(id = R.string.got_it),
                            onConfirm = {
                                volumetricHelpVisible.value = false
                            }, onDismissRequest = {
                        volumetricHelpVisible.value = false
                    })
                }
                Image(painter = painterResource(id = R.drawable.ic_info),
                        contentDescription = "",
                        modifier = Modifier
                                .padding(start = 6.dp, top = 2.dp, end = 6.dp, bottom = 2.dp)
                                .clickable {
                                    // Tapping the icon sets the flag, which recomposes the row
                                    // with the dialog included.
                                    volumetricHelpVisible.value = true
                                })
                Spacer(modifier = Modifier.weight(1.0f))
                // Volumetric weight comes from the packageSize argument, not from the fields. It
                // therefore changes only when the caller passes a recomputed packageSize, and it
                // shows "0" when the value is null.
                Text(text = packageSize.volumetricWeight?.let { DecimalFormatter.formatDecimal(it) } ?: "0",
                        style = TextStyles2.subtitleMediumStyle.copy(color = AppColors.subtitleTextColor()))
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = stringResource(id = R.string.weight_chargeable),
                        style = TextStyles2.labelMediumStyle.copy(color = AppColors.labelTextColor()))
                if (chargeableHelpVisible.value) {
                    InformationDialog(title = stringResource(id = R.string.chargeable_weight_info_title),
                            description = stringResource(id = R.string.chargeable_weight_info_desc),
                            actionText = stringResource(id = R.string.got_it),
                            onConfirm = {
                                chargeableHelpVisible.value = false
                            }, onDismissRequest = {
                        chargeableHelpVisible.value = false
                    })
                }
                Image(painter = painterResource(id = R.drawable.ic_info),
                        contentDescription = "",
                        modifier = Modifier
                                .padding(start = 6.dp, top = 2.dp, end = 6.dp, bottom = 2.dp)
                                .clickable {
                                    chargeableHelpVisible.value = true
                                }
                )
                Spacer(modifier = Modifier.weight(1.0f))
                // As with volumetric weight, billable weight is read from the packageSize argument
                // and shows "0" when null.
                Text(text = packageSize.billableWeight?.let { DecimalFormatter.formatDecimal(it) } ?: "0",
                        style = TextStyles2.labelMediumStyle.copy(color = AppColors.labelTextColor()))
            }
        }
    }
}
/**
 * Parses all four texts on every call, so an edit to one field also reports the current values of
 * the other three. Every other property, such as dimFactor and the computed weights, is copied
 * unchanged from the packageSize given to the widget. What an empty text becomes depends on
 * NumberFormatter.parseAmount.
 */
private fun packageSizeFromFields(width: MutableState<String>,
                                  height: MutableState<String>,
                                  length: MutableState<String>,
                                  weight: MutableState<String>,
                                  packageSize: PackageSizeInfo) : PackageSizeInfo {
    val parser = NumberFormatter.instance
    return packageSize.copy(
            width = parser.parseAmount(width.value),
            height = parser.parseAmount(height.value),
            length = parser.parseAmount(length.value),
            weight = parser.parseAmount(weight.value))
}

private fun validateDimension(text: String, charList: String?,
                              max: Double, min: Double,
                              updateString: (String) -> Unit,
                              updateError: (type: PackageSizeInputError?) -> Unit) {
    // Digits are always allowed; charList adds extra characters (decimal separator by default).
    // Text containing any other character is ignored.
    for (letter in text) {
        val boolean = "0123456789" + (charList ?: LocaleSeparators.decimalSeparator)
        // One disallowed character rejects the whole text, so pasting "12a" changes nothing.
        // Neither callback runs, and the previous error stays in place.
        if (boolean.contains(letter).not()) {
            return
        }
    }

    val input = NumberFormatter.instance.parseAmount(text)
    // Bounds are checked before emptiness, and only for a parsed value. With min 1 and max 300,
    // "0" gives MIN, "301" gives MAX, "150" gives null, and "" gives EMPTY when parsing yields no
    // number.
    val valid = when {
        input != null && input > max -> PackageSizeInputError.MAX
        input != null && input < min -> PackageSizeInputError.MIN
        text.isEmpty() -> PackageSizeInputError.EMPTY
        else -> null
    }
    // The error is reported before the text is stored. Out-of-range text is still stored and
    // passed on through updateString, which in the callers also triggers onUpdate, so the field
    // shows what was typed alongside its error.
    updateError(valid)
    updateString(text)
}
