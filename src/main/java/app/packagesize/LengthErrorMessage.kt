package app.packagesize

import androidx.compose.runtime.MutableState
import com.garrefen.library.model.nationwide.PackageDimensionMinMax
import com.garrefen.library.model.nationwide.PackageSizeInputError

/**
 * Maps a [PackageSizeInputError] to the length error message. MIN/MAX format the length bound,
 * EMPTY uses the empty message; null clears the message.
 */
internal class LengthErrorMessage(
    private val field: MutableState<String?>,
    private val minFormatter: (Double?) -> String,
    private val dimensions: PackageDimensionMinMax,
    private val maxFormatter: (Double?) -> String,
    private val emptyMessage: String,
) : (PackageSizeInputError?) -> Unit {
    override fun invoke(error: PackageSizeInputError?) =
        applyError(error)

    internal fun applyError(error: PackageSizeInputError?) {
        // With no else branch, this when must cover every error constant, so a new constant will
        // not compile until it gets a message here.
        field.value = when (error) {
            // If length or its bound is missing, the formatter receives null.
            PackageSizeInputError.MIN -> minFormatter(dimensions.length?.min)
            PackageSizeInputError.MAX -> maxFormatter(dimensions.length?.max)
            PackageSizeInputError.EMPTY -> emptyMessage
            null -> null
        }
    }
}
