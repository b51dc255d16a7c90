/*
 * Wraps a list of Long values so it can be put in a Parcel: writeToParcel writes the list in one
 * writeList call, and CREATOR rebuilds an instance through the protected constructor, which reads
 * that list back into a new ArrayList.
 */
package com.garrefen.library.model.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LongListParcelable implements Parcelable {

    private List<Long> mData;

    public LongListParcelable(List<Long> de) {
        this.mData = de;
    }

    public List<Long> getData() {
        return mData;
    }

    public void setData(List<Long> data) {
        this.mData = data;
    }

    public static final Creator<LongListParcelable> CREATOR = new Creator<LongListParcelable>() {
        @Override
        public LongListParcelable createFromParcel(Parcel in) {
            return new LongListParcelable(in);
        }

        @Override
        public LongListParcelable[] newArray(int size) {
            return new LongListParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(mData);
    }

    protected LongListParcelable(Parcel in) {
        // readList adds entries to the list it is given, so an empty list must exist before the
        // read.
        this.mData = new ArrayList<>();
        // This is the only read and matches the single writeList in writeToParcel, so the two must
        // change together.
        in.readList(mData, Long.class.getClassLoader());
    }
}
