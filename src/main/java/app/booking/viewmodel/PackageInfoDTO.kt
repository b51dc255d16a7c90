/*
 * Holds one parcel's description, its image attachment and the chosen vehicle's limits, together
 * with a LimitKind error per numeric field. The attachment pair keeps a local Uri string first and
 * an uploaded URL second. The UI feeds text through updateField or numbers through the update
 * methods, and each of these re-checks only the changed field without vehicle limits. validate
 * runs all five checks, optionally against the vehicle limits, and stores the outcome in isValid.
 * Every check ends in checkRange, which turns a value and its bounds into EMPTY, MIN, MAX or null.
 */
package app.booking.viewmodel

import android.net.Uri
import app.util.NumberFormatter
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.library.model.service.VehicleInfo

data class PackageInfoDTO(
    var itemDescription: ItemDescription,
    var attachment: Pair<String?, String?>,
    val vehicleInfo: VehicleInfo?,
    val descriptionError: Boolean = false,
    var lengthError: LimitKind? = null,
    var widthError: LimitKind? = null,
    var heightError: LimitKind? = null,
    var weightError: LimitKind? = null,
    var quantityError: LimitKind? = null,
    val serviceGroupNameEnUs: String? = null
) {
    /**
     * Starts a blank parcel with quantity 1 and no attachment.
     */
    constructor(vehicleInfo: VehicleInfo?, serviceGroupNameEnUs: String?) : this(
        ItemDescription(quantity = 1),
        Pair(null, null),
        vehicleInfo,
        serviceGroupNameEnUs = serviceGroupNameEnUs
    )

    /**
     * Declared in the class body, so it is left out of the data class equals, hashCode, toString
     * and copy; each instance gets the construction time in milliseconds.
     */
    var requestId: String? = System.currentTimeMillis().toString()

    var isValid: Boolean = true

    fun validate(guardMinMax: Boolean, ignoreEmpty: Boolean) {
        isValid = validateAll(itemDescription, guardMinMax, ignoreEmpty)
    }

    fun clearAttachment() {
        attachment = Pair(null, null)
        itemDescription.imageUrl = null
    }

    /**
     * A null group name also counts as not same day.
     */
    fun isNotSameDay(): Boolean =
        serviceGroupNameEnUs != "SAME DAY"

    /**
     * A null uri or a null or empty url leaves the matching half of the pair unchanged; only a
     * non-empty url also sets imageUrl.
     */
    fun updateImage(uri: Uri?, url: String?) {
        uri?.let {
            attachment = Pair(it.toString(), attachment.second)
        }
        url?.takeIf { it.isNotEmpty() }?.let {
            attachment = Pair(attachment.first, it)
            itemDescription.imageUrl = it
        }
    }

    fun updateDimensions(length: Float, width: Float, height: Float) {
        updateLength(length)
        updateWidth(width)
        updateHeight(height)
    }

    fun updateField(field: ParcelField, value: String?) {
        when (field) {
            ParcelField.LENGTH -> {
                itemDescription.length =
                    NumberFormatter.instance.parseFloatAmount(value ?: "")
                // An empty length is tolerated unless the service is "SAME DAY" and the item has
                // other data.
                validateLength(
                    itemDescription,
                    false,
                    isNotSameDay() || itemDescription.isEmpty()
                )
            }

            ParcelField.WIDTH -> {
                itemDescription.width =
                    NumberFormatter.instance.parseFloatAmount(value ?: "")
                validateWidth(itemDescription, false, isNotSameDay() || itemDescription.isEmpty())
            }

            ParcelField.HEIGHT -> {
                itemDescription.height =
                    NumberFormatter.instance.parseFloatAmount(value ?: "")
                validateHeight(itemDescription, false, isNotSameDay() || itemDescription.isEmpty())
            }

            ParcelField.WEIGHT -> {
                itemDescription.weight =
                    NumberFormatter.instance.parseFloatAmount(value ?: "")
                validateWeight(itemDescription, false, isNotSameDay() || itemDescription.isEmpty())
            }

            ParcelField.QUANTITY -> {
                // The text is parsed as a float and truncated, so "2.7" becomes 2. Quantity never
                // ignores an empty value.
                val quantity = NumberFormatter.instance.parseFloatAmount(value ?: "")
                itemDescription.quantity = quantity?.toInt()
                validateQuantity(itemDescription, false, false)
            }

            else -> {

            }
        }
    }

    /**
     * Replaces itemDescription with a copy instead of mutating it in place as updateField does.
     */
    fun updateHeight(height: Float) {
        itemDescription = itemDescription.copy(height = height)
        validateHeight(itemDescription, false, false)
    }

    fun updateWidth(width: Float) {
        itemDescription = itemDescription.copy(width = width)
        validateWidth(itemDescription, false, false)
    }

    fun updateLength(length: Float?) {
        itemDescription = itemDescription.copy(length = length)
        validateLength(itemDescription, false, false)
    }

    private fun validateLength(
        itemDescription: ItemDescription,
        guardMinMax: Boolean,
        ignoreEmpty: Boolean
    ) {
        // With guardMinMax the minimum is 0.01. A missing vehicle or length gives a max of 0,
        // which checkRange treats as no upper limit.
        lengthError = checkRange(
            itemDescription.length,
            ParcelField.DIMENSION,
            if (guardMinMax) 0.01f else null,
            if (guardMinMax) vehicleInfo?.length?.toFloat() ?: 0f else null,
            ignoreEmpty
        )
    }

    private fun validateWidth(
        itemDescription: ItemDescription,
        guardMinMax: Boolean,
        ignoreEmpty: Boolean
    ) {
        widthError = checkRange(
            itemDescription.width,
            ParcelField.DIMENSION,
            if (guardMinMax) 0.01f else null,
            if (guardMinMax) vehicleInfo?.width?.toFloat() ?: 0f else null,
            ignoreEmpty,
        )
    }

    private fun validateHeight(
        itemDescription: ItemDescription,
        guardMinMax: Boolean,
        ignoreEmpty: Boolean
    ) {
        heightError = checkRange(
            itemDescription.height,
            ParcelField.DIMENSION,
            if (guardMinMax) 0.01f else null,
            if (guardMinMax) vehicleInfo?.height?.toFloat() ?: 0f else null,
            ignoreEmpty,
        )
    }

    private fun validateWeight(
        itemDescription: ItemDescription, guardMinMax: Boolean, ignoreEmpty: Boolean
    ) {
        // Weight needs at least 1 when limits are guarded.
        weightError = checkRange(
            itemDescription.weight,
            ParcelField.WEIGHT,
            if (guardMinMax) 1f else null,
            if (guardMinMax) vehicleInfo?.weight?.toFloat() ?: 0f else null,
            ignoreEmpty
        )
    }

    private fun validateQuantity(
        itemDescription: ItemDescription,
        guardMinMax: Boolean,
        ignoreEmpty: Boolean
    ) {
        // The quantity cap comes from the vehicle's boxVolume.
        quantityError = checkRange(
            itemDescription.quantity?.toFloat(),
            ParcelField.QUANTITY,
            if (guardMinMax) 1f else null,
            if (guardMinMax) vehicleInfo?.boxVolume?.toFloat() ?: 0f else null,
            ignoreEmpty
        )
    }

    private fun validateAll(
        item: ItemDescription, guardMinMax: Boolean, ignoreEmpty: Boolean
    ): Boolean {
        // All five checks run before descriptionError is consulted, so every error field is
        // refreshed even when the result is already false.
        validateLength(item, guardMinMax, ignoreEmpty)
        validateWidth(item, guardMinMax, ignoreEmpty)
        validateHeight(item, guardMinMax, ignoreEmpty)
        validateWeight(item, guardMinMax, ignoreEmpty)
        validateQuantity(item, guardMinMax, ignoreEmpty)

        if (descriptionError) return false
        return listOf(
            lengthError, widthError, heightError, weightError, quantityError
        ).all { error -> error == null }
    }

    // A non-positive max means no upper limit
    private fun checkRange(
        value: Float?,
        field: ParcelField,
        min: Float?,
        max: Float?,
        ignoreEmpty: Boolean,
    ): LimitKind? = when {
        // The order matters: emptiness is checked first, then the minimum, then the maximum. With
        // min 0.01 and max 100, a value of 120 gives MAX and 0 gives MIN. With max 0, even 500
        // passes.
        value == null -> if (ignoreEmpty) null else LimitKind.EMPTY
        min != null && value < min -> LimitKind.MIN
        max != null && value > max && max > 0 -> LimitKind.MAX
        else -> null
    }
}
