/*
 * Represents one day's distance total for a city and a type, with a stop count and the day, month
 * and year it belongs to. It converts to and from a JSONObject under eight keys and to and from a
 * Parcel. parse and toJSON use the same keys, and the Parcel writer and reader share one field
 * order, so a field added to one side must be added to its partner.
 */
package com.garrefen.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.JsonModel;

public class DailyDistance implements JsonModel, Parcelable {
    private double distance;
    private int stops;
    private int day;
    private int month;
    private int year;
    private String type;
    private String city_id;
    private String _id;

    public DailyDistance() {
    }

    public double getDistance() {
        return distance;
    }

    /**
     * The record's _id also serves as the cache id, so parse and setJSONObjectId write the same
     * field.
     */
    @Override
    public String getJSONObjectId() {
        return _id;
    }

    @Override
    public JsonModel parse(JSONObject json) throws Exception {
        // Any missing or non-numeric value throws JSONException and stops the parse part way,
        // leaving the fields assigned before it overwritten.
        _id = json.getString("_id");
        city_id = json.getString("city_id");
        type = json.getString("type");
        year = json.getInt("year");
        month = json.getInt("month");
        day = json.getInt("day");
        stops = json.getInt("stops");
        distance = json.getDouble("distance");

        return this;
    }

    @Override
    public void setJSONObjectId(String id) {
        _id = id;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("_id", _id);
        obj.put("city_id", city_id);
        obj.put("type", type);
        obj.put("year", year);
        obj.put("month", month);
        obj.put("day", day);
        obj.put("stops", stops);
        obj.put("distance", distance);
        return obj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order (distance, stops, day, month, year, type, city_id, _id) differs from
        // the JSON key order; only the match with the Parcel constructor matters.
        dest.writeDouble(this.distance);
        dest.writeInt(this.stops);
        dest.writeInt(this.day);
        dest.writeInt(this.month);
        dest.writeInt(this.year);
        dest.writeString(this.type);
        dest.writeString(this.city_id);
        dest.writeString(this._id);
    }

    protected DailyDistance(Parcel in) {
        this.distance = in.readDouble();
        this.stops = in.readInt();
        this.day = in.readInt();
        this.month = in.readInt();
        this.year = in.readInt();
        this.type = in.readString();
        this.city_id = in.readString();
        this._id = in.readString();
    }

    public static final Parcelable.Creator<DailyDistance> CREATOR = new Parcelable.Creator<DailyDistance>() {
        @Override
        public DailyDistance createFromParcel(Parcel source) {
            return new DailyDistance(source);
        }

        @Override
        public DailyDistance[] newArray(int size) {
            return new DailyDistance[size];
        }
    };
}
