// Stand-in for Google Maps (play-services-maps, com.google.android.gms.maps), not the real code: the map is
// Google Play services' renderer, which this host lacks; see MapView for what the stand-in draws.
// Screen points of a camera in Web Mercator: the target sits at the centre of the map less its padding, and
// the whole world is 256 dp wide at zoom 0, twice that at each zoom level up (tilt and bearing are not drawn).
package com.google.android.gms.maps;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final int width;
    private final int height;
    private final double worldSize;
    private final double centerX;
    private final double centerY;
    private final double targetX;
    private final double targetY;

    Projection(CameraPosition camera, int width, int height, Rect padding, float density) {
        this.width = width;
        this.height = height;
        worldSize = worldSize(camera.zoom, density);
        centerX = padding.left + (width - padding.left - padding.right) / 2.0;
        centerY = padding.top + (height - padding.top - padding.bottom) / 2.0;
        targetX = mercatorX(camera.target) * worldSize;
        targetY = mercatorY(camera.target) * worldSize;
    }

    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2, zoom);
    }

    /** 0 at longitude -180, 1 at 180. */
    static double mercatorX(LatLng p) {
        return (p.longitude + 180.0) / 360.0;
    }

    /** 0 at the north edge of the map (about 85.05 degrees), 1 at the south edge. */
    static double mercatorY(LatLng p) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, p.latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng fromMercator(double x, double y) {
        double lat = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2);
        return new LatLng(lat, x * 360.0 - 180.0);
    }

    public Point toScreenLocation(LatLng location) {
        return new Point((int) Math.round(mercatorX(location) * worldSize - targetX + centerX),
                (int) Math.round(mercatorY(location) * worldSize - targetY + centerY));
    }

    public LatLng fromScreenLocation(Point point) {
        return fromMercator((point.x - centerX + targetX) / worldSize, (point.y - centerY + targetY) / worldSize);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLngBounds bounds = LatLngBounds.builder().include(nearLeft).include(nearRight).include(farLeft).include(farRight).build();
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
