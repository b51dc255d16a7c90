/*
 * Sets one shared error message for a size input: either range error gets the same text with no
 * bound in it, EMPTY gets the empty text, and null clears the message.
 */
package app.packagesize

import androidx.compose.runtime.MutableState
import com.garrefen.library.model.nationwide.PackageSizeInputError

internal class SizeErrorMessage(
    private val field: MutableState<String?>,
    private val rangeMessage: String,
    private val emptyMessage: String,
) : (PackageSizeInputError?) -> Unit {
    override fun invoke(error: PackageSizeInputError?) =
        applyError(error)

    internal fun applyError(error: PackageSizeInputError?) {
        field.value = when (error) {
            PackageSizeInputError.MIN,
            PackageSizeInputError.MAX -> rangeMessage

            PackageSizeInputError.EMPTY -> emptyMessage

            null -> null
        }
    }
}
