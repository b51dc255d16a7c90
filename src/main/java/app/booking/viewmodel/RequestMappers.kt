package app.booking.viewmodel

import app.api.model.AdditionalServiceRequest
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.nationwide.IntercityOrderPath
import com.garrefen.library.model.nationwide.NWPackageDetail

/**
 * Returns null when requests is null; inactive and delivery-option entries are dropped.
 */
fun ServiceProvider.toOrderRequests(): List<AdditionalServiceRequest>? {
    return requests
        ?.filter { it.isActive && !it.isDeliveryOption }
        ?.map { AdditionalServiceRequest(it) }
}

/**
 * Empty notes, mobile and name become null; cod is sent only when positive, so zero
 * gives null.
 */
fun RouteStop.toIntercityOrderPath(
    packageDetail: NWPackageDetail? = null,
    itemValue: Double? = null
) = IntercityOrderPath(
    lat = geoLocation?.latitude,
    lng = geoLocation?.longitude,
    address = address ?: "",
    note = remarks?.takeIf { it.isNotEmpty() },
    mobile = mobile?.takeIf { it.isNotEmpty() }, name = name?.takeIf { it.isNotEmpty() },

    cod = cod.toInt().takeIf { cod > 0 },
    provinceId = nwRecipientInfoV2?.province?.id ?: "",
    districtId = nwRecipientInfoV2?.district?.id ?: "",
    wardId = nwRecipientInfoV2?.ward?.id ?: "",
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
