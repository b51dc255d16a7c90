// Stand-in for the Places SDK (com.google.android.libraries.places), not the real code: a place with
// the fields the app reads.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;
import java.util.List;

public class Place {
    public enum Field { ID, NAME, ADDRESS, ADDRESS_COMPONENTS, LAT_LNG, TYPES }

    public enum Type {
        ESTABLISHMENT, POINT_OF_INTEREST, PREMISE, ROUTE, STREET_ADDRESS, SUBPREMISE, LOCALITY, POLITICAL, OTHER
    }

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;
    private final List<Type> types;

    public Place(String id, String name, String address, LatLng latLng, List<Type> types) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
        this.types = types;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public List<Type> getTypes() {
        return types;
    }
}
