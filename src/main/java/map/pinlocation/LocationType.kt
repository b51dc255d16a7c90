/*
 * Selects which pin icon and background PinLocationDetailsWidget shows.
 */
package map.pinlocation

enum class LocationType {
    CurrentLocation, NearByLocation,
}
