package app.animation

import android.content.Context
import app.util.AppUtil
import com.garrefen.library.model.GeoLocation
import com.google.android.gms.maps.GoogleMap

/**
 * A nearby driver drawn with its service's 3D sprites: update() places the driver's marker at its
 * location, turned to its heading one sprite at a time, through DriverMarkerAnimator and the
 * loader's table of markers.
 */
class Marker3DAnimator(
    private val context: Context,
    private val map: GoogleMap,
    var location: GeoLocation,
    private val loader: Icon3DLoader
) {
    fun update() {
        val id = location.id ?: return
        val sprites = loader.getScaledSprites(1.0, AppUtil.dpToPx(context, loader.iconSize).toInt()) ?: return
        DriverMarkerAnimator(context, id, loader.markers[id], location, sprites, map, loader.markers).animate()
    }
}
