/*
 * Maps a city record (currency, id, two names and a GeoLocation) to and from a JSONObject and a
 * Parcel. parse fills every field and returns this, and toJSON writes the same five keys back. The
 * location is handled by GeoLocation's own parse, toJSON and Parcel methods.
 */
package com.garrefen.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.JsonModel;

public class City implements JsonModel, Parcelable {
    private String currency;
    private String _id;
    private String name_vi_vn;
    private String name;
    private GeoLocation location;

    public City() {

    }

    public String getCurrency() {
        return currency;
    }

    public String getJSONObjectId() {
        return null;
    }

    @Override
    public JsonModel parse(JSONObject json) throws Exception {
        // Each getString and getJSONObject throws JSONException when its key is absent, so one
        // missing key fails the parse; fields assigned before the failure keep their new values.
        currency = json.getString("currency");
        _id = json.getString("_id");
        name_vi_vn = json.getString("name_vi_vn");
        name = json.getString("name");

        // A new GeoLocation is made on each parse, so a re-parse replaces the location object
        // instead of updating the old one.
        location = new GeoLocation();
        location.parse(json.getJSONObject("location"));

        return this;
    }

    @Override
    public void setJSONObjectId(String _id) {

    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("currency", currency);
        obj.put("_id", _id);
        obj.put("name_vi_vn", name_vi_vn);
        obj.put("name", name);
        obj.put("location", location.toJSON());
        return obj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currency);
        dest.writeString(this._id);
        dest.writeString(this.name_vi_vn);
        dest.writeString(this.name);
        // writeParcelable records the nested object's class, and readParcelable rebuilds it with
        // GeoLocation's class loader; this must stay last to match the constructor's order.
        dest.writeParcelable(this.location, flags);
    }

    protected City(Parcel in) {
        this.currency = in.readString();
        this._id = in.readString();
        this.name_vi_vn = in.readString();
        this.name = in.readString();
        this.location = in.readParcelable(GeoLocation.class.getClassLoader());
    }

    public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
