/*
 * Holds the store data for a paged listing: a mixed list of stores and campaigns, a plain store
 * list, groups of stores keyed by integer, a remote offset and a first page size. No JSON is
 * involved; the data is only set through setters and passed in a Parcel. When parcelled, the mixed
 * list is cut to the first page and the offset is lowered to match.
 */
package com.garrefen.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrefen.library.model.store.AbsStore;
import com.garrefen.library.model.store.Store;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListOfStores implements Parcelable {

    /**
     * The only list that writeToParcel cuts to mFirstPageSize.
     */
    private List<AbsStore> mStoresAndCampaign;
    private List<Store> mStoreList;
    private Map<Integer, List<Store>> mGroups;
    /**
     * Set by setOffset, reset to 0 by reset, and replaced by mFirstPageSize when the mixed list is
     * cut during parcelling.
     */
    private int mRemoteOffset;
    private int mFirstPageSize;

    public ListOfStores() {
    }

    /**
     * Lists are cleared in place, so any list handed in through a setter is emptied as well. Null
     * fields stay null and mFirstPageSize is kept.
     */
    public void reset() {
        mRemoteOffset = 0;
        if (mStoresAndCampaign != null) {
            mStoresAndCampaign.clear();
        }
        if (mStoreList != null) {
            mStoreList.clear();
        }
        if (mGroups != null) {
            mGroups.clear();
        }
    }

    public Map<Integer, List<Store>> getGroups() {
        return mGroups;
    }

    public int getRemoteOffset() {
        return mRemoteOffset;
    }

    public List<Store> getStoreList() {
        return mStoreList;
    }

    public List<AbsStore> getStoresAndCampaign() {
        return mStoresAndCampaign;
    }

    public void setGroups(Map<Integer, List<Store>> groups) {
        mGroups = groups;
    }

    /**
     * Both values are set together, so the cut in writeToParcel uses the page size given with the
     * offset.
     */
    public void setOffset(int offset, int firstFageSize) {
        mRemoteOffset = offset;
        mFirstPageSize = firstFageSize;
    }

    public void setStoreList(List<Store> storeList) {
        mStoreList = storeList;
    }

    public void setStoresAndCampaign(List<AbsStore> stores) {
        mStoresAndCampaign = stores;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mStoreList);
        int sMRemoteOffset = mRemoteOffset;
        // only the first page is parcelled; the offset written is adjusted accordingly
        if (mStoresAndCampaign != null && mStoresAndCampaign.size() > mFirstPageSize) {
            // Example: with 50 entries and a first page size of 20, only 20 entries are written
            // and the offset written is 20, whatever mRemoteOffset held.
            dest.writeTypedList(this.mStoresAndCampaign.subList(0, mFirstPageSize));
            sMRemoteOffset = mFirstPageSize;
        } else {
            dest.writeTypedList(this.mStoresAndCampaign);
        }
        if (mGroups == null) {
            // Parcelling replaces a null mGroups with an empty map as a side effect, so the reader
            // always gets a non-null map.
            mGroups = new HashMap<>(0);
        }

        dest.writeInt(mGroups.size());
        for (Map.Entry<Integer, List<Store>> entry : mGroups.entrySet()) {
            // Each key is written with writeValue, so it is read back with readValue and cast to
            // Integer.
            dest.writeValue(entry.getKey());
            dest.writeTypedList(entry.getValue());
        }
        dest.writeInt(sMRemoteOffset);
        dest.writeInt(mFirstPageSize);
    }

    protected ListOfStores(Parcel in) {
        // These reads must follow the write order: store list, mixed list, group count and groups,
        // offset, then page size.
        this.mStoreList = in.createTypedArrayList(Store.CREATOR);
        this.mStoresAndCampaign = in.createTypedArrayList(AbsStore.CREATOR);
        int groupsSize = in.readInt();
        this.mGroups = new HashMap<Integer, List<Store>>(groupsSize);
        for (int i = 0; i < groupsSize; i++) {
            Integer key = (Integer) in.readValue(Integer.class.getClassLoader());
            List<Store> storeList = in.createTypedArrayList(Store.CREATOR);
            this.mGroups.put(key, storeList);
        }
        this.mRemoteOffset = in.readInt();
        mFirstPageSize = in.readInt();
    }

    public static final Parcelable.Creator<ListOfStores> CREATOR = new Parcelable.Creator<ListOfStores>() {
        @Override
        public ListOfStores createFromParcel(Parcel source) {
            return new ListOfStores(source);
        }

        @Override
        public ListOfStores[] newArray(int size) {
            return new ListOfStores[size];
        }
    };
}
