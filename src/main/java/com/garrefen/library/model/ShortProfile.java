/*
 * Carries a minimal profile, an id and a name, read from and written to JSON under the keys _id
 * and name and passed as a Parcel.
 */
package com.garrefen.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.JsonModel;

public class ShortProfile implements JsonModel, Parcelable {

    private String _id;
    private String name;

    public ShortProfile(){

    }

    public String getId() {
        return _id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getJSONObjectId() {
        // Returns the same fixed literal for every instance rather than _id. setJSONObjectId
        // ignores its argument, so all instances report one identical JSON object id.
        return "1234567890zabc";
    }

    @Override
    public JsonModel parse(JSONObject json) throws Exception {
        // Both keys are required; getString throws JSONException if either is missing.
        this._id = json.getString("_id");
        this.name = json.getString("name");

        return this;
    }

    @Override
    public void setJSONObjectId(String id) {

    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("_id", this._id);
        json.put("name", this.name);

        return json;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor below.
        dest.writeString(this._id);
        dest.writeString(this.name);
    }

    protected ShortProfile(Parcel in) {
        this._id = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<ShortProfile> CREATOR = new Parcelable.Creator<ShortProfile>() {
        @Override
        public ShortProfile createFromParcel(Parcel source) {
            return new ShortProfile(source);
        }

        @Override
        public ShortProfile[] newArray(int size) {
            return new ShortProfile[size];
        }
    };
}
