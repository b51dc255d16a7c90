/*
 * Holds a page's id, name, access token and permission list parsed from JSON, and moves them
 * through a Parcel. parse requires id, access_token and name and reads perms only when present.
 * getPermsSring flattens perms into one string. toJSON returns null, so these objects are read
 * from JSON but not written back to it.
 */
package com.garrefen.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cache.JsonModel;

public class FacebookPage implements JsonModel, Parcelable {

    private String id;
    private String access_token;
    private String name;
    private String[] perms;

    public FacebookPage() {

    }

    public String getAccessToken() {
        return access_token;
    }

    @Override
    public String getJSONObjectId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Example: perms ["a", "b"] gives "a b " with a trailing space; null perms, as left by a parse
     * without the key, gives "".
     */
    public String getPermsSring() {
        String per = "";
        if (perms == null) {
            return "";
        }
        for (String perm : perms) {
            per = per + perm + " ";
        }
        return per;
    }

    @Override
    public JsonModel parse(JSONObject json) throws Exception {
        id = json.getString("id");
        // The explicit has check throws with a message naming the missing key, where getString
        // would throw its generic one.
        if (!json.has("access_token")) {
            throw new JSONException("Not found access_token value");
        }
        access_token = json.getString("access_token");
        name = json.getString("name");
        // When the key is absent, perms is not reset, so a re-parse without perms keeps the
        // previous array, or null if there was none.
        if (json.has("perms")) {
            JSONArray arr = json.getJSONArray("perms");
            perms = new String[arr.length()];
            for (int i = 0; i < arr.length(); i++) {
                perms[i] = arr.getString(i);
            }
        }
        return this;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    @Override
    public void setJSONObjectId(String id) {
        this.id = id;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        return null;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order is id, name, access_token, perms, not the order of the fields, and the
        // constructor mirrors it; a null perms array round-trips as null.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.access_token);
        dest.writeStringArray(this.perms);
    }

    protected FacebookPage(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.access_token = in.readString();
        this.perms = in.createStringArray();
    }

    public static final Parcelable.Creator<FacebookPage> CREATOR = new Parcelable.Creator<FacebookPage>() {
        @Override
        public FacebookPage createFromParcel(Parcel source) {
            return new FacebookPage(source);
        }

        @Override
        public FacebookPage[] newArray(int size) {
            return new FacebookPage[size];
        }
    };
}
