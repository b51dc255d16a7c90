// Stand-in for the Places SDK (com.google.android.libraries.places), not the real code. The Places service
// is not reachable here: the client answers from an in-memory list of places, empty unless a test's own
// call (addPlaceForTest) fills it, so autocomplete finds nothing and fetching a place fails by default.
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Places {
    static final Map<String, Place> KNOWN = new ConcurrentHashMap<>();
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        Places.apiKey = apiKey;
    }

    public static PlacesClient createClient(Context context) {
        if (apiKey == null) throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient(KNOWN);
    }

    /** For tests: a place the client can then suggest and fetch. */
    public static void addPlaceForTest(String id, String name, String address, LatLng latLng, List<Place.Type> types) {
        KNOWN.put(id, new Place(id, name, address, latLng, types));
    }
}
