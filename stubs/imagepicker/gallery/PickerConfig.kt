// Stand-in for the image picker's intent-based API (package gallery), not the real code: the picker's options.
package gallery

data class PickerConfig(
    val title: String? = null,
    val description: String? = null,
    val isMultipleMode: Boolean = false,
    val returnMode: ReturnMode = ReturnMode.NONE,
    val confirmButtonText: String? = null,
)
