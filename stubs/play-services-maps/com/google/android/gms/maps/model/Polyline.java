// Stand-in for Google Maps (play-services-maps, com.google.android.gms.maps), not the real code: the map is
// Google Play services' renderer, which this host lacks; see MapView for what the stand-in draws.
// A line on a map, drawn through its points: kept in the map's list, which it leaves on remove().
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.List;

public final class Polyline {
    private final List<Polyline> polylines;
    private final View mapView;
    private final PolylineOptions options;

    public Polyline(PolylineOptions options, List<Polyline> polylines, View mapView) {
        this.polylines = polylines;
        this.mapView = mapView;
        this.options = options;
    }

    public void remove() {
        polylines.remove(this);
        mapView.invalidate();
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public int getColor() {
        return options.getColor();
    }

    public float getWidth() {
        return options.getWidth();
    }
}
