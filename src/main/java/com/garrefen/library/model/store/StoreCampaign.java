/*
 * Holds one store campaign record whose fields Gson fills from the JSON keys named in the
 * SerializedName annotations, and exposes them through plain getters and setters. The record also
 * moves between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the fields in one fixed sequence, so the two must always be changed together.
 */
package com.garrefen.library.model.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StoreCampaign implements Parcelable {

    @SerializedName("enable")
    private boolean mEnable;
    @SerializedName("name")
    private String mName;
    @SerializedName("city_id")
    private String mCityId;
    @SerializedName("from_time")
    private double mFromTime;
    @SerializedName("to_time")
    private double mToTime;
    @SerializedName("image_url")
    private String mImageUrl;
    @SerializedName("store_ids")
    private List<Long> mStoreIds;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("_id")
    private String mId;
    @SerializedName("url")
    private String mUrl;
    @SerializedName("order")
    private int mOrder;

    /**
     * A key that is missing from the JSON leaves its field at the Java default set here: false,
     * null, 0 or 0.0.
     */
    public StoreCampaign() {
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getCityId() {
        return mCityId;
    }

    public void setCityId(String cityId) {
        mCityId = cityId;
    }

    public double getFromTime() {
        return mFromTime;
    }

    public void setFromTime(double fromTime) {
        mFromTime = fromTime;
    }

    public double getToTime() {
        return mToTime;
    }

    public void setToTime(double toTime) {
        mToTime = toTime;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public List<Long> getStoreIds() {
        return mStoreIds;
    }

    public void setStoreIds(List<Long> storeIds) {
        mStoreIds = storeIds;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public int getOrder() {
        return mOrder;
    }

    public void setOrder(int order) {
        mOrder = order;
    }

    @Override
    public int describeContents() {
        // Returns zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as one byte, 1 for true and 0 for false, and the constructor reads any
        // nonzero byte back as true. Each write here must line up with the matching read in the
        // Parcel constructor, position by position.
        dest.writeByte(this.mEnable ? (byte) 1 : (byte) 0);
        dest.writeString(this.mName);
        dest.writeString(this.mCityId);
        dest.writeDouble(this.mFromTime);
        dest.writeDouble(this.mToTime);
        dest.writeString(this.mImageUrl);
        // The id list is written as a generic list, and the constructor reads it back with the
        // Long class loader.
        dest.writeList(this.mStoreIds);
        dest.writeString(this.mDescription);
        dest.writeString(this.mId);
        dest.writeString(this.mUrl);
        dest.writeInt(this.mOrder);
    }

    protected StoreCampaign(Parcel in) {
        this.mEnable = in.readByte() != 0;
        this.mName = in.readString();
        this.mCityId = in.readString();
        this.mFromTime = in.readDouble();
        this.mToTime = in.readDouble();
        this.mImageUrl = in.readString();
        // A fresh ArrayList is created before readList fills it, so after unparceling mStoreIds is
        // never null.
        this.mStoreIds = new ArrayList<Long>();
        in.readList(this.mStoreIds, Long.class.getClassLoader());
        this.mDescription = in.readString();
        this.mId = in.readString();
        this.mUrl = in.readString();
        this.mOrder = in.readInt();
    }

    /**
     * Parcel and Bundle use this to rebuild StoreCampaign objects and typed arrays of them.
     */
    public static final Parcelable.Creator<StoreCampaign> CREATOR = new Parcelable.Creator<StoreCampaign>() {
        @Override
        public StoreCampaign createFromParcel(Parcel source) {
            return new StoreCampaign(source);
        }

        @Override
        public StoreCampaign[] newArray(int size) {
            return new StoreCampaign[size];
        }
    };
}
