/*
 * Represents one video entry with an id, title, description and thumbnail URL. It is filled either
 * by parse, from a JSON item that wraps its data in a snippet object, or by the setters, and is
 * passed between components as a Parcel. It only reads JSON: toJSON and getJSONObjectId both
 * return null.
 */
package com.garrefen.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.JsonModel;

public class YoutubeVideo implements JsonModel, Parcelable {
    private String mVideoId;
    private String mTitle;
    private String mDescription;
    private String mThumbnail;

    public YoutubeVideo(){

    }

    public String getDescription() {
        return mDescription;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getVideoId() {
        return mVideoId;
    }

    @Override
    public String getJSONObjectId() {
        return null;
    }

    @Override
    public JsonModel parse(JSONObject json) throws Exception {
        // Without a snippet key nothing is read and the fields keep their current values.
        if(json.has("snippet")){
            json = json.getJSONObject("snippet");
            // optString with a null fallback leaves title and description null when absent instead
            // of throwing.
            this.mTitle = json.optString("title", null);
            this.mDescription = json.optString("description", null);
            JSONObject thumnails = json.optJSONObject("thumbnails");
            if(thumnails != null){
                // thumbnails itself is optional, but once present its default entry and that
                // entry's url are required; a missing one throws JSONException.
                JSONObject defaultImg = thumnails.getJSONObject("default");
                this.mThumbnail = defaultImg.getString("url");
            }
            // resourceId.videoId is required. If it is missing, parse throws after title,
            // description and thumbnail have already been set.
            this.mVideoId = json.getJSONObject("resourceId").getString("videoId");
        }
        return this;
    }

    @Override
    public void setJSONObjectId(String id) {

    }

    @Override
    public JSONObject toJSON() throws JSONException {
        return null;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public void setThumbnail(String thumbnail) {
        this.mThumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setVideoId(String videoId) {
        this.mVideoId = videoId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor.
        dest.writeString(this.mVideoId);
        dest.writeString(this.mTitle);
        dest.writeString(this.mDescription);
        dest.writeString(this.mThumbnail);
    }

    protected YoutubeVideo(Parcel in) {
        this.mVideoId = in.readString();
        this.mTitle = in.readString();
        this.mDescription = in.readString();
        this.mThumbnail = in.readString();
    }

    public static final Parcelable.Creator<YoutubeVideo> CREATOR = new Parcelable.Creator<YoutubeVideo>() {
        @Override
        public YoutubeVideo createFromParcel(Parcel source) {
            return new YoutubeVideo(source);
        }

        @Override
        public YoutubeVideo[] newArray(int size) {
            return new YoutubeVideo[size];
        }
    };
}
