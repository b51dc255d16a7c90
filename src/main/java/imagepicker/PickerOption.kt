/*
 * One picker row: the type code reported on selection, plus its string and icon resource ids.
 */
package imagepicker

class PickerOption(
    val type: Int,
    val strRes: Int,
    val icRes: Int
)
