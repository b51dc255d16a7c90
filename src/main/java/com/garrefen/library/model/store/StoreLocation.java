/*
 * Holds a typed point location as a type string and a list of coordinates. parse and toJSON
 * convert it to and from JSON, and it is passed between components as a Parcelable. The
 * two-argument constructor stores longitude before latitude, so index 0 is longitude and index 1
 * is latitude.
 */
package com.garrefen.library.model.store;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cache.JsonModel;

public class StoreLocation implements JsonModel, Parcelable {
    private String type;
    //LISTDouble: two values longitude and latitude
    private List<Double> coordinates = null;

    public StoreLocation() {
    }

    /**
     * Takes latitude first but stores longitude first, so (48.0, 2.0) becomes [2.0, 48.0].
     */
    public StoreLocation(double lat, double lng) {
        coordinates = new ArrayList<>();
        coordinates.add(lng);
        coordinates.add(lat);
    }

    public List<Double> getCoordinates() {
        return coordinates;
    }

    public String getType() {
        return type;
    }

    @Override
    public String getJSONObjectId() {
        return null;
    }

    @Override
    public JsonModel parse(JSONObject json) throws Exception {
        // type is required, because getString throws JSONException when it is missing. coordinates
        // is optional: when absent, the previous list is kept; when present, a new list replaces
        // it, with each array element read as a double.
        withType(json.getString("type"));
        if (json.has("coordinates")) {
            coordinates = new ArrayList<>();
            JSONArray array = json.getJSONArray("coordinates");
            for (int i = 0; i < array.length(); i++) {
                coordinates.add(array.getDouble(i));
            }
        }
        return this;
    }

    public void setCoordinates(List<Double> coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public void setJSONObjectId(String objectId) {

    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", type);
        JSONArray array = new JSONArray();
        // Iterates coordinates directly, so a constructor, parse, a setter or a parcel must set it
        // before toJSON is called. Otherwise a NullPointerException is thrown.
        for (Double d : coordinates) {
            array.put(d);
        }
        json.put("coordinates", array);
        return json;
    }

    public StoreLocation withCoordinates(List<Double> coordinates) {
        this.coordinates = coordinates;
        return this;
    }

    public StoreLocation withType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeList(this.coordinates);
    }

    /**
     * A list is created before readList fills it, so a location written with null coordinates
     * comes back with an empty list rather than null.
     */
    protected StoreLocation(Parcel in) {
        this.type = in.readString();
        this.coordinates = new ArrayList<Double>();
        in.readList(this.coordinates, Double.class.getClassLoader());
    }

    public static final Parcelable.Creator<StoreLocation> CREATOR = new Parcelable.Creator<StoreLocation>() {
        @Override
        public StoreLocation createFromParcel(Parcel source) {
            return new StoreLocation(source);
        }

        @Override
        public StoreLocation[] newArray(int size) {
            return new StoreLocation[size];
        }
    };
}
