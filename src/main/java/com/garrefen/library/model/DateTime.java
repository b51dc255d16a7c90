/*
 * Carries a long date value plus an hour and a minute through a Parcel. Outside the Parcel
 * constructor only setTime assigns a field, so on an object built with the empty constructor hour
 * and minute stay 0.
 */
package com.garrefen.library.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DateTime implements Parcelable {
    private long date;
    private int hour;
    private int minute;

    public DateTime() {

    }

    public void setTime(long date) {
        this.date = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as long, int, int; the constructor must read the same sequence.
        dest.writeLong(this.date);
        dest.writeInt(this.hour);
        dest.writeInt(this.minute);
    }

    protected DateTime(Parcel in) {
        this.date = in.readLong();
        this.hour = in.readInt();
        this.minute = in.readInt();
    }

    public static final Parcelable.Creator<DateTime> CREATOR = new Parcelable.Creator<DateTime>() {
        @Override
        public DateTime createFromParcel(Parcel source) {
            return new DateTime(source);
        }

        @Override
        public DateTime[] newArray(int size) {
            return new DateTime[size];
        }
    };
}
