package app.util

import android.os.Bundle
import app.api.model.SavePlaceBody
import com.garrefen.library.model.SavePlace

/** The event data of the saved-place screens: the place shown and, when saving, what is sent. */
object SavePlaceAnalytics {
    fun toAttributes(place: SavePlace?, saved: SavePlaceBody? = null): Bundle = Bundle().apply {
        putString("place_code", place?.code)
        putString("place_name", saved?.name ?: place?.addressName)
        putString("place_address", saved?.address ?: place?.address)
    }
}
