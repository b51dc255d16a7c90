/*
 * Fills a route stop's missing province, district and ward in that order, each matched by id
 * against the view model's loaded list. For the selected stop, each level loads the next list and
 * waits until it is non-empty, so the next lookup searches fresh data. onComplete runs only once
 * every stop has enough info.
 */
package app.booking.viewmodel

import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.nationwide.NWLocation

internal suspend fun IntercityViewModel.fillAdminAreaInfo(
    stop: RouteStop,
    index: Int,
    province: NWLocation?,
    district: NWLocation?,
    ward: NWLocation?,
    onComplete: () -> Unit,
) {
    // Fill in whichever admin areas the stop is still missing
    if (stop.getNwRecipientInfoV2()?.getProvince() == null) {
        val list = provinces.value
        // With no id match, or no list yet, the passed value is used as is, and its position below
        // becomes -1.
        val matched = list?.find { it.id == province?.id } ?: province
        stop.getNwRecipientInfoV2()?.updateProvince(matched)
        stop.getNwRecipientInfoV2()?.setCurProvincePos(provinces.value?.indexOf(matched) ?: -1)
        // Other stops only get their fields set, and the lists are loaded only for the selected
        // stop.
        if (index == selectedStopIndex) {
            loadDistricts(province?.id)
            waitForData(districts, NonEmptyProvinceList)
        }
    }
    if (stop.getNwRecipientInfoV2()?.getDistrict() == null) {
        val list = districts.value
        val matched = list?.find { it.id == district?.id } ?: district
        stop.getNwRecipientInfoV2()?.updateDistrict(matched)
        stop.getNwRecipientInfoV2()?.setCurDistrictPos(districts.value?.indexOf(matched) ?: -1)

        if (index == selectedStopIndex) {
            loadWards(district?.id)
            waitForData(wards, NonEmptyDistrictList)
        }
    }
    if (stop.getNwRecipientInfoV2()?.getWard() == null) {
        val list = wards.value
        val matched = list?.find { it.id == ward?.id } ?: ward
        stop.getNwRecipientInfoV2()?.updateWard(matched)
        stop.getNwRecipientInfoV2()?.setCurWardPos(wards.value?.indexOf(matched) ?: -1)
    }
    stops?.set(index, stop)
    if(stops?.all { it.getNwRecipientInfoV2()?.enoughInfo() == true }==true){
        onComplete()
    }
}
