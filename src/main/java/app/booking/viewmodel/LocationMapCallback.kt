/*
 * Picks the district and ward lists out of a map by their keys and hands them, with all three
 * keys, to fillLocations, where a missing key passes null.
 */
package app.booking.viewmodel

import com.garrefen.library.model.nationwide.NWLocation

internal class LocationMapCallback(
    private val districtKey: String,
    private val wardKey: String,
    private val viewModel: IntercityViewModel,
    private val provinceKey: String,
) : (HashMap<String, List<NWLocation>>) -> Unit {
    override operator fun invoke(map: HashMap<String, List<NWLocation>>) {
        val districts = map[districtKey]
        val wards = map[wardKey]
        viewModel.fillLocations(districtKey, wardKey, provinceKey, districts, wards)
    }
}
