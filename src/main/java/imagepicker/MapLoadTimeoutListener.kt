package imagepicker

/** The screen that set up a MyMapFragment: told when the map has not shown within 5 seconds. */
interface MapLoadTimeoutListener {
    fun onMapLoadTimeout()
}
