/*
 * Wraps a single text content so it can be passed in a Parcel; the string is the whole state,
 * written and read as one string.
 */
package com.garrefen.library.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Complain implements Parcelable {
    /**
     * Final, so it is set once by either constructor and never changed after.
     */
    private final String mContent;

    public Complain(String content) {
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mContent);
    }

    protected Complain(Parcel in) {
        this.mContent = in.readString();
    }

    public static final Parcelable.Creator<Complain> CREATOR = new Parcelable.Creator<Complain>() {
        @Override
        public Complain createFromParcel(Parcel source) {
            return new Complain(source);
        }

        @Override
        public Complain[] newArray(int size) {
            return new Complain[size];
        }
    };
}
