/*
 * Contract for anything the overlay view can place, hit-test and draw at a map location. draw
 * returns true when the item needs another frame drawn.
 */
package app.map.marker;

import android.graphics.Canvas;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.Projection;

public interface OverlayItem {
    void setLocation(LatLng latLng);

    boolean draw(Canvas canvas, Projection projection);

    int getZIndex();

    void setTag(Object tag);

    boolean isVisible();

    LatLng getLocation();
}
