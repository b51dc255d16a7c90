// Stand-in for the Places SDK (com.google.android.libraries.places), not the real code: answers from the
// in-memory places (see Places): every place whose name or address holds the query is suggested, and a
// known place id is fetched; an unknown one fails with NOT_FOUND. Tasks complete at once.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PlacesClient {
    private final Map<String, Place> places;

    public PlacesClient(Map<String, Place> places) {
        this.places = places;
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = request.query == null ? "" : request.query.trim();
        String q = query.toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> found = new ArrayList<>();
        for (Place place : places.values()) {
            String text = (place.getName() + " " + place.getAddress()).toLowerCase(Locale.ROOT);
            if (!q.isEmpty() && text.contains(q)) found.add(new AutocompletePrediction(place, query));
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(found));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        Place place = request.placeId == null ? null : places.get(request.placeId);
        if (place == null) return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "NOT_FOUND")));
        return Tasks.forResult(new FetchPlaceResponse(place));
    }
}
