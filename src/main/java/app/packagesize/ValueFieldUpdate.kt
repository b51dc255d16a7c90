/*
 * Keeps the weight text in its state, then rebuilds the package size from all five fields and
 * passes it to onChange. buildPackageSize starts from the info given at construction, so each call
 * replaces the five size values of that same snapshot rather than of the last result.
 */
package app.packagesize

import androidx.compose.runtime.MutableState
import app.util.NumberFormatter
import com.garrefen.library.model.nationwide.PackageSizeInfo

internal class ValueFieldUpdate(
    private val field: MutableState<String>,
    private val onChange: (PackageSizeInfo) -> Unit,
    private val first: MutableState<String>,
    private val second: MutableState<String>,
    private val third: MutableState<String>,
    private val fourth: MutableState<String>,
    private val index: MutableState<Int>,
    private val info: PackageSizeInfo,
) : (String) -> Unit {
    override fun invoke(value: String) {
        field.value = value
        // field is the fourth argument, weight; first, second and third are width, height and
        // length, and fourth is quantity.
        onChange(buildPackageSize(first, second, third, field, fourth, index, info))
    }
}

/**
 * The package size that the input fields describe, in the order width, height, length, weight and
 * quantity; an empty or unreadable field clears that value.
 */
internal fun buildPackageSize(
    width: MutableState<String>,
    height: MutableState<String>,
    length: MutableState<String>,
    weight: MutableState<String>,
    quantity: MutableState<String>,
    index: MutableState<Int>,
    info: PackageSizeInfo,
): PackageSizeInfo {
    val parser = NumberFormatter.instance
    // Quantity keeps info.quantity when its text is not a whole number, e.g. "2.5" or "".
    return info.copy(
        width = parser.parseAmount(width.value),
        height = parser.parseAmount(height.value),
        length = parser.parseAmount(length.value),
        weight = parser.parseAmount(weight.value),
        quantity = quantity.value.toIntOrNull() ?: info.quantity,
    )
}
