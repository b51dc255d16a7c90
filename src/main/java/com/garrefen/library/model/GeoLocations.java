/*
 * Keeps an ordered list of GeoLocation fixes and cuts it into trips and long stops. Points arrive
 * through add, addLocation or addLocationToTrackIfNeeded, and the last also thins the list with
 * optimizeList. splitToTrip and splitToLPOIs walk consecutive pairs, using each point's distanceTo
 * and getTime. calculateDistanceOfTrip and getTripTime sum the pairs or compare the end points.
 * JSON uses GeoLocation's simple format under "array" plus the cache id under "id", and the list
 * stays null until the first add, parse, set or Parcel.
 */
package com.garrefen.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import json.JsonParsable;
import util.DateFormatter;

public class GeoLocations implements JsonParsable, Parcelable {
    private List<GeoLocation> locations;
    /**
     * Fixed default until parse finds an "id" or setJSONObjectId or a Parcel replaces it; toJSON
     * always writes it.
     */
    private String cacheId = "1234567890zabc";

    public GeoLocations() {
    }

    /**
     * Takes the same list reference through getLocations, so both objects share one list; cacheId
     * is not copied and stays the default.
     */
    public GeoLocations(GeoLocations other) {
        this.locations = other.getLocations();
    }

    /**
     * Treats a null list as empty; splitToTrip uses it to tell whether the trip being built is
     * still unseeded.
     */
    private int size() {
        return locations == null ? 0 : locations.size();
    }

    public void add(GeoLocation location) {
        if (locations == null) {
            locations = new ArrayList<>();
        }
        locations.add(location);
    }

    /**
     * Replacing an empty list changes only its identity: a list handed out earlier by getLocations
     * or shared by the copy constructor stops seeing new points.
     */
    public void addLocation(GeoLocation lastLocation) {
        if (locations == null || locations.size() == 0) {
            locations = new ArrayList<>();
        }
        locations.add(lastLocation);
    }

    /**
     * Runs optimizeList over the whole list on every call, so each call's cost grows with the
     * list's length.
     */
    public void addLocationToTrackIfNeeded(GeoLocation lastLocation) {
        if (locations == null || locations.size() == 0) {
            locations = new ArrayList<>();
        }
        locations.add(lastLocation);
        optimizeList();
    }

    /**
     * Calculate the distance of this trip as the sum of distances between consecutive points
     */
    public double calculateDistanceOfTrip() {
        // Fewer than two points give 0, in whatever unit distanceTo returns.
        if (locations == null || locations.size() < 2) {
            return 0;
        }
        double distance = 0;
        // Example: points A, B and C give distanceTo(A,B) + distanceTo(B,C); the list order is
        // taken as travel order.
        for (int i = 0; i < locations.size() - 1; i++) {
            distance += locations.get(i).distanceTo(locations.get(i + 1));
        }
        return distance;
    }

    public void clearLocations() {
        if (locations != null) {
            locations.clear();
        }
    }

    public String getDateOfTrip() {
        if (locations == null || locations.size() <= 0) {
            return "";
        }
        // Uses the first point's time as the trip's date.
        return DateFormatter.formatDate(locations.get(0).getTime());
    }

    @Override
    public String getJSONObjectId() {
        return cacheId;
    }

    public List<GeoLocation> getLocations() {
        return locations;
    }

    public long getTripTime() {

        // Example: first time 100 and last time 160 give 60, in getTime's unit; points in between
        // are not checked.
        if (locations == null || locations.size() < 2) {
            return 0;
        }
        long start = locations.get(0).getTime();
        long end = locations.get(locations.size() - 1).getTime();

        return end - start;
    }

    public void optimizeList() {
        // Requires a non-null list; a list of fewer than two points is returned unchanged.
        List<GeoLocation> keptLocations = new ArrayList<>();
        if (locations.size() < 2) {
            return;
        }
        // True when the last kept point was reached by a short step (200 or less), so the next
        // short step replaces that point instead of adding one.
        boolean hadStop = false;
        for (int i = 1; i < locations.size(); i++) {
            boolean collect = true;
            GeoLocation a = locations.get(i - 1), b = locations.get(i);
            //Save first location
            if (keptLocations.size() == 0) {
                keptLocations.add(a);
            }

            // Each pair compares raw neighbours, not the last kept point, so a dropped point still
            // acts as a for the next pair.
            if (b.getTime() <= a.getTime()) {
                collect = false;
            } else {

                //Skip points that jump too fast with poor accuracy
                double distance = b.distanceTo(a);
                double duration = (double) (b.getTime() - a.getTime());
                // Dropped only when both limits are exceeded. For example, distance 40 over
                // duration 2 gives 40/2 = 20 > 16, so the point is dropped if its accuracy
                // is over 200.
                if (distance / duration > 16 && b.getAccuracy() > 200) {
                    collect = false;
                }
                if (collect) {
                    //Consecutive close points keep only the latest one
                    if (distance <= 200) {
                        // Trace: from P0, steps of 300, 50 and 50 keep P1 (hadStop false), keep P2
                        // (hadStop now true), then P3 replaces P2, giving P0, P1, P3.
                        if (hadStop) {
                            keptLocations.remove(keptLocations.size() - 1);
                        }
                        hadStop = true;
                    } else {
                        hadStop = false;
                    }
                    keptLocations.add(b);
                }
            }
        }
        // Assigns a new list object, so references obtained earlier still hold the unthinned list.
        locations = keptLocations;
    }

    @Override
    public JsonParsable parse(JSONObject json) throws Exception {
        // A missing "array" key throws; each entry goes through parseSimple, and an absent "id"
        // leaves the previous cacheId in place.
        locations = new ArrayList<>();
        JSONArray arr = json.getJSONArray("array");
        for (int i = 0; i < arr.length(); i++) {
            JSONObject jObj = arr.getJSONObject(i);
            GeoLocation location = new GeoLocation();
            location.parseSimple(jObj);
            locations.add(location);
        }
        if (json.has("id")) {
            cacheId = json.getString("id");
        }
        return this;
    }

    public void removeOldLocation() {
        // The cutoff is the current time in seconds minus 24 * 3600 = 86400, and only points whose
        // getTime is greater are kept; the method requires a non-null list.
        long now = System.currentTimeMillis() / 1000 - 24 * 3600;
        List<GeoLocation> keptLocations = new ArrayList<>();
        for (int i = 0; i < locations.size(); i++) {
            GeoLocation l = locations.get(i);
            if (l.getTime() > now) {
                keptLocations.add(l);
            }
        }
        // Clearing the old list before dropping it means any other holder of that object, such as
        // a copy from the copy constructor, sees it empty.
        locations.clear();
        locations = keptLocations;
    }

    @Override
    public void setJSONObjectId(String id) {
        cacheId = id;
    }

    public void setLocations(List<GeoLocation> locations) {
        this.locations = locations;
    }

    //Splits where two points are more than 500 apart; keeps stops lasting over an hour
    public List<POI> splitToLPOIs() {
        // The threshold is 3600 * 1000 = 3600000 on getDuration. A stop that ends at a jump is
        // reset, so the next stop takes its own start point.
        List<POI> results = new ArrayList<>();
        if (locations == null) {
            return results;
        }
        // One POI object collects consecutive close points; its start is taken from a whenever its
        // location is still unset.
        POI poi = new POI();
        for (int i = 1; i < locations.size(); i++) {
            GeoLocation a = locations.get(i - 1), b = locations.get(i);
            if (poi.getLocation() == null) {
                poi.setLocation(a);
                poi.setFromTime(a.getTime());
            }


            // Pairs out of time order are skipped entirely, neither extending nor ending the
            // current stop.
            if (b.getTime() > a.getTime()) {
                if (b.distanceTo(a) > 500) {
                    poi.setToTime(a.getTime());
                    // The POI object keeps being extended after it is listed, and the contains
                    // check stops later iterations from listing it again.
                    if (poi.getDuration() > 3600 * 1000 && !results.contains(poi)) {
                        results.add(poi);
                    }
                    poi = new POI();
                } else {
                    poi.setToTime(b.getTime());
                    // On the last pair a stop is listed whatever its duration, so the final stop
                    // can be shorter than the hour.
                    if ((i == locations.size() - 1 || poi.getDuration() > 3600 * 1000)
                            && !results.contains(poi)) {
                        results.add(poi);
                    }
                }
            }


        }
        return results;
    }

    //A trip continues while consecutive points are more than 30 apart
    public List<GeoLocations> splitToTrip() {
        List<GeoLocations> results = new ArrayList<>();
        if (locations == null) {
            return results;
        }
        // A list of fewer than two points skips the loop and returns no trips.
        GeoLocations geoLocations = new GeoLocations();
        for (int i = 1; i < locations.size(); i++) {
            GeoLocation a = locations.get(i - 1), b = locations.get(i);
            // Only the first pair seeds here, since every new trip after it starts already holding
            // b.
            if (geoLocations.size() == 0) {
                geoLocations.add(a);
            }

            // If the final pair is out of time order, it is skipped and the trip in progress is
            // added as it stands.
            if (b.getTime() > a.getTime()) {
                if (b.distanceTo(a) > 30) {
                    geoLocations.add(b);
                    if (i == locations.size() - 1) {
                        results.add(new GeoLocations(geoLocations));
                    }
                } else {
                    if (i == locations.size() - 1) {
                        geoLocations.add(b);
                        results.add(new GeoLocations(geoLocations));
                    } else {
                        results.add(new GeoLocations(geoLocations));
                        geoLocations = new GeoLocations();
                        geoLocations.add(b);
                    }
                }
            } else if (i == locations.size() - 1) {
                results.add(new GeoLocations(geoLocations));
            }


        }
        return results;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject obj = new JSONObject();
        JSONArray arr = new JSONArray();
        // A null list yields an empty "array", and "id" is always written.
        if (locations != null) {
            for (GeoLocation location : locations) {
                arr.put(location.toSimpleJSON());
            }
        }
        obj.put("array", arr);
        obj.put("id", cacheId);
        return obj;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order is the list, then cacheId; a null list comes back as null.
        dest.writeTypedList(this.locations);
        dest.writeString(this.cacheId);
    }

    protected GeoLocations(Parcel in) {
        this.locations = in.createTypedArrayList(GeoLocation.CREATOR);
        this.cacheId = in.readString();
    }

    public static final Parcelable.Creator<GeoLocations> CREATOR = new Parcelable.Creator<GeoLocations>() {
        @Override
        public GeoLocations createFromParcel(Parcel source) {
            return new GeoLocations(source);
        }

        @Override
        public GeoLocations[] newArray(int size) {
            return new GeoLocations[size];
        }
    };
}
