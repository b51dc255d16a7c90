package app.packagesize

import androidx.compose.runtime.MutableState
import com.garrefen.library.model.nationwide.PackageDimensionMinMax
import com.garrefen.library.model.nationwide.PackageSizeInputError

/**
 * Maps a [PackageSizeInputError] to the height error message. MIN/MAX format the height bound,
 * EMPTY uses the empty message; null clears the message.
 */
internal class HeightErrorMessage(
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
            // If height or its bound is missing, the formatter receives null.
            PackageSizeInputError.MIN -> minFormatter(dimensions.height?.min)
            PackageSizeInputError.MAX -> maxFormatter(dimensions.height?.max)
            PackageSizeInputError.EMPTY -> emptyMessage
            null -> null
        }
    }
}
