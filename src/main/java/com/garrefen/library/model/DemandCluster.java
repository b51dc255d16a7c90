/*
 * Holds a list of points read from a JSON "clusters" array. Each point goes through GeoLocation's
 * admin-format methods (parseFromAdmin and toAdminJSON), both in parse and in toJSON. The public
 * jsoneId serves as the cache id; it starts at a fixed default and changes only through
 * setJSONObjectId or a Parcel.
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

public class DemandCluster implements JsonParsable, Parcelable {
    private List<GeoLocation> locations;
    public String jsoneId = "1234567890zabc";

    public DemandCluster() {
    }


    @Override
    public String getJSONObjectId() {
        return jsoneId;
    }

    public List<GeoLocation> getLocations() {
        return locations;
    }

    @Override
    public JsonParsable parse(JSONObject json) throws Exception {
        // Throws JSONException when "clusters" is missing; a new list is built on each parse, so
        // earlier points are dropped.
        JSONArray arr = json.getJSONArray("clusters");
        locations = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            GeoLocation location = new GeoLocation();
            location.parseFromAdmin(arr.getJSONObject(i));
            locations.add(location);
        }
        return this;
    }

    @Override
    public void setJSONObjectId(String id) {
        jsoneId = id;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject obj = new JSONObject();
        JSONArray arr = new JSONArray();
        // A null list yields {"clusters": []}, so the key is always present in the output.
        if (locations != null) {
            for (GeoLocation location : locations) {
                arr.put(location.toAdminJSON());
            }
        }
        obj.put("clusters", arr);
        return obj;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a null list as a negative count and createTypedArrayList returns
        // null for it, so a null list survives the round trip.
        dest.writeString(this.jsoneId);
        dest.writeTypedList(this.locations);
    }

    protected DemandCluster(Parcel in) {
        this.jsoneId = in.readString();
        this.locations = in.createTypedArrayList(GeoLocation.CREATOR);
    }

    public static final Parcelable.Creator<DemandCluster> CREATOR = new Parcelable.Creator<DemandCluster>() {
        @Override
        public DemandCluster createFromParcel(Parcel source) {
            return new DemandCluster(source);
        }

        @Override
        public DemandCluster[] newArray(int size) {
            return new DemandCluster[size];
        }
    };
}
