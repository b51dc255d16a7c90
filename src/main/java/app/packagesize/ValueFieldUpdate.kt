package app.packagesize

import a2.s1_2
import com.garrefen.library.model.nationwide.PackageSizeInfo

internal class ValueFieldUpdate(
    private val field: s1_2<String>,
    private val onChange: (PackageSizeInfo) -> Unit,
    private val first: s1_2<String>,
    private val second: s1_2<String>,
    private val third: s1_2<String>,
    private val fourth: s1_2<String>,
    private val index: s1_2<Int>,
    private val info: PackageSizeInfo,
) : (String) -> Unit {
    override fun invoke(value: String) {
        field.value = value
        // This field takes the fourth position in the builder call; it is written first so the
        // result carries the new text.
        onChange(buildPackageSize(first, second, third, field, fourth, index, info))
    }
}
