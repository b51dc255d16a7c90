/*
 * Holds one ranked entry with an id, name, distance, stop count and rank. It can be filled from a
 * JSON object, written back to JSON, and passed between Android components as a Parcel. parse and
 * toJSON use the same keys, and writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.garrefen.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.JsonModel;

public class Ranking implements JsonModel, Parcelable {
    private String _id;
    private String name;
    private double distance;
    private int stops;
    private int rank;

    public Ranking(){

    }

    public double getDistance() {
        // The stored value is divided by 1000 only when read here. For example, a parsed distance
        // of 2500 returns 2.5, while toJSON and the Parcel still carry 2500.
        return distance / 1000;
    }

    public String getId() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    public int getStop() {
        return stops;
    }

    @Override
    public String getJSONObjectId() {
        return this._id;
    }

    @Override
    public JsonModel parse(JSONObject json) throws Exception {
        if(json.has("_id")) {
            this._id = json.getString("_id");
        }
        // distance is the one required key; getDouble throws JSONException when it is missing or
        // not numeric.
        this.distance = json.getDouble("distance");
        if(json.has("stops")) {
            this.stops = json.getInt("stops");
        }else{
            // stops is reset to 0 when absent, whereas _id, rank and name keep any value already
            // set.
            this.stops = 0;
        }
        if(json.has("rank")) {
            this.rank = json.getInt("rank");
        }
        if(json.has("name")) {
            this.name = json.getString("name");
        }
        return this;
    }

    @Override
    public void setJSONObjectId(String id) {
        this._id = id;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        if(this._id != null) {
            json.put("_id", this._id);
        }
        json.put("distance", this.distance);
        json.put("stops", this.stops);
        // A rank of 0 or less is left out, so parsing this JSON leaves rank at its prior value.
        if(this.rank > 0){
            json.put("rank", this.rank);
        }
        json.put("name", this.name);
        return json;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeDouble(this.distance);
        dest.writeInt(this.stops);
        dest.writeInt(this.rank);
        dest.writeString(this.name);

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    protected Ranking(Parcel in) {
        this._id = in.readString();
        this.distance = in.readDouble();
        this.stops = in.readInt();
        this.rank = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<Ranking> CREATOR = new Creator<Ranking>() {
        @Override
        public Ranking createFromParcel(Parcel source) {
            return new Ranking(source);
        }

        @Override
        public Ranking[] newArray(int size) {
            return new Ranking[size];
        }
    };
}
