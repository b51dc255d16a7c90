package app.booking.viewmodel

import app.api.model.AdditionalServiceRequest
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.nationwide.IntercityOrderPath
import com.garrefen.library.model.nationwide.NWPackageDetail
import util.isNonEmpty

/**
 * Returns null when requests is null; inactive and delivery-option entries are dropped.
 */
fun ServiceProvider.toOrderRequests(): List<AdditionalServiceRequest>? {
    return requests
        ?.filter { it.isActive && !it.isDeliveryOption }
        ?.map { req ->
            AdditionalServiceRequest(
                category = req.category ?: "",
                quantity = req.quantity.toInt(),
                value = req.value.toInt(),
                tier = req.resolveTier()?.code,
                unit = req.resolveSelectedOption()?.code,
                selected_options = req.resolveSelectedOption()?.optionText
            )
        }
}

/**
 * Notes, mobile and name that fail isNonEmpty become null; cod is sent only when positive, so zero
 * gives null.
 */
fun RouteStop.toIntercityOrderPath(
    packageDetail: NWPackageDetail? = null,
    itemValue: Double? = null
) = IntercityOrderPath(
    latitude = geoLocation?.latitude,
    longitude = geoLocation?.longitude,
    address = address ?: "",
    notes = remarks?.takeIf { isNonEmpty(remarks) },
    mobile = mobile?.takeIf { isNonEmpty(mobile) }, name = name?.takeIf { isNonEmpty(name) },

    cod = cod.toInt().takeIf { cod > 0 },
    province = nwRecipientInfoV2?.province?.id ?: "",
    district = nwRecipientInfoV2?.district?.id ?: "",
    ward = nwRecipientInfoV2?.ward?.id ?: "",
    inspectionPolicies = nwRecipientInfoV2?.inspectionPolicies
).apply {
    // When package info is provided, fill in the item attributes from it
    packageDetail?.let { pkg ->
        itemName = pkg.name
        // Replaced below when itemValue is passed; Double.toInt drops the fraction, so 12.7 gives
        // 12.
        this.itemValue = pkg.value?.toInt()
        itemDescription = pkg.type
        itemOrderId = pkg.code
    }
    // An explicit item value takes precedence over the package's value
    itemValue?.let { this.itemValue = it.toInt() }
}
