package app.packagesize

import androidx.compose.runtime.MutableState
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
        // This field takes the fourth position in the builder call; it is written first so the
        // result carries the new text.
        onChange(buildPackageSize(first, second, third, field, fourth, index, info))
    }
}
