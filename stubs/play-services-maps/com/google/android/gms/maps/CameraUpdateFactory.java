// Stand-in for Google Maps (play-services-maps, com.google.android.gms.maps), not the real code: the map is
// Google Play services' renderer, which this host lacks; see MapView for what the stand-in draws.
// Makes camera moves.
package com.google.android.gms.maps;

import android.graphics.Rect;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((c, w, h, p, d) -> position);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((c, w, h, p, d) -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((c, w, h, p, d) -> new CameraPosition(target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate((c, w, h, p, d) -> new CameraPosition(c.target, c.zoom + amount, c.tilt, c.bearing));
    }

    /** Fits the bounds, with padding px on each side, into the map less its padding; needs a laid-out map. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((c, w, h, p, d) -> {
            if (w == 0 || h == 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. "
                        + "Most likely, layout has not yet occured for the map view.");
            }
            return fit(bounds, w - p.left - p.right - 2 * padding, h - p.top - p.bottom - 2 * padding, d);
        });
    }

    private static CameraPosition fit(LatLngBounds bounds, int width, int height, float density) {
        double west = Projection.mercatorX(bounds.southwest);
        double east = Projection.mercatorX(bounds.northeast);
        if (east < west) east += 1;
        double north = Projection.mercatorY(bounds.northeast);
        double south = Projection.mercatorY(bounds.southwest);
        double world = Projection.worldSize(0, density);
        double zoom = Math.min(log2(Math.max(width, 1) / ((east - west) * world)), log2(Math.max(height, 1) / ((south - north) * world)));
        LatLng center = Projection.fromMercator(((west + east) / 2) % 1.0, (north + south) / 2);
        return new CameraPosition(center, (float) Math.min(zoom, 21.0), 0f, 0f);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
