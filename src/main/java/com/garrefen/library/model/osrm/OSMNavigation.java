package com.garrefen.library.model.osrm;

import com.garrefen.library.model.GeoLocation;

/**
 * A driving route between two points (the OSRM route service): its duration in seconds and its
 * encoded polyline.
 */
public class OSMNavigation {
    private double duration;
    private String geometry;
    private GeoLocation fromLocation;
    private GeoLocation toLocation;

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public String getGeometry() {
        return geometry;
    }

    public void setGeometry(String geometry) {
        this.geometry = geometry;
    }

    public GeoLocation getFromLocation() {
        return fromLocation;
    }

    public void setFromLocation(GeoLocation fromLocation) {
        this.fromLocation = fromLocation;
    }

    public GeoLocation getToLocation() {
        return toLocation;
    }

    public void setToLocation(GeoLocation toLocation) {
        this.toLocation = toLocation;
    }
}
