/*
 * Collects store ids for one screen and group name, keeping each id only once, and carries them as
 * a Parcelable. The id list is created on the first addStoreId call, so getStoreIds returns null
 * until an id is added or a list is set.
 */
package com.garrefen.library.model.store;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StoreTracking implements Parcelable {
    private List<Integer> mStoreIds;
    private String mGroupName;
    private String mScreen;

    public StoreTracking(String screenName, String groupName) {
        mGroupName = groupName;
        mScreen = screenName;
    }

    /**
     * contains boxes id to an Integer and compares by value, so repeated calls with the same id
     * add it once; adding 5, 7 and then 5 leaves [5, 7]. The check scans the whole list, so its
     * cost grows with the list's length.
     */
    public void addStoreId(int id){
        if (mStoreIds == null) {
            mStoreIds = new ArrayList<>();
        }
        if (!mStoreIds.contains(id)) {
            mStoreIds.add(id);
        }
    }

    public String getGroupName() {
        return mGroupName;
    }

    public String getScreen() {
        return mScreen;
    }

    public List<Integer> getStoreIds() {
        return mStoreIds;
    }

    public void setGroupName(String groupName) {
        mGroupName = groupName;
    }

    public void setScreen(String screen) {
        mScreen = screen;
    }

    /**
     * Stores the given list as it is. addStoreId then appends to that list, and its duplicate
     * check does not remove duplicates already present.
     */
    public void setStoreIds(List<Integer> storeIds) {
        mStoreIds = storeIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.mStoreIds);
        dest.writeString(this.mGroupName);
        dest.writeString(this.mScreen);
    }

    /**
     * writeList writes a null id list as a marker, and readList then adds nothing, so after a
     * round trip getStoreIds returns an empty list instead of null.
     */
    protected StoreTracking(Parcel in) {
        this.mStoreIds = new ArrayList<Integer>();
        in.readList(this.mStoreIds, Integer.class.getClassLoader());
        this.mGroupName = in.readString();
        this.mScreen = in.readString();
    }

    public static final Parcelable.Creator<StoreTracking> CREATOR = new Parcelable.Creator<StoreTracking>() {
        @Override
        public StoreTracking createFromParcel(Parcel source) {
            return new StoreTracking(source);
        }

        @Override
        public StoreTracking[] newArray(int size) {
            return new StoreTracking[size];
        }
    };
}
